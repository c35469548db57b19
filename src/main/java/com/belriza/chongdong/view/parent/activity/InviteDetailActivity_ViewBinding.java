/*
 * Connects InviteDetailActivity's view fields to views looked up by id under a source view, by
 * default the window's decor view, with Utils failing when a required view is missing or has the
 * wrong type. The back icon's click is forwarded to onViewClicked. unbind nulls every bound field
 * and removes that listener, and it can run only once per binding.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteDetailActivity_ViewBinding implements Unbinder {
    private InviteDetailActivity target;

    /**
     * Held so unbind can detach the click listener after the target's fields are cleared.
     */
    private View ivBackView;

    @UiThread
    public InviteDetailActivity_ViewBinding(InviteDetailActivity target) {
        // Uses the decor view as the root, so every id must exist somewhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteDetailActivity_ViewBinding(final InviteDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and appears in the error if the view
        // is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener lets only one of several rapid taps reach onViewClicked,
        // avoiding a double finish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
        target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_inviteNum, "field 'tvInviteNum'", TextView.class);
        target.tvInviteBonus = Utils.findRequiredViewAsType(source, R.id.tv_inviteBonus, "field 'tvInviteBonus'", TextView.class);
        target.tvInviteType = Utils.findRequiredViewAsType(source, R.id.tv_invite_type, "field 'tvInviteType'", TextView.class);
        target.layoutBonusDetail = Utils.findRequiredViewAsType(source, R.id.layout_bonusDetail, "field 'layoutBonusDetail'", LinearLayout.class);
        target.layoutInviteDetail = Utils.findRequiredViewAsType(source, R.id.layout_inviteDetail, "field 'layoutInviteDetail'", LinearLayout.class);
        target.lvInviteDetail = Utils.findRequiredViewAsType(source, R.id.lv_inviteDetail, "field 'lvInviteDetail'", ListView.class);
        target.layoutSmart = Utils.findRequiredViewAsType(source, R.id.layout_smart, "field 'layoutSmart'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteDetailActivity target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.viewStatus = null;
        target.layoutContainer = null;
        target.tvInviteNum = null;
        target.tvInviteBonus = null;
        target.tvInviteType = null;
        target.layoutBonusDetail = null;
        target.layoutInviteDetail = null;
        target.lvInviteDetail = null;
        target.layoutSmart = null;

        // Clearing the listener drops the click path back into the target after unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
