/*
 * Binds the share-poster screen's views onto the activity's fields and sends clicks on four image
 * views (ivBack, ivWx, ivWxCircle, ivDown) to the activity's single onViewClicked handler. The
 * constructor must run after the layout is inflated. unbind may run only once after that: it
 * clears every field it set and removes the four click listeners.
 */
package com.belriza.chongdong.view.plan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomRoundImageView;
import com.belriza.chongdong.weight.CycleGalleryViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SharePosterActivity_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind. unbind sets it to null, and that is how a second
     * unbind is detected.
     */
    private SharePosterActivity target;
    /**
     * Each of these four fields keeps one view that was given a click listener, so unbind can
     * remove that listener later.
     */
    private View view2131230996;
    private View view2131231294;
    private View view2131231295;
    private View view2131231059;

    @UiThread
    public SharePosterActivity_ViewBinding(SharePosterActivity target) {
        // Uses the window's decor view as the search root, so every id below is looked up across
        // the whole window. The activity's content must already be set, or the required lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SharePosterActivity_ViewBinding(final SharePosterActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type. The
        // quoted field description is used only in that error message.
        target.layoutSmart = Utils.findRequiredViewAsType(source, R.id.layout_smart, "field 'layoutSmart'", SmartRefreshLayout.class);
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
        target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", TextView.class);
        target.tvToastMsg = Utils.findRequiredViewAsType(source, R.id.tv_toast_msg, "field 'tvToastMsg'", TextView.class);
        // Clickable views are first found without a type, because the same view is both cast into
        // the field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131230996 = view;
        // ButterKnife's debouncing listener drops extra clicks that arrive in quick succession, so
        // a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same handler, so the activity tells the views apart
                // by their ids.
                target.onViewClicked(p0);
            }
        });
        target.vpPoster = Utils.findRequiredViewAsType(source, R.id.vp_poster, "field 'vpPoster'", CycleGalleryViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
        target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
        view2131231294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wx_circle, "field 'ivWxCircle' and method 'onViewClicked'");
        target.ivWxCircle = Utils.castView(view, R.id.iv_wx_circle, "field 'ivWxCircle'", ImageView.class);
        view2131231295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
        target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
        view2131231059 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lyDot = Utils.findRequiredViewAsType(source, R.id.ly_dot, "field 'lyDot'", LinearLayout.class);
        target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", CustomRoundImageView.class);
        target.layoutShareMsg = Utils.findRequiredViewAsType(source, R.id.layout_share_msg, "field 'layoutShareMsg'", RelativeLayout.class);
        target.layoutPoster = Utils.findRequiredViewAsType(source, R.id.layout_poster, "field 'layoutPoster'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharePosterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other fields, so a repeated call fails at the check above instead of
        // touching views that are already null.
        this.target = null;

        target.layoutSmart = null;
        target.layoutContainer = null;
        target.tvGlobalTitle = null;
        target.tvToastMsg = null;
        target.ivBack = null;
        target.vpPoster = null;
        target.ivWx = null;
        target.ivWxCircle = null;
        target.ivDown = null;
        target.lyDot = null;
        target.ivPoster = null;
        target.layoutShareMsg = null;
        target.layoutPoster = null;

        // Removing the listener drops the anonymous class that holds the activity, so a view that
        // outlives the screen no longer keeps the activity reachable.
        view2131230996.setOnClickListener(null);
        view2131230996 = null;
        view2131231294.setOnClickListener(null);
        view2131231294 = null;
        view2131231295.setOnClickListener(null);
        view2131231295 = null;
        view2131231059.setOnClickListener(null);
        view2131231059 = null;
    }
}
