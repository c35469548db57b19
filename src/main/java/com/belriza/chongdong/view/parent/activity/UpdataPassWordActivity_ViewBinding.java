/*
 * Connects UpdataPassWordActivity's eight annotated view fields to views looked up by id under a
 * root view. It also routes clicks on four of them (back, get code, password toggle and submit) to
 * onViewClicked. Each clickable view is kept in its own field so that unbind can later detach its
 * listener. unbind clears the activity's fields and these references, and it may run only once.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.ClearEditText;

public class UpdataPassWordActivity_ViewBinding implements Unbinder {
  private UpdataPassWordActivity target;

  private View view2131230996;

  private View view2131230807;

  private View view2131231226;

  private View view2131232304;

  @UiThread
  public UpdataPassWordActivity_ViewBinding(UpdataPassWordActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataPassWordActivity_ViewBinding(final UpdataPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found and castView throws when the type does not
    // match, each naming the field in its message; views with no click handler use the single
    // findRequiredViewAsType call.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then passes the view to onViewClicked,
    // where its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", TextView.class);
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSmscode = Utils.findRequiredViewAsType(source, R.id.et_smscode, "field 'etSmscode'", ClearEditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_control, "field 'ivPwdControl' and method 'onViewClicked'");
    target.ivPwdControl = Utils.castView(view, R.id.iv_pwd_control, "field 'ivPwdControl'", ImageView.class);
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_updata, "field 'tvUpdata' and method 'onViewClicked'");
    target.tvUpdata = Utils.castView(view, R.id.tv_updata, "field 'tvUpdata'", Button.class);
    view2131232304 = view;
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
    UpdataPassWordActivity target = this.target;
    // A second call throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvGlobalTitle = null;
    target.tvTips = null;
    target.btnGetVerifyCode = null;
    target.etSmscode = null;
    target.etLoginPwd = null;
    target.ivPwdControl = null;
    target.tvUpdata = null;

    // Removing the listeners stops the views from calling into the activity; the stored views are
    // then dropped.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131232304.setOnClickListener(null);
    view2131232304 = null;
  }
}
