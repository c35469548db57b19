/*
 * Looks up each view that MyMoneyActivity needs from a root view, stores it in the activity's
 * fields, and sends clicks on six of them to the activity's single onViewClicked handler. The
 * one-argument constructor uses the window's decor view as that root, so it must run after the
 * activity's content view is set. unbind reverses the work: it nulls every view field on the
 * activity and removes the click listeners, using the six view fields kept here for that purpose.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class MyMoneyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MyMoneyActivity target;

  /**
   * Each of these six fields keeps a view that got a click listener, so unbind can still detach
   * the listener after the activity's own fields are cleared.
   */
  private View view2131230996;

  private View view2131231137;

  private View view2131232084;

  private View view2131231478;

  private View view2131231458;

  private View view2131231443;

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    // Lookups start from the decor view, so they search the whole window rather than one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws IllegalStateException with
    // this description string in the message. castView then checks the type, so a changed layout
    // fails here at bind time rather than causing a later null or cast error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once. All six listeners share that one handler, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    // viewStatus is bound as a plain View because no cast is needed.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.tv_moneyDetail, "field 'tvMoneyDetail' and method 'onViewClicked'");
    target.tvMoneyDetail = Utils.castView(view, R.id.tv_moneyDetail, "field 'tvMoneyDetail'", TextView.class);
    view2131232084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_moneyQuestion, "field 'ivMoneyQuestion' and method 'onViewClicked'");
    target.ivMoneyQuestion = Utils.castView(view, R.id.iv_moneyQuestion, "field 'ivMoneyQuestion'", ImageView.class);
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_withdrawal, "field 'layoutWithdrawal' and method 'onViewClicked'");
    target.layoutWithdrawal = Utils.castView(view, R.id.layout_withdrawal, "field 'layoutWithdrawal'", RelativeLayout.class);
    view2131231478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_topUp, "field 'layoutTopUp' and method 'onViewClicked'");
    target.layoutTopUp = Utils.castView(view, R.id.layout_topUp, "field 'layoutTopUp'", RelativeLayout.class);
    view2131231458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setPayPwd, "field 'layoutSetPayPwd' and method 'onViewClicked'");
    target.layoutSetPayPwd = Utils.castView(view, R.id.layout_setPayPwd, "field 'layoutSetPayPwd'", RelativeLayout.class);
    view2131231443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four views only display data and get no listener, so this class keeps no field for
    // them.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.tvUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_use_money, "field 'tvUseMoney'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    target.tvFrozenMoney = Utils.findRequiredViewAsType(source, R.id.tv_frozen_money, "field 'tvFrozenMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyActivity target = this.target;
    // A second unbind fails fast here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps marks this binding as cleared even if a later line
    // throws.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.viewStatus = null;
    target.tvMoneyDetail = null;
    target.ivMoneyQuestion = null;
    target.tvMoneyTotal = null;
    target.layoutWithdrawal = null;
    target.layoutTopUp = null;
    target.layoutSetPayPwd = null;
    target.layoutContainer = null;
    target.tvUseMoney = null;
    target.tvWithdrawMoney = null;
    target.tvFrozenMoney = null;

    // Each anonymous listener holds the activity, so removing it keeps a view that outlives the
    // activity from keeping the activity reachable.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131232084.setOnClickListener(null);
    view2131232084 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131231478.setOnClickListener(null);
    view2131231478 = null;
    view2131231458.setOnClickListener(null);
    view2131231458 = null;
    view2131231443.setOnClickListener(null);
    view2131231443 = null;
  }
}
