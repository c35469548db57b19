/*
 * Butter Knife binding for EmailSetPasswordActivity. It looks up each view by id under a source
 * view and assigns it to the activity's package-private field. The three clickable views get
 * debouncing listeners that all call onViewClicked. unbind undoes this once, clearing the fields
 * and detaching the listeners.
 */
package com.belriza.chongdong.view.login.activity.en;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.ClearEditText;

public class EmailSetPasswordActivity_ViewBinding implements Unbinder {
  private EmailSetPasswordActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View btnLoginView;
  private View ivLoginBackView;
  private View ivPwdControlView;

  @UiThread
  public EmailSetPasswordActivity_ViewBinding(EmailSetPasswordActivity target) {
    // The window's decor view is used as the search root, so the activity's layout must already be
    // set; findRequiredView throws if an id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailSetPasswordActivity_ViewBinding(final EmailSetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // Butter Knife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled on the main thread, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onViewClicked'");
    target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    ivLoginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password field has no click binding, so it is only looked up and cast.
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_control, "field 'ivPwdControl' and method 'onViewClicked'");
    target.ivPwdControl = Utils.castView(view, R.id.iv_pwd_control, "field 'ivPwdControl'", ImageView.class);
    ivPwdControlView = view;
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
    EmailSetPasswordActivity target = this.target;
    // A second call to unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.ivLoginBack = null;
    target.etLoginPwd = null;
    target.ivPwdControl = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // the anonymous classes.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivLoginBackView.setOnClickListener(null);
    ivLoginBackView = null;
    ivPwdControlView.setOnClickListener(null);
    ivPwdControlView = null;
  }
}
