/*
 * Connects CourseCategoryListActivity's fields for the title, back button, category RecyclerView
 * and content container to views in its layout. It also sends back-button clicks to the activity's
 * onViewClicked. Each view is looked up as required and cast to its field type. unbind sets the
 * fields to null again and removes the click listener, and it works only the first time it is
 * called.
 */
package com.belriza.chongdong.view.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class CourseCategoryListActivity_ViewBinding implements Unbinder {
    private CourseCategoryListActivity target;

    /**
     * Holds the back button so unbind can remove the listener set on it here.
     */
    private View view2131230996;

    @UiThread
    public CourseCategoryListActivity_ViewBinding(CourseCategoryListActivity target) {
        // With no source given, views are looked up across the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseCategoryListActivity_ViewBinding(final CourseCategoryListActivity target,
                                                  View source) {
        this.target = target;

        View view;
        target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title,
                "field 'tvGlobalTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131230996 = view;
        // ButterKnife's debouncing listener ignores a click that arrives right after another one,
        // so a fast double tap on back calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.rv_category_title,
                "field 'rvCategoryTitle'", RecyclerView.class);
        // statusLayout and statusView are not bound here; the activity builds them in initView.
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container,
                "field 'layoutContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseCategoryListActivity target = this.target;
        // target is set to null just below, so a second unbind call ends up here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGlobalTitle = null;
        target.ivBack = null;
        target.rvCategoryTitle = null;
        target.layoutContainer = null;

        view2131230996.setOnClickListener(null);
        view2131230996 = null;
    }
}
