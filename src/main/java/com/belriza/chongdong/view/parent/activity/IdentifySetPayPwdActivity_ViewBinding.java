/*
 * Binds the identity-check screen's eight views into IdentifySetPayPwdActivity's fields. It
 * attaches click listeners to the back icon, the get-code view and the next button, and each
 * listener forwards to onViewClicked, which switches on the view id. The three clickable views are
 * also kept here, so unbind can null the activity's fields first and then detach each listener.
 * The one-argument constructor searches the window's decor view, so the layout must already be
 * set.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.ClearEditText;

/**
 * <p>
 * 身份验证-设置支付密码
 */
public class IdentifySetPayPwdActivity_ViewBinding implements Unbinder {
  private IdentifySetPayPwdActivity target;

  /**
   * These three view fields exist so unbind can reach the listened views after the activity's own
   * fields are cleared.
   */
  private View view2131230996;

  private View view2131230807;

  private View view2131232120;

  @UiThread
  public IdentifySetPayPwdActivity_ViewBinding(IdentifySetPayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifySetPayPwdActivity_ViewBinding(final IdentifySetPayPwdActivity target,
      View source) {
    this.target = target;

    View view;
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    // Each clickable view is looked up once as a plain View, then cast into its field and given a
    // listener, so both uses share the same view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
    // The field is a TextView, so the cast checks against TextView whatever the id is called.
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", TextView.class);
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSmscode = Utils.findRequiredViewAsType(source, R.id.et_smscode, "field 'etSmscode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    // tvNext must be a Button in the layout; castView throws with the field name if it is not.
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", Button.class);
    view2131232120 = view;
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
    IdentifySetPayPwdActivity target = this.target;
    // A second call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.viewStatus = null;
    target.tvTips = null;
    target.btnGetVerifyCode = null;
    target.etSmscode = null;
    target.tvNext = null;

    // The listeners are detached through the references held here, because the activity's fields
    // are already null; this drops each anonymous listener's hold on the activity.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131232120.setOnClickListener(null);
    view2131232120 = null;
  }
}
