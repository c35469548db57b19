/*
 * Binds CourseOfDayActivity's title, back button, tab layout, pager and container fields to views
 * found by id, and wires the back button's clicks to onViewClicked. Only the back view is kept
 * here, so unbind can remove its listener after nulling the five target fields. A second call to
 * unbind throws.
 */
package com.belriza.chongdong.view.course.activity;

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

public class CourseOfDayActivity_ViewBinding implements Unbinder {
  private CourseOfDayActivity target;

  private View ivBackView;

  @UiThread
  public CourseOfDayActivity_ViewBinding(CourseOfDayActivity target) {
    // The decor view is the lookup root, so the content layout must already be set before this
    // binding is created. Any missing or mistyped id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseOfDayActivity_ViewBinding(final CourseOfDayActivity target, View source) {
    this.target = target;

    View view;
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled,
    // then calls onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlayoutCourseOfDay = Utils.findRequiredViewAsType(source, R.id.tlayout_courseOfDay, "field 'tlayoutCourseOfDay'", TabLayout.class);
    target.viewpagerCourseOfDay = Utils.findRequiredViewAsType(source, R.id.viewpager_courseOfDay, "field 'viewpagerCourseOfDay'", ViewPager.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOfDayActivity target = this.target;
    // Clearing target first is what makes a repeated unbind throw here rather than touch views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGlobalTitle = null;
    target.ivBack = null;
    target.tlayoutCourseOfDay = null;
    target.viewpagerCourseOfDay = null;
    target.layoutContainer = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
