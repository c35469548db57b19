/*
 * Connects DaysCourseActivity's annotated fields to views found by id under a root view and routes
 * back-button clicks to onViewClicked. unbind then nulls those fields and detaches the click
 * listener. One binding serves one unbind; a second unbind call throws.
 */
package com.belriza.chongdong.view.plan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class DaysCourseActivity_ViewBinding implements Unbinder {
  private DaysCourseActivity target;

  private View ivBackView;

  @UiThread
  public DaysCourseActivity_ViewBinding(DaysCourseActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaysCourseActivity_ViewBinding(final DaysCourseActivity target, View source) {
    this.target = target;

    // The "required" lookups fail with an exception naming the field when the id is missing or the
    // view has another type.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can remove the click listener from the same view.
    ivBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so finish() is
    // not triggered twice by one tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlayoutLearnDate = Utils.findRequiredViewAsType(source, R.id.tlayout_learn_date, "field 'tlayoutLearnDate'", TabLayout.class);
    target.vpDayscourse = Utils.findRequiredViewAsType(source, R.id.vp_dayscourse, "field 'vpDayscourse'", ViewPager.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysCourseActivity target = this.target;
    // target is nulled on the first call, which makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.tvGlobalTitle = null;
    target.ivBack = null;
    target.tlayoutLearnDate = null;
    target.vpDayscourse = null;
    target.viewStatus = null;

    // Removing the listener stops the back view from keeping a reference to the activity after
    // unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
