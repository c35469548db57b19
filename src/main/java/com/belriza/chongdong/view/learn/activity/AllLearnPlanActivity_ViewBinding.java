/*
 * Binds AllLearnPlanActivity's annotated view fields to views found under a root view and forwards
 * back-arrow clicks to onViewClicked through a debouncing listener. unbind reverses this by
 * clearing the fields and the listener. A second unbind throws.
 */
package com.belriza.chongdong.view.learn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllLearnPlanActivity_ViewBinding implements Unbinder {
  private AllLearnPlanActivity target;

  /**
   * Kept so unbind can detach the back arrow's click listener after the target's fields are
   * cleared.
   */
  private View ivBackView;

  @UiThread
  public AllLearnPlanActivity_ViewBinding(AllLearnPlanActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllLearnPlanActivity_ViewBinding(final AllLearnPlanActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails if the id is absent from the root, and the description string
    // names the field for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    target.rvHistoryPlan = Utils.findRequiredViewAsType(source, R.id.rv_historyPlan, "field 'rvHistoryPlan'", RecyclerView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
    target.layoutSmart = Utils.findRequiredViewAsType(source, R.id.layout_smart, "field 'layoutSmart'", SmartRefreshLayout.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomScrollView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllLearnPlanActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvHistoryPlan = null;
    target.layoutContainer = null;
    target.layoutSmart = null;
    target.viewStatus = null;
    target.scrollview = null;
    target.layoutTop = null;

    // The listener is detached last, through the saved view, because target.ivBack is already null
    // at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
