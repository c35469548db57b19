/*
 * Connects CourseCategoryActivity's annotated fields to views in its layout and sends back-button
 * clicks to onViewClicked. The constructor looks up each required view in source, casts it and
 * assigns it to the activity's fields. unbind later sets those fields to null and removes the
 * click listener. It may run only once per binding.
 */
package com.belriza.chongdong.view.course.activity;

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
import com.belriza.chongdong.weight.CustomGridView;

public class CourseCategoryActivity_ViewBinding implements Unbinder {
    private CourseCategoryActivity target;

    /**
     * Holds the back button so unbind can remove the listener set on it here.
     */
    private View view2131230996;

    @UiThread
    public CourseCategoryActivity_ViewBinding(CourseCategoryActivity target) {
        // With no source given, views are looked up across the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseCategoryActivity_ViewBinding(final CourseCategoryActivity target, View source) {
        this.target = target;

        View view;
        target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131230996 = view;
        // ButterKnife's debouncing listener ignores a click that arrives right after another one,
        // so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gvCourseCategory = Utils.findRequiredViewAsType(source, R.id.gv_course_category, "field 'gvCourseCategory'", CustomGridView.class);
        // statusLayout and statusView are not set here; the activity builds them itself.
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseCategoryActivity target = this.target;
        // target is set to null below, so a second unbind call ends up here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGlobalTitle = null;
        target.ivBack = null;
        target.gvCourseCategory = null;
        target.layoutContainer = null;

        view2131230996.setOnClickListener(null);
        view2131230996 = null;
    }
}
