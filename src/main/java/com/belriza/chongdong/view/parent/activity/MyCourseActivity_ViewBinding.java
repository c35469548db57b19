/*
 * Binds MyCourseActivity's title, back button, tab layout, pager and container to its fields, and
 * sends back and tv_parent_school clicks to onViewClicked; unbind reverses this once.
 * MyCourseActivity has no field for tv_parent_school, so that view is looked up only to attach the
 * listener and is kept in view2131232193 for unbind.
 */
package com.belriza.chongdong.view.parent.activity;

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

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  private View view2131230996;

  private View view2131232193;

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    // Uses the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
    this.target = target;

    View view;
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tlayoutCourse = Utils.findRequiredViewAsType(source, R.id.tlayout_course, "field 'tlayoutCourse'", TabLayout.class);
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    // If the id is missing, this fails with an error that names only onViewClicked, because no
    // field is involved.
    view = Utils.findRequiredView(source, R.id.tv_parent_school, "method 'onViewClicked'");
    view2131232193 = view;
    // Debounced like the back button; both views call onViewClicked, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseActivity target = this.target;
    // A second unbind throws here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGlobalTitle = null;
    target.ivBack = null;
    target.tlayoutCourse = null;
    target.vpCourse = null;
    target.layoutContainer = null;

    // Detaching the listeners stops these views from calling onViewClicked on an activity whose
    // fields are now null.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131232193.setOnClickListener(null);
    view2131232193 = null;
  }
}
