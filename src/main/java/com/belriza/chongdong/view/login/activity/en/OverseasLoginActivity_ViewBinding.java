/*
 * Connects OverseasLoginActivity's fields to views looked up under a root view, routes clicks on
 * five views to its onViewClicked, and undoes both in unbind. Each required lookup fails with the
 * quoted field description when its id is missing from the layout. The clickable views are kept in
 * fields so unbind can detach their listeners.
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

public class OverseasLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a second unbind be detected.
     */
    private OverseasLoginActivity target;

    /**
     * Each holds the view found for one clickable id, kept only so unbind can remove its listener.
     */
    private View view2131230996;
    private View view2131231226;
    private View view2131232259;
    private View view2131230810;
    private View view2131232026;

    @UiThread
    public OverseasLoginActivity_ViewBinding(OverseasLoginActivity target) {
        // Searches from the window's decor view, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OverseasLoginActivity_ViewBinding(final OverseasLoginActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.login_title_tv, "field 'mTitleTv'", TextView.class);
        // One lookup serves both the field and the click binding, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131230810 = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pwd_control, "field 'ivPwdControl' and method 'onViewClicked'");
        target.ivPwdControl = Utils.castView(view, R.id.iv_pwd_control, "field 'ivPwdControl'", ImageView.class);
        view2131231226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", ClearEditText.class);
        target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131230996 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        // tv_sign_in and tv_forgotten_password get only a click handler; the activity has no field
        // for them.
        view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onViewClicked'");
        view2131232259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgotten_password, "method 'onViewClicked'");
        view2131232026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OverseasLoginActivity target = this.target;
        // target is cleared right after this check, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views.
        target.mTitleTv = null;
        target.btnLogin = null;
        target.ivPwdControl = null;
        target.etLoginAccount = null;
        target.etLoginPwd = null;
        target.ivBack = null;
        target.viewStatus = null;

        // Removing the listeners ends each view's reference to the activity held through the
        // anonymous listener.
        view2131230810.setOnClickListener(null);
        view2131230810 = null;
        view2131231226.setOnClickListener(null);
        view2131231226 = null;
        view2131230996.setOnClickListener(null);
        view2131230996 = null;
        view2131232259.setOnClickListener(null);
        view2131232259 = null;
        view2131232026.setOnClickListener(null);
        view2131232026 = null;
    }
}
