/*
 * Does the same binding work for MasterCourseDetailActivity. It looks up required views by id in
 * the window's decor view, assigns them to the activity's fields after checking their types, and
 * wires four clickable views to the shared onViewClicked method. Two of these, the free-read and
 * buy views, are bound only for their clicks and never reach an activity field. unbind nulls the
 * fields, removes the listeners from the four held views, and throws if it is called a second
 * time.
 */
package com.belriza.chongdong.view.plan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomScrollView;

public class MasterCourseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private MasterCourseDetailActivity target;

    private View ivBackView;
    private View ivShareView;
    private View tvCourseFreeReadView;
    private View tvCourseBuyView;

    @UiThread
    public MasterCourseDetailActivity_ViewBinding(MasterCourseDetailActivity target) {
        // The decor view is used as the search root, so the activity's content view must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MasterCourseDetailActivity_ViewBinding(final MasterCourseDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The back, share, free-read and buy clicks all reach one onViewClicked, so that method
        // must tell them apart by view id. Quick repeat taps are debounced before they reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
        // The layout must use CustomScrollView at R.id.scrollview; a standard ScrollView fails the
        // type check and throws during construction.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomScrollView.class);
        target.layoutTopCover = Utils.findRequiredViewAsType(source, R.id.layout_top_cover, "field 'layoutTopCover'", LinearLayout.class);
        target.tlayoutMasterStickView = Utils.findRequiredViewAsType(source, R.id.tlayout_master_stickView, "field 'tlayoutMasterStickView'", TabLayout.class);
        target.tlayoutMaster = Utils.findRequiredViewAsType(source, R.id.tlayout_master, "field 'tlayoutMaster'", TabLayout.class);
        target.ivMasterCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_masterCourse_cover, "field 'ivMasterCourseCover'", ImageView.class);
        // viewTopStatus is not cast, so any view type at view_top_status is accepted.
        target.viewTopStatus = Utils.findRequiredView(source, R.id.view_top_status, "field 'viewTopStatus'");
        target.tvMasterCourseLearnNum = Utils.findRequiredViewAsType(source, R.id.tv_masterCourse_learnNum, "field 'tvMasterCourseLearnNum'", TextView.class);
        target.tvMasterCourseDetailName = Utils.findRequiredViewAsType(source, R.id.tv_masterCourseDetail_name, "field 'tvMasterCourseDetailName'", TextView.class);
        target.tvMasterCourseDetailIntro = Utils.findRequiredViewAsType(source, R.id.tv_masterCourseDetail_intro, "field 'tvMasterCourseDetailIntro'", TextView.class);
        target.tvMasterCourseDetailAttr = Utils.findRequiredViewAsType(source, R.id.tv_masterCourseDetail_attr, "field 'tvMasterCourseDetailAttr'", TextView.class);
        // Both intro and detail views must be WebView instances, because the type is checked here
        // rather than when the activity first uses them.
        target.wvMasterCourseIntro = Utils.findRequiredViewAsType(source, R.id.wv_masterCourse_intro, "field 'wvMasterCourseIntro'", WebView.class);
        target.wvMasterCourseDetail = Utils.findRequiredViewAsType(source, R.id.wv_masterCourse_detail, "field 'wvMasterCourseDetail'", WebView.class);
        target.layoutCourseBottom = Utils.findRequiredViewAsType(source, R.id.layout_course_bottom, "field 'layoutCourseBottom'", RelativeLayout.class);
        // The activity has no field for tv_course_freeRead, so tvCourseFreeReadView is the only
        // reference unbind can use to clear its listener.
        view = Utils.findRequiredView(source, R.id.tv_course_freeRead, "method 'onViewClicked'");
        tvCourseFreeReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tv_course_buy is handled like the free-read view: it is bound for its click only and has
        // no activity field.
        view = Utils.findRequiredView(source, R.id.tv_course_buy, "method 'onViewClicked'");
        tvCourseBuyView = view;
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
        MasterCourseDetailActivity target = this.target;
        // unbind throws when called after the target has already been cleared, so it must run
        // exactly once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once this runs, these activity fields are null, so callbacks that run after unbind must
        // not use them.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivShare = null;
        target.layoutContainer = null;
        target.scrollview = null;
        target.layoutTopCover = null;
        target.tlayoutMasterStickView = null;
        target.tlayoutMaster = null;
        target.ivMasterCourseCover = null;
        target.viewTopStatus = null;
        target.tvMasterCourseLearnNum = null;
        target.tvMasterCourseDetailName = null;
        target.tvMasterCourseDetailIntro = null;
        target.tvMasterCourseDetailAttr = null;
        target.wvMasterCourseIntro = null;
        target.wvMasterCourseDetail = null;
        target.layoutCourseBottom = null;

        // The listeners hold the activity through the captured target, so they are removed before
        // the view references are dropped.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        tvCourseFreeReadView.setOnClickListener(null);
        tvCourseFreeReadView = null;
        tvCourseBuyView.setOnClickListener(null);
        tvCourseBuyView = null;
    }
}
