/*
 * ButterKnife binding that finds the recycler and container views in the inflated layout and
 * assigns them to the fragment's fields. Each lookup throws if the view is missing or of another
 * type. unbind nulls both fields and clears its own target, so calling it a second time throws an
 * IllegalStateException.
 */
package com.belriza.chongdong.view.parent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class ChoiceCouponTabFragment_ViewBinding implements Unbinder {
    private ChoiceCouponTabFragment target;

    @UiThread
    public ChoiceCouponTabFragment_ViewBinding(ChoiceCouponTabFragment target, View source) {
        this.target = target;

        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoiceCouponTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCoupon = null;
        target.layoutContainer = null;
    }
}
