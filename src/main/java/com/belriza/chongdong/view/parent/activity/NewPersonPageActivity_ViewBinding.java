/*
 * Binds NewPersonPageActivity's title bar, coupon list, container and action views from the
 * inflated layout, and sends clicks on the back icon, explanation link and go-to-coupons button to
 * the activity's onViewClicked. Each of those three clickable views is also kept in its own field,
 * so unbind can detach its listener. unbind nulls every bound field on the activity and drops its
 * own reference, making it a one-shot operation.
 */
package com.belriza.chongdong.view.parent.activity;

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

public class NewPersonPageActivity_ViewBinding implements Unbinder {
  private NewPersonPageActivity target;

  private View ivBackView;

  private View tvExplainView;

  private View tvGoCouponView;

  @UiThread
  public NewPersonPageActivity_ViewBinding(NewPersonPageActivity target) {
    // Uses the decor view as the root for every lookup, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPersonPageActivity_ViewBinding(final NewPersonPageActivity target, View source) {
    this.target = target;

    View view;
    // viewStatus is bound as a plain View because the activity only resizes it and needs no
    // subtype.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", TextView.class);
    // The same looked-up view serves both as the ivBack field and as the click source. castView
    // checks that it really is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The three click listeners all call onViewClicked, which uses the view id to tell them apart.
    // Debouncing drops taps that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    // If tv_explain is absent or is not a TextView, binding throws, naming both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_explain, "field 'tvExplain' and method 'onViewClicked'");
    target.tvExplain = Utils.castView(view, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    tvExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound the same way as the explanation link and handled by the same onViewClicked switch.
    view = Utils.findRequiredView(source, R.id.tv_go_coupon, "field 'tvGoCoupon' and method 'onViewClicked'");
    target.tvGoCoupon = Utils.castView(view, R.id.tv_go_coupon, "field 'tvGoCoupon'", TextView.class);
    tvGoCouponView = view;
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
    NewPersonPageActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.tvGlobalTitle = null;
    target.ivBack = null;
    target.rvCoupon = null;
    target.layoutContainer = null;
    target.tvCouponAmount = null;
    target.tvExplain = null;
    target.tvGoCoupon = null;

    // Each listener is removed so that the anonymous classes, which hold the activity, no longer
    // stay attached to the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvExplainView.setOnClickListener(null);
    tvExplainView = null;
    tvGoCouponView.setOnClickListener(null);
    tvGoCouponView = null;
  }
}
