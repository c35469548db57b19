/*
 * Connects EmailForgetPasswordActivity's annotated fields to views in its layout, and routes
 * clicks on the continue button and the back arrow to onViewClicked through ButterKnife helpers.
 * The constructor looks up each view by id and throws at once if one is missing or has the wrong
 * type. unbind undoes every step, clearing the activity's view fields and both click listeners,
 * and may be called only once.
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

public class EmailForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind call is detected.
   */
  private EmailForgetPasswordActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View view2131230810;

  private View view2131231123;

  @UiThread
  public EmailForgetPasswordActivity_ViewBinding(EmailForgetPasswordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be in
    // place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailForgetPasswordActivity_ViewBinding(final EmailForgetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131230810 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, which keeps a
    // fast double tap from starting the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onViewClicked'");
    target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", ClearEditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailForgetPasswordActivity target = this.target;
    // A repeated unbind throws here instead of dereferencing the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.ivLoginBack = null;
    target.etLoginAccount = null;
    target.tvTips = null;

    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
  }
}
