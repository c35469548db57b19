/*
 * Binds SchoolExclusiveCourseActivity's back button, title, container and list fields to views
 * found by id under a source view. Back-button taps go to onViewClicked through a debouncing
 * listener. The back view is saved so unbind can remove that listener after nulling the four
 * target fields. Calling unbind twice throws IllegalStateException.
 */
package com.belriza.chongdong.view.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class SchoolExclusiveCourseActivity_ViewBinding implements Unbinder {
  private SchoolExclusiveCourseActivity target;

  private View ivBackView;

  @UiThread
  public SchoolExclusiveCourseActivity_ViewBinding(SchoolExclusiveCourseActivity target) {
    // When only the activity is given, its decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolExclusiveCourseActivity_ViewBinding(final SchoolExclusiveCourseActivity target,
      View source) {
    this.target = target;

    View view;
    // This throws if no view carries iv_back, and castView throws if that view is not an
    // ImageView; the quoted text names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolExclusiveCourseActivity target = this.target;
    // Nulling target before the fields makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.layoutContainer = null;
    target.mRvList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
