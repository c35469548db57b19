/*
 * Butter Knife binding for EmailVerificationCodeActivity. It finds the views under a source view,
 * assigns them to the activity's fields, and attaches debouncing click listeners to the back icon,
 * resend label and login button, all of which call onViewClicked. unbind clears the fields and
 * listeners, and it may be called only once.
 */
package com.belriza.chongdong.view.login.activity.en;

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

public class EmailVerificationCodeActivity_ViewBinding implements Unbinder {
  private EmailVerificationCodeActivity target;

  private View btnLoginView;
  private View ivLoginBackView;
  /**
   * Only the three clickable views are kept, because unbind has to detach their listeners.
   */
  private View tvSendVerifyCodeView;

  @UiThread
  public EmailVerificationCodeActivity_ViewBinding(EmailVerificationCodeActivity target) {
    // Searches the window's decor view, so the layout must be inflated first; findRequiredView
    // throws if any id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailVerificationCodeActivity_ViewBinding(final EmailVerificationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a double tap cannot send two login requests.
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
    // These three views have no click binding, so they are only looked up and cast to their field
    // types.
    target.tvEmailAccount = Utils.findRequiredViewAsType(source, R.id.tv_email_account, "field 'tvEmailAccount'", TextView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_verify_code, "field 'tvSendVerifyCode' and method 'onViewClicked'");
    target.tvSendVerifyCode = Utils.castView(view, R.id.tv_send_verify_code, "field 'tvSendVerifyCode'", TextView.class);
    tvSendVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccountEmail = Utils.findRequiredViewAsType(source, R.id.tv_account_email, "field 'tvAccountEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailVerificationCodeActivity target = this.target;
    // Fails on a second call, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.ivLoginBack = null;
    target.tvEmailAccount = null;
    target.etSmsCode = null;
    target.tvSendVerifyCode = null;
    target.tvAccountEmail = null;

    // Detaching the listeners drops the reference each anonymous listener holds to the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivLoginBackView.setOnClickListener(null);
    ivLoginBackView = null;
    tvSendVerifyCodeView.setOnClickListener(null);
    tvSendVerifyCodeView = null;
  }
}
