/*
 * Binds SysMsgActivity's back icon, title, status spacer, message list, container and refresh
 * layout into its fields. Taps on the back icon go through a debouncing listener to onViewClicked.
 * unbind nulls those fields and detaches the listener, and it throws if run a second time.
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

public class SysMsgActivity_ViewBinding implements Unbinder {
    private SysMsgActivity target;

    /**
     * The iv_back view, kept so unbind can remove its click listener.
     */
    private View view7f080114;

    @UiThread
    public SysMsgActivity_ViewBinding(SysMsgActivity target) {
        // Searches from the window's decor view, so setContentView must already have run, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SysMsgActivity_ViewBinding(final SysMsgActivity target, View source) {
        this.target = target;

        View view;
        // Found untyped first so the same reference fills ivBack, gets the listener and is
        // remembered for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f080114 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
        // Bound as a plain View, so no class check applies to view_status.
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        target.lvSysmsg = Utils.findRequiredViewAsType(source, R.id.lv_sysmsg, "field 'lvSysmsg'", ListView.class);
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
        target.layoutSmart = Utils.findRequiredViewAsType(source, R.id.layout_smart, "field 'layoutSmart'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SysMsgActivity target = this.target;
        // target is nulled right after this check, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.viewStatus = null;
        target.lvSysmsg = null;
        target.layoutContainer = null;
        target.layoutSmart = null;

        // Detaching the listener removes the view's path back to the activity through the captured
        // target.
        view7f080114.setOnClickListener(null);
        view7f080114 = null;
    }
}
