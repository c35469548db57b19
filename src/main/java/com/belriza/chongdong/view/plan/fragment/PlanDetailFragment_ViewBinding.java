/*
 * Connects PlanDetailFragment's view fields to views found by id under the given root and forwards
 * clicks on the two arrows to onViewClicked. Each required lookup throws when the id is missing or
 * has the wrong type. unbind() nulls every field, removes the arrow listeners and clears the
 * target, so a second call throws IllegalStateException.
 */
package com.belriza.chongdong.view.plan.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlanDetailFragment_ViewBinding implements Unbinder {
  private PlanDetailFragment target;

  /**
   * The arrow views are also kept here so that unbind() can detach their listeners after it has
   * nulled the fragment's fields.
   */
  private View planLeftView;

  private View planRightView;

  @UiThread
  public PlanDetailFragment_ViewBinding(final PlanDetailFragment target, View source) {
    this.target = target;

    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
    target.rvLearnTask = Utils.findRequiredViewAsType(source, R.id.rv_learnTask, "field 'rvLearnTask'", RecyclerView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.layoutPlanNone = Utils.findRequiredViewAsType(source, R.id.iv_plan_none, "field 'layoutPlanNone'", LinearLayout.class);
    target.tvPlanTask = Utils.findRequiredViewAsType(source, R.id.tv_planTask, "field 'tvPlanTask'", TextView.class);
    View view;
    // The view is looked up once and then cast, because the same view serves both as the
    // ivPlanLeft field and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_plan_left, "field 'ivPlanLeft' and method 'onViewClicked'");
    target.ivPlanLeft = Utils.castView(view, R.id.iv_plan_left, "field 'ivPlanLeft'", ImageView.class);
    planLeftView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a double tap posts only one navigation event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plan_right, "field 'ivPlanRight' and method 'onViewClicked'");
    target.ivPlanRight = Utils.castView(view, R.id.iv_plan_right, "field 'ivPlanRight'", ImageView.class);
    planRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourseStatus = Utils.findRequiredViewAsType(source, R.id.tv_course_status, "field 'tvCourseStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDetailFragment target = this.target;
    // Guards against a second unbind, after which the target and the stored views are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartlayout = null;
    target.rvLearnTask = null;
    target.layoutContainer = null;
    target.layoutPlanNone = null;
    target.tvPlanTask = null;
    target.ivPlanLeft = null;
    target.ivPlanRight = null;
    target.tvCourseStatus = null;

    // Removing the listeners drops their references to the fragment held through the captured
    // target.
    planLeftView.setOnClickListener(null);
    planLeftView = null;
    planRightView.setOnClickListener(null);
    planRightView = null;
  }
}
