/*
 * Connects AllCourseCategroyActivity to its layout: it looks up the four required views by id,
 * assigns them to the activity's fields and routes back-button clicks to onViewClicked. unbind
 * reverses this by clearing those fields and the click listener.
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

public class AllCourseCategroyActivity_ViewBinding implements Unbinder {
  private AllCourseCategroyActivity target;

  private View ivBackView;

  @UiThread
  public AllCourseCategroyActivity_ViewBinding(AllCourseCategroyActivity target) {
    // Uses the window's decor view as the root to search, so the activity's layout has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCourseCategroyActivity_ViewBinding(final AllCourseCategroyActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method so a missing or mistyped view fails with a
    // readable error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove the click listener later.
    ivBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // onViewClicked.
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
    AllCourseCategroyActivity target = this.target;
    // A second unbind finds target null and throws, so unbinding happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.layoutContainer = null;
    target.mRvList = null;

    // Removing the listener releases the reference the view holds to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
