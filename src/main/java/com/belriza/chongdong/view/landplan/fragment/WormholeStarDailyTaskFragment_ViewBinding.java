/*
 * Binds the fragment's views. The constructor looks up each view in source, stores it in the
 * target's field and sends clicks on the animated image to onViewClicked. unbind clears those
 * fields and the click listener, and it may run only once.
 */
package com.belriza.chongdong.view.landplan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.ProgressWebView;

public class WormholeStarDailyTaskFragment_ViewBinding implements Unbinder {
    private WormholeStarDailyTaskFragment target;

    /**
     * This view is kept so that unbind can detach its click listener.
     */
    private View ivChangeAnimView;

    @UiThread
    public WormholeStarDailyTaskFragment_ViewBinding(final WormholeStarDailyTaskFragment target, View source) {
        this.target = target;

        // A view that is missing or of the wrong type throws, and the message names the field.
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
        target.mTvStarsNum = Utils.findRequiredViewAsType(source, R.id.tv_stars_num, "field 'mTvStarsNum'", TextView.class);
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", ProgressWebView.class);
        target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_wormhole_star_change_anim, "field 'ivWormholeStarChangeAnim' and method 'onViewClicked'");
        target.ivWormholeStarChangeAnim = Utils.castView(view, R.id.iv_wormhole_star_change_anim, "field 'ivWormholeStarChangeAnim'", ImageView.class);
        ivChangeAnimView = view;
        // The debouncing listener drops rapid repeated taps, so one burst of taps sends one token
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WormholeStarDailyTaskFragment target = this.target;
        // Clearing target on the first call makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutRoot = null;
        target.mTvStarsNum = null;
        target.wvContent = null;
        target.rvTask = null;
        target.ivWormholeStarChangeAnim = null;

        ivChangeAnimView.setOnClickListener(null);
        ivChangeAnimView = null;
    }
}
