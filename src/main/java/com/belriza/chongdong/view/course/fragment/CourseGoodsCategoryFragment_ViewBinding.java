/*
 * Butter Knife binding for CourseGoodsCategoryFragment: the constructor finds the refresh layout,
 * the container and the course grid in the inflated root and assigns them to the fragment's
 * fields; unbind nulls them again.
 */
package com.belriza.chongdong.view.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseGoodsCategoryFragment_ViewBinding implements Unbinder {
  private CourseGoodsCategoryFragment target;

  @UiThread
  public CourseGoodsCategoryFragment_ViewBinding(CourseGoodsCategoryFragment target,
      View source) {
    this.target = target;

    // Throws if this id is not in the layout or the view is not of the given type.
    target.layoutSmart = Utils.findRequiredViewAsType(source, R.id.layout_smart, "field 'layoutSmart'", SmartRefreshLayout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.rvCourseCategory = Utils.findRequiredViewAsType(source, R.id.rv_course_category, "field 'rvCourseCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseGoodsCategoryFragment target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its fragment reference first, so the next unbind hits the check above.
    this.target = null;

    target.layoutSmart = null;
    target.layoutContainer = null;
    target.rvCourseCategory = null;
  }
}
