/*
 * Looks up the product-detail activity's views in its layout, stores them in the activity's
 * fields, and sends clicks on the back, share and buy views to the activity's single onViewClicked
 * handler. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor does all the lookups and keeps each clickable view, so that unbind can later detach
 * its listener. unbind may run only once: it nulls the activity's fields and removes the three
 * listeners.
 */
package com.belriza.chongdong.view.plan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.ProgressWebView;

public class SinglePlanGoodDetailActivity_ViewBinding implements Unbinder {
    private SinglePlanGoodDetailActivity target;

    /**
     * These clickable views are held only so that unbind can remove the listeners installed in the
     * constructor.
     */
    private View view2131230996;
    private View view2131231255;
    private View view2131232031;

    @UiThread
    public SinglePlanGoodDetailActivity_ViewBinding(SinglePlanGoodDetailActivity target) {
        // The decor view is the root of the whole window, so every view in the activity's content
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SinglePlanGoodDetailActivity_ViewBinding(final SinglePlanGoodDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, with a message that names the field and the
        // method. A layout missing any of these views therefore fails here, during binding, rather
        // than later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131230996 = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view2131231255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ProgressWebView.class);
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_goBuy, "field 'tvGoBuy' and method 'onViewClicked'");
        target.tvGoBuy = Utils.castView(view, R.id.tv_goBuy, "field 'tvGoBuy'", TextView.class);
        view2131232031 = view;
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
        SinglePlanGoodDetailActivity target = this.target;
        // A second unbind finds target null and throws, instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvGlobalTitle = null;
        target.ivShare = null;
        target.webview = null;
        target.layoutContainer = null;
        target.tvGoBuy = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener.
        view2131230996.setOnClickListener(null);
        view2131230996 = null;
        view2131231255.setOnClickListener(null);
        view2131231255 = null;
        view2131232031.setOnClickListener(null);
        view2131232031 = null;
    }
}
