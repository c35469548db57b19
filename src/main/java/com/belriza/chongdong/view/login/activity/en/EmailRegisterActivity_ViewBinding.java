/*
 * Binds EmailRegisterActivity's input field, continue button, back arrow and tips text to views in
 * the layout, and forwards clicks on the button and back arrow to onViewClicked. Each lookup
 * throws if its id is missing or the view has a different type, so the layout must contain all
 * four ids. unbind nulls the four fields and removes both click listeners, and throws if it is
 * called a second time.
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

public class EmailRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here marks the bindings as already cleared.
   */
  private EmailRegisterActivity target;

  /**
   * Kept only so unbind can detach the listener attached to this view.
   */
  private View view2131230810;

  private View view2131231123;

  @UiThread
  public EmailRegisterActivity_ViewBinding(EmailRegisterActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailRegisterActivity_ViewBinding(final EmailRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131230810 = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap is less likely to open the verification screen twice.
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
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailRegisterActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginAccount = null;
    target.btnLogin = null;
    target.ivLoginBack = null;
    target.tvTips = null;

    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
  }
}
