/*
 * Binds SingleCourseListActivity's layout views into its fields and routes taps to its
 * onViewClicked method. The two-argument constructor looks up each id under a root view and stores
 * the result in the activity. It also attaches click listeners to the back icon, the share icon
 * and the top background layout, and keeps those views in this object's own fields. unbind later
 * nulls the activity's view fields and detaches those listeners, and it may run only once per
 * binding.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingleCourseListActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is also how a
     * second unbind is detected.
     */
    private SingleCourseListActivity target;

    /**
     * Views that received a click listener, kept so unbind can detach it: the iv_back, iv_share
     * and layout_top_bg views, in that order.
     */
    private View view7f080114;
    private View view7f080217;
    private View view7f0802e3;

    /**
     * Binds against the window's decor view, so any id in the activity's content hierarchy can be
     * found. It must run after the content view is set, or the required lookups fail.
     */
    @UiThread
    public SingleCourseListActivity_ViewBinding(SingleCourseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleCourseListActivity_ViewBinding(final SingleCourseListActivity target, View source) {
        // Each required lookup throws IllegalStateException, using the quoted description, when
        // the id is missing under source. The typed variants also throw when the view is not the
        // declared class. A layout change that drops or retypes one of these ids therefore fails
        // here, at bind time.
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
        // For clickable views, the untyped view is found first so the same reference can be cast
        // into the field, remembered for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f080114 = view;
        // The debouncing listener drops rapid repeat taps before passing the tapped view on.
        // onViewClicked is shared by all three clickable views and must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view7f080217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iMore'", ImageView.class);
        target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_courseList, "field 'rvCourseList'", RecyclerView.class);
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
        target.layoutSmart = Utils.findRequiredViewAsType(source, R.id.layout_smart, "field 'layoutSmart'", SmartRefreshLayout.class);
        target.layoutCourseList = Utils.findRequiredViewAsType(source, R.id.layout_course_list, "field 'layoutCourseList'", RelativeLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomScrollView.class);
        // Bound as a plain View, so no class check applies to view_top_status.
        target.viewTopStatus = Utils.findRequiredView(source, R.id.view_top_status, "field 'viewTopStatus'");
        target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'ivCourseCover'", ImageView.class);
        target.tvMasterCourseName = Utils.findRequiredViewAsType(source, R.id.tv_masterCourse_name, "field 'tvMasterCourseName'", TextView.class);
        target.tvMasterCourseIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_masterCourse_introduce, "field 'tvMasterCourseIntroduce'", TextView.class);
        target.tvCourseEndtime = Utils.findRequiredViewAsType(source, R.id.tv_course_endtime, "field 'tvCourseEndtime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_top_bg, "field 'layoutTopBg' and method 'onViewClicked'");
        target.layoutTopBg = Utils.castView(view, R.id.layout_top_bg, "field 'layoutTopBg'", LinearLayout.class);
        view7f0802e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutTopCover = Utils.findRequiredViewAsType(source, R.id.layout_top_cover, "field 'layoutTopCover'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleCourseListActivity target = this.target;
        // The first call clears target before anything else, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, code that reads these fields on the activity gets null instead of a view.
        target.tvTitle = null;
        target.ivBack = null;
        target.ivShare = null;
        target.iMore = null;
        target.rvCourseList = null;
        target.layoutContainer = null;
        target.layoutSmart = null;
        target.layoutCourseList = null;
        target.scrollview = null;
        target.viewTopStatus = null;
        target.ivCourseCover = null;
        target.tvMasterCourseName = null;
        target.tvMasterCourseIntroduce = null;
        target.tvCourseEndtime = null;
        target.layoutTopBg = null;
        target.layoutTopCover = null;

        // The listeners capture target, so detaching them stops the views from referencing the
        // activity after unbinding.
        view7f080114.setOnClickListener(null);
        view7f080114 = null;
        view7f080217.setOnClickListener(null);
        view7f080217 = null;
        view7f0802e3.setOnClickListener(null);
        view7f0802e3 = null;
    }
}
