/*
 * Connects ChoiceCouponActivity's annotated fields, including the tab strip and the pager, to
 * views in its layout. For the back, submit and help icons it also forwards clicks to
 * onViewClicked. The constructor resolves each id under a root view, assigns the activity's
 * fields, and keeps the three clickable views so their listeners can be removed later. unbind may
 * run once: it nulls the activity's fields and then detaches those listeners.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class ChoiceCouponActivity_ViewBinding implements Unbinder {
  private ChoiceCouponActivity target;

  private View ivBackView;
  private View btnSubmitView;
  private View ivMoneyQuestionView;

  @UiThread
  public ChoiceCouponActivity_ViewBinding(ChoiceCouponActivity target) {
    // The decor view is the search root, so this needs the activity's content view to be in place
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceCouponActivity_ViewBinding(final ChoiceCouponActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the string names the field and method in the
    // message. castView then checks that the view has the expected class.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Repeat taps in quick succession are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    // The TabLayout and ViewPager are assigned directly, because they take no click binding and
    // need no kept reference.
    target.tbCoupon = Utils.findRequiredViewAsType(source, R.id.tb_coupon, "field 'tbCoupon'", TabLayout.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.vpCoupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vpCoupon'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_moneyQuestion, "field 'ivMoneyQuestion' and method 'onViewClicked'");
    target.ivMoneyQuestion = Utils.castView(view, R.id.iv_moneyQuestion, "field 'ivMoneyQuestion'", ImageView.class);
    ivMoneyQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceCouponActivity target = this.target;
    // Fails on a second call, since target is cleared immediately after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tbCoupon = null;
    target.viewStatus = null;
    target.vpCoupon = null;
    target.btnSubmit = null;
    target.ivMoneyQuestion = null;

    // The kept references are the only remaining link to the three clickable views. Removing their
    // listeners stops those views from holding the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivMoneyQuestionView.setOnClickListener(null);
    ivMoneyQuestionView = null;
  }
}
