/*
 * Connects PlanFragment's view fields to views found by id under the given root view. Five image
 * views, for changing the date, my plan, buying, trying a course and kefu, forward their clicks to
 * the fragment's onViewClicked through debounced listeners. The same five views are also kept here
 * so that unbind() can detach their listeners. Each required lookup throws when the id is missing
 * or has the wrong type. unbind() nulls the twelve fragment fields and the five stored views, and
 * a second call throws IllegalStateException.
 */
package com.belriza.chongdong.view.plan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomScrollView;

public class PlanFragment_ViewBinding implements Unbinder {
  private PlanFragment target;

  /**
   * The stored click views let unbind() remove listeners after the fragment's own fields have
   * already been set to null.
   */
  private View changeDateView;

  private View myPlanView;

  private View goBuyView;

  private View tryCourseView;

  private View kefuView;

  @UiThread
  public PlanFragment_ViewBinding(final PlanFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", CustomScrollView.class);
    target.layoutDatTips = Utils.findRequiredViewAsType(source, R.id.layout_date_tips, "field 'layoutDatTips'", RelativeLayout.class);
    // Here layout_container is bound as a RelativeLayout, while PlanDetailFragment binds the same
    // id as a LinearLayout; each binding follows its own layout file.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
    target.layoutPlanOpt = Utils.findRequiredViewAsType(source, R.id.layout_plan_opt, "field 'layoutPlanOpt'", LinearLayout.class);
    target.vpPlanTask = Utils.findRequiredViewAsType(source, R.id.vp_planTask, "field 'vpPlanTask'", ViewPager.class);
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", TextView.class);
    View view;
    // Although the fields have tv prefixes, they are cast to ImageView, so the layout must declare
    // ImageViews under these ids or castView throws.
    view = Utils.findRequiredView(source, R.id.iv_changeDate, "field 'tvChangeDate' and method 'onViewClicked'");
    target.tvChangeDate = Utils.castView(view, R.id.iv_changeDate, "field 'tvChangeDate'", ImageView.class);
    changeDateView = view;
    // All five click listeners call the same onViewClicked, which tells the views apart by id;
    // debouncing drops repeated clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_myPlan, "field 'tvMyPlan' and method 'onViewClicked'");
    target.tvMyPlan = Utils.castView(view, R.id.iv_myPlan, "field 'tvMyPlan'", ImageView.class);
    myPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goBuy, "field 'tvGoBuy' and method 'onViewClicked'");
    target.tvGoBuy = Utils.castView(view, R.id.iv_goBuy, "field 'tvGoBuy'", ImageView.class);
    goBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain field binding with no click handler, placed between the click views; the order of
    // lookups doesn't change the result.
    target.tvDateTips = Utils.findRequiredViewAsType(source, R.id.tv_date_tips, "field 'tvDateTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tryCourse, "field 'ivTryCourse' and method 'onViewClicked'");
    target.ivTryCourse = Utils.castView(view, R.id.iv_tryCourse, "field 'ivTryCourse'", ImageView.class);
    tryCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onViewClicked'");
    target.ivKefu = Utils.castView(view, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    kefuView = view;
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
    PlanFragment target = this.target;
    // A second unbind fails here instead of with a NullPointerException on the already cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.layoutDatTips = null;
    target.layoutContainer = null;
    target.layoutPlanOpt = null;
    target.vpPlanTask = null;
    target.tvGlobalTitle = null;
    target.tvChangeDate = null;
    target.tvMyPlan = null;
    target.tvGoBuy = null;
    target.tvDateTips = null;
    target.ivTryCourse = null;
    target.ivKefu = null;

    // Detaching each listener removes the reference from the view back to the fragment held
    // through the captured target.
    changeDateView.setOnClickListener(null);
    changeDateView = null;
    myPlanView.setOnClickListener(null);
    myPlanView = null;
    goBuyView.setOnClickListener(null);
    goBuyView = null;
    tryCourseView.setOnClickListener(null);
    tryCourseView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
  }
}
