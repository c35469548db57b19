/*
 * Finds the views of the MasterCourseActivity screen by resource id, stores each one in a field of
 * the activity, and sends clicks on five of them to the activity's single onViewClicked method.
 * The constructor searches the window's decor view, so it has to run after the activity's layout
 * is inflated. Every lookup is required, so a missing id or a view of the wrong type fails while
 * this object is being built. The clickable views are also kept here so that unbind can remove
 * their listeners. unbind then nulls those views and the activity's fields, and it can succeed
 * only once.
 */
package com.belriza.chongdong.view.plan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.AlwaysMarqueeTextView;

public class MasterCourseActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. unbind sets it to null, and that null is the only marker used
     * to reject a second unbind.
     */
    private MasterCourseActivity target;

    /**
     * Clickable views are kept apart from the activity's fields because unbind must clear their
     * listeners, and fl_play_bar has no activity field at all.
     */
    private View ivBackView;
    private View layoutTopBgView;
    private View ivPlayBarPlayView;
    private View vPlayBarPlaylistView;
    private View flPlayBarView;

    @UiThread
    public MasterCourseActivity_ViewBinding(MasterCourseActivity target) {
        // The decor view is the search root, so setContentView must already have run, or every
        // required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MasterCourseActivity_ViewBinding(final MasterCourseActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception raised when the id is absent,
        // naming the field and method that need the view.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks the view against ImageView and throws with this description if the
        // layout holds another type at iv_back.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // All five listeners call the same onViewClicked, so the activity must branch on the
        // clicked view's id. The debouncing base class drops repeat clicks that arrive before the
        // first click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
        // viewStatus and viewTopStatus are stored as plain View, so no type check applies and any
        // view class at these ids is accepted.
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        target.viewTopStatus = Utils.findRequiredView(source, R.id.view_top_status, "field 'viewTopStatus'");
        target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_masterCourse_cover, "field 'ivCourseCover'", ImageView.class);
        target.tlayoutMaster = Utils.findRequiredViewAsType(source, R.id.tlayout_master, "field 'tlayoutMaster'", TabLayout.class);
        target.vpPlan = Utils.findRequiredViewAsType(source, R.id.vp_plan, "field 'vpPlan'", ViewPager.class);
        target.layoutStatusCover = Utils.findRequiredViewAsType(source, R.id.layout_status_cover, "field 'layoutStatusCover'", RelativeLayout.class);
        target.layoutTopCover = Utils.findRequiredViewAsType(source, R.id.layout_top_cover, "field 'layoutTopCover'", LinearLayout.class);
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_top_bg, "field 'layoutTopBg' and method 'onViewClicked'");
        target.layoutTopBg = Utils.castView(view, R.id.layout_top_bg, "field 'layoutTopBg'", LinearLayout.class);
        layoutTopBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tlayoutMasterStickView = Utils.findRequiredViewAsType(source, R.id.tlayout_master_stickView, "field 'tlayoutMasterStickView'", TabLayout.class);
        target.tvMasterCourseName = Utils.findRequiredViewAsType(source, R.id.tv_masterCourse_name, "field 'tvMasterCourseName'", TextView.class);
        target.layoutMasterCourseIntro = Utils.findRequiredViewAsType(source, R.id.layout_masterCourse_intro, "field 'layoutMasterCourseIntro'", RelativeLayout.class);
        target.tvMasterCourseIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_masterCourse_introduce, "field 'tvMasterCourseIntroduce'", TextView.class);
        target.layotuAppbar = Utils.findRequiredViewAsType(source, R.id.layotu_appbar, "field 'layotuAppbar'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivPlayBarCover = Utils.findRequiredViewAsType(source, R.id.iv_play_bar_cover, "field 'ivPlayBarCover'", ImageView.class);
        // The layout must declare AlwaysMarqueeTextView itself at tv_play_bar_title; a plain
        // TextView there fails the type check.
        target.tvPlayBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_bar_title, "field 'tvPlayBarTitle'", AlwaysMarqueeTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_play_bar_play, "field 'ivPlayBarPlay' and method 'onViewClicked'");
        target.ivPlayBarPlay = Utils.castView(view, R.id.iv_play_bar_play, "field 'ivPlayBarPlay'", ImageView.class);
        ivPlayBarPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_play_bar_playlist, "field 'vPlayBarPlaylist' and method 'onViewClicked'");
        target.vPlayBarPlaylist = Utils.castView(view, R.id.v_play_bar_playlist, "field 'vPlayBarPlaylist'", ImageView.class);
        vPlayBarPlaylistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.pbPlayBar = Utils.findRequiredViewAsType(source, R.id.pb_play_bar, "field 'pbPlayBar'", ProgressBar.class);
        target.layoutMediaContro = Utils.findRequiredViewAsType(source, R.id.layout_media_contro, "field 'layoutMediaContro'", RelativeLayout.class);
        // fl_play_bar is bound only for its click and is assigned to no activity field, so
        // flPlayBarView is the only reference unbind can use to detach it.
        view = Utils.findRequiredView(source, R.id.fl_play_bar, "method 'onViewClicked'");
        flPlayBarView = view;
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
        MasterCourseActivity target = this.target;
        // A second call throws instead of returning quietly, so each binding must be paired with
        // exactly one unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that any later call sees the unbound state,
        // even if a step below throws.
        this.target = null;

        // After this point, code in the activity that reads these fields gets null. Any handler
        // still running after unbind must therefore not touch them.
        target.ivBack = null;
        target.tvTitle = null;
        target.viewStatus = null;
        target.viewTopStatus = null;
        target.ivCourseCover = null;
        target.tlayoutMaster = null;
        target.vpPlan = null;
        target.layoutStatusCover = null;
        target.layoutTopCover = null;
        target.layoutContainer = null;
        target.layoutTopBg = null;
        target.tlayoutMasterStickView = null;
        target.tvMasterCourseName = null;
        target.layoutMasterCourseIntro = null;
        target.tvMasterCourseIntroduce = null;
        target.layotuAppbar = null;
        target.toolbar = null;
        target.ivPlayBarCover = null;
        target.tvPlayBarTitle = null;
        target.ivPlayBarPlay = null;
        target.vPlayBarPlaylist = null;
        target.pbPlayBar = null;
        target.layoutMediaContro = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // activity reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        layoutTopBgView.setOnClickListener(null);
        layoutTopBgView = null;
        ivPlayBarPlayView.setOnClickListener(null);
        ivPlayBarPlayView = null;
        vPlayBarPlaylistView.setOnClickListener(null);
        vPlayBarPlaylistView = null;
        flPlayBarView.setOnClickListener(null);
        flPlayBarView = null;
    }
}
