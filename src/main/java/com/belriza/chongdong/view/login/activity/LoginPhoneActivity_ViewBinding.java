/*
 * Looks up LoginPhoneActivity's views by id under a root view, stores them in the activity's
 * fields, and sends every clickable one to the single onViewClicked method. The constructor runs
 * on the main thread after the layout exists, and each lookup stops with an exception when an id
 * is absent or of the wrong type. The private View fields keep the clickable views apart from the
 * activity's own fields, so unbind can detach listeners after it has nulled those fields. unbind
 * works once; it clears the target first, so a second call throws.
 */
package com.belriza.chongdong.view.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.ClearEditText;

/**
 * Binds LoginPhoneActivity's form views; its nine buttons go to onViewClicked.
 */
public class LoginPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the sign that the bindings
   * are gone.
   */
  private LoginPhoneActivity target;

  /**
   * Kept only for unbind: it holds iv_back so its listener can be removed after target.ivBack has
   * been set to null.
   */
  private View ivBackView;

  private View ivIcenterTeacherView;

  private View ivIcenterParentView;

  private View ivIkindTeacherView;

  private View ivIkindParentView;

  private View btnLoginView;

  private View btnGetVerifyCodeView;

  private View tvPwdLoginView;

  private View rlTipsClickView;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the field string in its message,
    // when the id is missing, and again when the view is not a TextView.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.login_title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_icenter_teacher, "field 'ivIcenterTeacher' and method 'onViewClicked'");
    target.ivIcenterTeacher = Utils.castView(view, R.id.iv_icenter_teacher, "field 'ivIcenterTeacher'", TextView.class);
    ivIcenterTeacherView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // posted to the main thread has run, so a quick double tap reaches onViewClicked once;
    // onViewClicked gets the clicked view and must tell the nine sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icenter_parent, "field 'ivIcenterParent' and method 'onViewClicked'");
    target.ivIcenterParent = Utils.castView(view, R.id.iv_icenter_parent, "field 'ivIcenterParent'", TextView.class);
    ivIcenterParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ikind_teacher, "field 'ivIkindTeacher' and method 'onViewClicked'");
    target.ivIkindTeacher = Utils.castView(view, R.id.iv_ikind_teacher, "field 'ivIkindTeacher'", TextView.class);
    ivIkindTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ikind_parent, "field 'ivIkindParent' and method 'onViewClicked'");
    target.ivIkindParent = Utils.castView(view, R.id.iv_ikind_parent, "field 'ivIkindParent'", TextView.class);
    ivIkindParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two input fields are bound without listeners; only their references are stored.
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", ClearEditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", TextView.class);
    btnGetVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwdLogin, "field 'tvPwdLogin' and method 'onViewClicked'");
    target.tvPwdLogin = Utils.castView(view, R.id.tv_pwdLogin, "field 'tvPwdLogin'", TextView.class);
    tvPwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under view_status is accepted.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tips_click, "field 'rlTipsClick' and method 'onViewClicked'");
    target.rlTipsClick = Utils.castView(view, R.id.rl_tips_click, "field 'rlTipsClick'", RelativeLayout.class);
    rlTipsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTipsCheck = Utils.findRequiredViewAsType(source, R.id.iv_tips_check, "field 'ivTipsCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // Checked before anything is cleared, so a second unbind fails without touching the
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; activity code that runs
    // after unbind sees null in each of them.
    target.mTitleTv = null;
    target.ivIcenterTeacher = null;
    target.ivIcenterParent = null;
    target.ivIkindTeacher = null;
    target.ivIkindParent = null;
    target.etLoginAccount = null;
    target.etSmsCode = null;
    target.btnGetVerifyCode = null;
    target.btnLogin = null;
    target.tvPwdLogin = null;
    target.viewStatus = null;
    target.ivBack = null;
    target.tvTips = null;
    target.rlTipsClick = null;
    target.ivTipsCheck = null;

    // Each listener captures target, so removing it stops a view that outlives the activity from
    // keeping the activity reachable or calling onViewClicked on it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivIcenterTeacherView.setOnClickListener(null);
    ivIcenterTeacherView = null;
    ivIcenterParentView.setOnClickListener(null);
    ivIcenterParentView = null;
    ivIkindTeacherView.setOnClickListener(null);
    ivIkindTeacherView = null;
    ivIkindParentView.setOnClickListener(null);
    ivIkindParentView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnGetVerifyCodeView.setOnClickListener(null);
    btnGetVerifyCodeView = null;
    tvPwdLoginView.setOnClickListener(null);
    tvPwdLoginView = null;
    rlTipsClickView.setOnClickListener(null);
    rlTipsClickView = null;
  }
}
