/*
 * Butter Knife binding for CourseCategoryFragment: the constructor finds the three annotated views
 * in the inflated root and writes them into the fragment's fields, and unbind clears them.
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

public class CourseCategoryFragment_ViewBinding implements Unbinder {
  private CourseCategoryFragment target;

  @UiThread
  public CourseCategoryFragment_ViewBinding(CourseCategoryFragment target, View source) {
    this.target = target;

    // Throws if a view with this id is not in the layout or is not of the given type.
    target.layoutSmart = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'layoutSmart'", SmartRefreshLayout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCategoryFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its fragment reference before clearing the fields.
    this.target = null;

    target.layoutSmart = null;
    target.layoutContainer = null;
    target.rvCourseList = null;
  }
}
