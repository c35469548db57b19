/*
 * Binds SpecialCourseDetailActivity's layout views into its fields and forwards taps on the back
 * icon and on the previous and next course labels to its onViewClicked. The constructor stores
 * those three clickable views in this object so that unbind can later detach their listeners.
 * unbind also nulls every bound field on the activity, and it works only once.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.belriza.chongdong.weight.CustomListView;
import com.belriza.chongdong.weight.ratingbar.RatingBar;

public class SpecialCourseDetailActivity_ViewBinding implements Unbinder {
    private SpecialCourseDetailActivity target;

    /**
     * The iv_back, tv_course_privious and tv_course_next views, in that order, kept so unbind can
     * remove their listeners.
     */
    private View view7f080114;
    private View view7f0804f1;
    private View view7f0804ee;

    @UiThread
    public SpecialCourseDetailActivity_ViewBinding(SpecialCourseDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialCourseDetailActivity_ViewBinding(final SpecialCourseDetailActivity target, View source) {
        this.target = target;

        View view;
        // The view is found untyped first so one reference serves the field, the listener and the
        // later detach in unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f080114 = view;
        // All three listeners call the same onViewClicked, which has to branch on the view id.
        // Rapid repeat taps are filtered by the debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
        target.ivBonusShare = Utils.findRequiredViewAsType(source, R.id.iv_bonus_share, "field 'ivBonusShare'", ImageView.class);
        target.ivCoursedetailsCover = Utils.findRequiredViewAsType(source, R.id.iv_coursedetails_cover, "field 'ivCoursedetailsCover'", ImageView.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
        target.lvPlayMode = Utils.findRequiredViewAsType(source, R.id.lv_play_mode, "field 'lvPlayMode'", CustomListView.class);
        target.wvCourseDetail = Utils.findRequiredViewAsType(source, R.id.wv_course_detail, "field 'wvCourseDetail'", WebView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
        // The id and field name are spelled tv_course_privious and tvCoursePrivious; the binding
        // works only while the layout id keeps that exact spelling.
        view = Utils.findRequiredView(source, R.id.tv_course_privious, "field 'tvCoursePrivious' and method 'onViewClicked'");
        target.tvCoursePrivious = Utils.castView(view, R.id.tv_course_privious, "field 'tvCoursePrivious'", TextView.class);
        view7f0804f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course_next, "field 'tvCourseNext' and method 'onViewClicked'");
        target.tvCourseNext = Utils.castView(view, R.id.tv_course_next, "field 'tvCourseNext'", TextView.class);
        view7f0804ee = view;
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
        SpecialCourseDetailActivity target = this.target;
        // target is cleared first, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding onto views after unbinding. Any
        // later use of them on the activity sees null.
        target.ivBack = null;
        target.tvTitle = null;
        target.layoutContainer = null;
        target.ivBonusShare = null;
        target.ivCoursedetailsCover = null;
        target.ratingbar = null;
        target.lvPlayMode = null;
        target.wvCourseDetail = null;
        target.layoutBottom = null;
        target.tvCoursePrivious = null;
        target.tvCourseNext = null;

        // The listeners capture the activity, so they are detached along with the stored view
        // references.
        view7f080114.setOnClickListener(null);
        view7f080114 = null;
        view7f0804f1.setOnClickListener(null);
        view7f0804f1 = null;
        view7f0804ee.setOnClickListener(null);
        view7f0804ee = null;
    }
}
