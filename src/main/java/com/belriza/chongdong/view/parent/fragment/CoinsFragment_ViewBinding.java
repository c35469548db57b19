/*
 * Connects CoinsFragment to its layout for ButterKnife: the constructor finds each required view
 * by id, stores it in the fragment's field, and for the six clickable views installs a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this, nulling the
 * fragment fields and removing the listeners, and can succeed only once per binding.
 */
package com.belriza.chongdong.view.parent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomGridView;

public class CoinsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CoinsFragment target;

  /**
   * Clickable views are held here as well as in the fragment because unbind nulls the fragment
   * fields before it removes the listeners.
   */
  private View ivLookDetailView;
  private View rbTopupWechatView;
  private View layoutTopupWechatView;
  private View rbTopupAliView;
  private View layoutTopupAliView;
  private View tvGoBuyView;

  @UiThread
  public CoinsFragment_ViewBinding(final CoinsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // Clickable views are found and cast in two steps so the same view object can be kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_look_detail, "field 'ivLookDetail' and method 'onViewClicked'");
    target.ivLookDetail = Utils.castView(view, R.id.iv_look_detail, "field 'ivLookDetail'", ImageView.class);
    ivLookDetailView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvRecharge = Utils.findRequiredViewAsType(source, R.id.gv_recharge, "field 'gvRecharge'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.rb_topup_wechat, "field 'rbTopupWechat' and method 'onViewClicked'");
    target.rbTopupWechat = Utils.castView(view, R.id.rb_topup_wechat, "field 'rbTopupWechat'", RadioButton.class);
    rbTopupWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_topup_wechat, "field 'layoutTopupWechat' and method 'onViewClicked'");
    target.layoutTopupWechat = Utils.castView(view, R.id.layout_topup_wechat, "field 'layoutTopupWechat'", RelativeLayout.class);
    layoutTopupWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_topup_ali, "field 'rbTopupAli' and method 'onViewClicked'");
    target.rbTopupAli = Utils.castView(view, R.id.rb_topup_ali, "field 'rbTopupAli'", RadioButton.class);
    rbTopupAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_topup_ali, "field 'layoutTopupAli' and method 'onViewClicked'");
    target.layoutTopupAli = Utils.castView(view, R.id.layout_topup_ali, "field 'layoutTopupAli'", RelativeLayout.class);
    layoutTopupAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goBuy, "field 'tvGoBuy' and method 'onViewClicked'");
    target.tvGoBuy = Utils.castView(view, R.id.tv_goBuy, "field 'tvGoBuy'", TextView.class);
    tvGoBuyView = view;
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
    CoinsFragment target = this.target;
    // A second unbind fails here instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalMoney = null;
    target.ivLookDetail = null;
    target.gvRecharge = null;
    target.rbTopupWechat = null;
    target.layoutTopupWechat = null;
    target.rbTopupAli = null;
    target.layoutTopupAli = null;
    target.tvGoBuy = null;

    // Listeners are detached so these views no longer call back into the fragment.
    ivLookDetailView.setOnClickListener(null);
    ivLookDetailView = null;
    rbTopupWechatView.setOnClickListener(null);
    rbTopupWechatView = null;
    layoutTopupWechatView.setOnClickListener(null);
    layoutTopupWechatView = null;
    rbTopupAliView.setOnClickListener(null);
    rbTopupAliView = null;
    layoutTopupAliView.setOnClickListener(null);
    layoutTopupAliView = null;
    tvGoBuyView.setOnClickListener(null);
    tvGoBuyView = null;
  }
}
