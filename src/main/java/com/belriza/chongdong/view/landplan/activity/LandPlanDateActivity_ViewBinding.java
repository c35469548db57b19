/*
 * Looks up each bound view by id in a source view, casts it and stores it in the activity's
 * fields, and routes back-icon clicks to onViewClicked through a DebouncingOnClickListener. unbind
 * reverses this by clearing every field and the listener. A second unbind throws
 * IllegalStateException because the first one clears the target reference.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class LandPlanDateActivity_ViewBinding implements Unbinder {
    private LandPlanDateActivity target;

    private View viewIvBack;

    @UiThread
    public LandPlanDateActivity_ViewBinding(LandPlanDateActivity target) {
        // The one-argument form searches the window decor view, so every bound id must be in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LandPlanDateActivity_ViewBinding(final LandPlanDateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id; the description text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so unbind can remove the click listener.
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
        target.tvCourseInfo = Utils.findRequiredViewAsType(source, R.id.tv_course_info, "field 'tvCourseInfo'", TextView.class);
        target.gvCourse = Utils.findRequiredViewAsType(source, R.id.gv_course, "field 'gvCourse'", GridView.class);
        target.rvChangeDate = Utils.findRequiredViewAsType(source, R.id.rv_change_date, "field 'rvChangeDate'", RecyclerView.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
        target.ivPlanCourseEmpty = Utils.findRequiredViewAsType(source, R.id.iv_plan_course_empty, "field 'ivPlanCourseEmpty'", ImageView.class);
        target.tbWeek = Utils.findRequiredViewAsType(source, R.id.tb_week, "field 'tbWeek'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LandPlanDateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeat call fails the check above.
        this.target = null;

        target.ivBack = null;
        target.tvPlanName = null;
        target.tvCourseInfo = null;
        target.gvCourse = null;
        target.rvChangeDate = null;
        target.layoutRoot = null;
        target.ivPlanCourseEmpty = null;
        target.tbWeek = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
