/*
 * ButterKnife binding for AwardFragment. It finds five views in the inflated layout, casts them,
 * and assigns them to the fragment's annotated fields. It wires the three rows to onViewClicked
 * through debouncing listeners. The row views are also kept in this object, so unbind can detach
 * their listeners after the fragment's fields have been nulled. unbind may run only once.
 */
package com.belriza.chongdong.view.parent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class AwardFragment_ViewBinding implements Unbinder {
    private AwardFragment target;
    /**
     * Each of these holds one clickable row, kept so unbind can remove its listener.
     */
    private View view2131231478;
    private View view2131231306;
    private View view2131231307;

    @UiThread
    public AwardFragment_ViewBinding(AwardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // missing from the layout or has a different type.
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        // The description names both the field and the method, so a missing view is reported
        // against both bindings.
        view2131231478 = Utils.findRequiredView(source, R.id.layout_withdrawal, "field 'layoutWithdrawal' and method 'onViewClicked'");
        target.layoutWithdrawal = Utils.castView(view2131231478, R.id.layout_withdrawal, "field 'layoutWithdrawal'", RelativeLayout.class);
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one
        // tap opens one screen.
        view2131231478.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same lookup, cast and listener pattern is used for the award detail row.
        view2131231306 = Utils.findRequiredView(source, R.id.layout_award_detail, "field 'layoutAwardDetail' and method 'onViewClicked'");
        target.layoutAwardDetail = Utils.castView(view2131231306, R.id.layout_award_detail, "field 'layoutAwardDetail'", RelativeLayout.class);
        view2131231306.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The award intro row follows the same pattern.
        view2131231307 = Utils.findRequiredView(source, R.id.layout_award_intro, "field 'layoutAwardIntro' and method 'onViewClicked'");
        target.layoutAwardIntro = Utils.castView(view2131231307, R.id.layout_award_intro, "field 'layoutAwardIntro'", RelativeLayout.class);
        view2131231307.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMoneyAwardIncome = Utils.findRequiredViewAsType(source, R.id.tv_money_award_income, "field 'tvMoneyAwardIncome'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and then cleared, so a second unbind hits the exception
        // instead of clearing fields twice.
        AwardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalMoney = null;
        target.layoutWithdrawal = null;
        target.layoutAwardDetail = null;
        target.layoutAwardIntro = null;
        target.tvMoneyAwardIncome = null;

        // Removing the listeners stops the row views from holding the fragment through the
        // anonymous click handlers.
        view2131231478.setOnClickListener(null);
        view2131231478 = null;
        view2131231306.setOnClickListener(null);
        view2131231306 = null;
        view2131231307.setOnClickListener(null);
        view2131231307 = null;
    }
}
