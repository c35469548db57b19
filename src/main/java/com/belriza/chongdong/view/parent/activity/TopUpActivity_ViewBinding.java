/*
 * Connects the views of TopUpActivity's layout to its fields and click handler, using
 * ButterKnife's helper calls. The constructor finds each required view by id in the source view,
 * casts it to the field's type and stores it on the target. Six of the views also get a debouncing
 * click listener that forwards to target.onViewClicked. unbind reverses this by clearing the
 * fields and detaching those listeners, and it may be called only once per binding.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomGridView;

public class TopUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private TopUpActivity target;

  /**
   * References to the clickable views are kept so that unbind can remove their listeners after the
   * target's own fields have been cleared.
   */
  private View ivBackClick;
  private View tvTopupClick;
  private View rbTopupWechatClick;
  private View rbTopupAliClick;
  private View layoutTopupWechatClick;
  private View layoutTopupAliClick;

  /**
   * Uses the activity's decor view as the root from which all ids are looked up.
   */
  @UiThread
  public TopUpActivity_ViewBinding(TopUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife puts in its error when the id is not found under
    // source, and it names both the field and the handler that depend on that view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // The debouncing listener filters rapid repeat clicks before passing the click on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not stored in this
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.etMoneyTotal = Utils.findRequiredViewAsType(source, R.id.et_money_total, "field 'etMoneyTotal'", EditText.class);
    target.gvRecharge = Utils.findRequiredViewAsType(source, R.id.gv_recharge, "field 'gvRecharge'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_topup, "field 'tvTopup' and method 'onViewClicked'");
    target.tvTopup = Utils.castView(view, R.id.tv_topup, "field 'tvTopup'", TextView.class);
    tvTopupClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopupTips = Utils.findRequiredViewAsType(source, R.id.tv_topup_tips, "field 'tvTopupTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_topup_wechat, "field 'rbTopupWechat' and method 'onViewClicked'");
    target.rbTopupWechat = Utils.castView(view, R.id.rb_topup_wechat, "field 'rbTopupWechat'", RadioButton.class);
    rbTopupWechatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_topup_ali, "field 'rbTopupAli' and method 'onViewClicked'");
    target.rbTopupAli = Utils.castView(view, R.id.rb_topup_ali, "field 'rbTopupAli'", RadioButton.class);
    rbTopupAliClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_topup_wechat, "field 'layoutTopupWechat' and method 'onViewClicked'");
    target.layoutTopupWechat = Utils.castView(view, R.id.layout_topup_wechat, "field 'layoutTopupWechat'", RelativeLayout.class);
    layoutTopupWechatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_topup_ali, "field 'layoutTopupAli' and method 'onViewClicked'");
    target.layoutTopupAli = Utils.castView(view, R.id.layout_topup_ali, "field 'layoutTopupAli'", RelativeLayout.class);
    layoutTopupAliClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    TopUpActivity target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.viewStatus = null;
    target.layoutContainer = null;
    target.etMoneyTotal = null;
    target.gvRecharge = null;
    target.tvTopup = null;
    target.tvTopupTips = null;
    target.rbTopupWechat = null;
    target.rbTopupAli = null;
    target.layoutTopupWechat = null;
    target.layoutTopupAli = null;

    // Each stored view loses its listener before its reference is dropped, so a later tap no
    // longer reaches the activity.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvTopupClick.setOnClickListener(null);
    tvTopupClick = null;
    rbTopupWechatClick.setOnClickListener(null);
    rbTopupWechatClick = null;
    rbTopupAliClick.setOnClickListener(null);
    rbTopupAliClick = null;
    layoutTopupWechatClick.setOnClickListener(null);
    layoutTopupWechatClick = null;
    layoutTopupAliClick.setOnClickListener(null);
    layoutTopupAliClick = null;
  }
}
