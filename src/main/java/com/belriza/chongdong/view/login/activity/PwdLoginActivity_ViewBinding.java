/*
 * Connects PwdLoginActivity's annotated fields and its click handler to the views of a layout, and
 * later releases them. The constructor looks up each required view by id and assigns it to the
 * activity's field. It routes clicks on the four clickable views to onViewClicked through
 * debouncing listeners, and unbind reverses all of that.
 */
package com.belriza.chongdong.view.login.activity;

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

public class PwdLoginActivity_ViewBinding implements Unbinder {
  private PwdLoginActivity target;

  /**
   * These four references are kept so unbind can detach the listeners set in the constructor.
   */
  private View ivPwdControlClick;
  private View btnLoginClick;
  private View tvForgetPwdClick;
  private View ivLoginBackClick;

  @UiThread
  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the lookup throw with the quoted description, which
    // names the field or method involved.
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", ClearEditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_control, "field 'ivPwdControl' and method 'onViewClicked'");
    target.ivPwdControl = Utils.castView(view, R.id.iv_pwd_control, "field 'ivPwdControl'", ImageView.class);
    ivPwdControlClick = view;
    // DebouncingOnClickListener drops further clicks until its reset runs on the main thread, so a
    // quick double tap on login sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetPwd, "field 'tvforgetPwd' and method 'onViewClicked'");
    target.tvforgetPwd = Utils.castView(view, R.id.tv_forgetPwd, "field 'tvforgetPwd'", TextView.class);
    tvForgetPwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onViewClicked'");
    target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    ivLoginBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdLoginActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginAccount = null;
    target.etLoginPwd = null;
    target.ivPwdControl = null;
    target.btnLogin = null;
    target.tvforgetPwd = null;
    target.ivLoginBack = null;
    target.tvTips = null;

    // Clearing the listeners stops later taps on these views from reaching the released activity
    // through onViewClicked.
    ivPwdControlClick.setOnClickListener(null);
    ivPwdControlClick = null;
    btnLoginClick.setOnClickListener(null);
    btnLoginClick = null;
    tvForgetPwdClick.setOnClickListener(null);
    tvForgetPwdClick = null;
    ivLoginBackClick.setOnClickListener(null);
    ivLoginBackClick = null;
  }
}
