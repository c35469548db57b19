/*
 * Butter Knife binding for CourseFragment: the constructor finds the fragment's views in the
 * inflated root, assigns them to its fields and routes taps on the parent-course and master-course
 * "all" texts to onViewClicked. It keeps its own references to those two clickable views so that
 * unbind can detach their listeners after nulling the fragment fields. Unbind works once; a second
 * call throws.
 */
package com.belriza.chongdong.view.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomGridView;
import com.belriza.chongdong.weight.CustomListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  /**
   * Held only so unbind can remove the click listener; the fragment also gets this view as
   * tvParentCourseAll.
   */
  private View tvParentCourseAllView;

  /**
   * The master "all" view has no fragment field, so this reference is the only way unbind can
   * reach it.
   */
  private View tvMasterCourseAllView;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
    // Looked up without a type check, so viewCourse is a plain View.
    target.viewCourse = Utils.findRequiredView(source, R.id.view_course, "field 'viewCourse'");
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.bannerCourse = Utils.findRequiredViewAsType(source, R.id.banner_course, "field 'bannerCourse'", ConvenientBanner.class);
    target.gvCourseCategory = Utils.findRequiredViewAsType(source, R.id.gv_course_category, "field 'gvCourseCategory'", CustomGridView.class);
    target.gvCourses = Utils.findRequiredViewAsType(source, R.id.gv_courses, "field 'gvCourses'", CustomListView.class);
    target.gvMasterCourse = Utils.findRequiredViewAsType(source, R.id.gv_masterCourse, "field 'gvMasterCourse'", CustomGridView.class);
    target.gvParentCourse = Utils.findRequiredViewAsType(source, R.id.gv_parentCourse, "field 'gvParentCourse'", CustomGridView.class);
    // The view is fetched once, then cast for the field and reused for the click listener below.
    view = Utils.findRequiredView(source, R.id.tv_parentCourse_all, "field 'tvParentCourseAll' and method 'onViewClicked'");
    target.tvParentCourseAll = Utils.castView(view, R.id.tv_parentCourse_all, "field 'tvParentCourseAll'", TextView.class);
    tvParentCourseAllView = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both "all" views call the same onViewClicked and pass the tapped View to it.
        target.onViewClicked(p0);
      }
    });
    target.layoutParentCourse = Utils.findRequiredViewAsType(source, R.id.layout_parentCourse, "field 'layoutParentCourse'", LinearLayout.class);
    // Only a click handler is bound here; no field of the fragment receives this view.
    view = Utils.findRequiredView(source, R.id.tv_masterCourse_all, "method 'onViewClicked'");
    tvMasterCourseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartlayout = null;
    target.viewCourse = null;
    target.layoutContainer = null;
    target.bannerCourse = null;
    target.gvCourseCategory = null;
    target.gvCourses = null;
    target.gvMasterCourse = null;
    target.gvParentCourse = null;
    target.tvParentCourseAll = null;
    target.layoutParentCourse = null;

    // Removing the listeners means a later tap can no longer call into the fragment whose fields
    // were just cleared.
    tvParentCourseAllView.setOnClickListener(null);
    tvParentCourseAllView = null;
    tvMasterCourseAllView.setOnClickListener(null);
    tvMasterCourseAllView = null;
  }
}
