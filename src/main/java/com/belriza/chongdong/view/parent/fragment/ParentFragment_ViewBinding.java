/*
 * Connects a ParentFragment to its inflated layout. The constructor looks up each required view by
 * resource id, writes most of them into the fragment's fields, and attaches a debounced click
 * listener to fifteen views that all forward to the fragment's onViewClicked. The clickable views
 * are also kept in this object's own fields so unbind can reach them later and detach their
 * listeners. The constructor runs first, and unbind may run only once: it nulls the stored target
 * and the fragment's view fields, and a second call throws.
 */
package com.belriza.chongdong.view.parent.fragment;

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
import com.belriza.chongdong.weight.CustomScrollView;

public class ParentFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled in. It also serves as unbind's flag: null means the bindings are
     * already cleared.
     */
    private ParentFragment target;

    /**
     * Each ...Click field holds a view that got a listener and is kept only so unbind can reach it
     * again. Several of these views have no matching field on the fragment.
     */
    private View layoutUserInfoClick;//用户信息
    private View activityBannerClick;//用户活动广告图
    private View layoutMyAccountClick;//我的账户
    private View layoutSysMsgClick;//系统消息
    private View layoutMyOrderClick;//我的订单

    private View layoutMyHeadmasterClick;//我的班主任

    private View tvChangeChildClick;//切换孩子

    private View layoutQuestionClick;//课程答疑
    private View layoutMyCouponClick;//我的优惠券
    private View layoutFeedbackClick;//问题反馈
    private View layoutSettingsClick;//设置
    private View layoutTelConsultationClick;//电话咨询

    private View layoutWormholeStarClick;//虫洞之星

    private View layoutCourseExchangeClick;//课程兑换
    private View layoutIntegralShopClick;//积分商城


    /**
     * Must run on the main thread because it touches views. source is searched by id, so it must
     * be a root that contains every id listed here.
     */
    @UiThread
    public ParentFragment_ViewBinding(final ParentFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the given class. The quoted text names the field in that error, so a layout
        // without R.id.iv_user_photo stops binding at this first lookup.
        target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);

        //用户信息
        View view = Utils.findRequiredView(source, R.id.layout_userInfo, "field 'layoutUserInfo' and method 'onViewClicked'");
        // The view is found once and then cast, because the same object is both the fragment field
        // and the click target. The lookup message mentions both uses.
        target.layoutUserInfo = Utils.castView(view, R.id.layout_userInfo, "field 'layoutUserInfo'", RelativeLayout.class);
        layoutUserInfoClick = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable it
        // posts to the main thread has run, so a quick double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the clicked view itself, so onViewClicked has to tell the
                // fifteen sources apart, for example by v.getId().
                target.onViewClicked(v);
            }
        });

        target.ivBgHeader = Utils.findRequiredViewAsType(source, R.id.iv_bg_header, "field 'ivBgHeader'", ImageView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomScrollView.class);
        target.layoutStickView = Utils.findRequiredViewAsType(source, R.id.layout_stick_view, "field 'layoutStickView'", LinearLayout.class);
        // No class is checked for this lookup, unlike its neighbours; the view is assigned as a
        // plain View.
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);

        // 用户活动广告图
        View view1 = Utils.findRequiredView(source, R.id.activity_banner, "field 'mBannerImg' and method 'onViewClicked'");
        // view1 holds the banner, so the listener goes on the same object that was cast into
        // mBannerImg.
        target.mBannerImg = Utils.castView(view1, R.id.activity_banner, "field 'mBannerImg'", ImageView.class);
        activityBannerClick = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mGoLoginTv = Utils.findRequiredViewAsType(source, R.id.go_login_tv, "field 'mGoLoginTv'", TextView.class);
        target.tvNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_notice_num, "field 'tvNoticeNum'", TextView.class);
        target.mTvStar = Utils.findRequiredViewAsType(source, R.id.tv_stars, "field 'mTvStar'", TextView.class);
        target.rlChildView = Utils.findRequiredViewAsType(source, R.id.rl_child_view, "field 'rlChildView'", RelativeLayout.class);

        // The stick-view fields are looked up the same way as the header fields. If any one is
        // missing, binding stops with an exception and the fields bound so far stay set.
        target.ivUserPhotoStickView = Utils.findRequiredViewAsType(source, R.id.iv_user_photo_stick_view, "field 'ivUserPhotoStickView'", ImageView.class);
        target.tvUserNameStickView = Utils.findRequiredViewAsType(source, R.id.tv_user_name_stick_view, "field 'tvUserNameStickView'", TextView.class);
        target.tvUserAgeStickView = Utils.findRequiredViewAsType(source, R.id.tv_user_age_stick_view, "field 'tvUserAgeStickView'", TextView.class);

        //我的账户
        view = Utils.findRequiredView(source, R.id.layout_myAccount, "method 'onViewClicked'");
        // From here on, views are bound only for clicks: nothing is written to the fragment, and
        // the error text mentions only the method. The local view is reused, so each view must be
        // saved in its field before the next lookup overwrites it.
        layoutMyAccountClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //系统消息
        view = Utils.findRequiredView(source, R.id.layout_sysMsg, "method 'onViewClicked'");
        layoutSysMsgClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //我的订单
        view = Utils.findRequiredView(source, R.id.layout_myOrder, "method 'onViewClicked'");
        layoutMyOrderClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //我的班主任
        view = Utils.findRequiredView(source, R.id.layout_myHeadmaster, "method 'onViewClicked'");
        layoutMyHeadmasterClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //切换孩子
        view = Utils.findRequiredView(source, R.id.tv_change_child, "method 'onViewClicked'");
        tvChangeChildClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //课程答疑
        view = Utils.findRequiredView(source, R.id.layout_question, "method 'onViewClicked'");
        layoutQuestionClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //我的优惠券
        view = Utils.findRequiredView(source, R.id.layout_myCoupon, "method 'onViewClicked'");
        layoutMyCouponClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //问题反馈
        view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onViewClicked'");
        layoutFeedbackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //设置
        view = Utils.findRequiredView(source, R.id.layout_settings, "method 'onViewClicked'");
        layoutSettingsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //电话咨询
        view = Utils.findRequiredView(source, R.id.layout_tel_consultation, "method 'onViewClicked'");
        layoutTelConsultationClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //虫洞之星
        view = Utils.findRequiredView(source, R.id.layout_wormhole_star, "method 'onViewClicked'");
        layoutWormholeStarClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //课程兑换
        view = Utils.findRequiredView(source, R.id.layout_course_exchange, "method 'onViewClicked'");
        layoutCourseExchangeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //积分商城
        view = Utils.findRequiredView(source, R.id.layout_integral_shop, "method 'onViewClicked'");
        // Last of the fifteen listeners. Any view added here needs a matching field and a matching
        // release in unbind.
        layoutIntegralShopClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fragment's fields can still be cleared after this.target is set
        // to null.
        ParentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other steps, so if a later line throws, a repeat call is still
        // refused rather than run again.
        this.target = null;
        // Drops the fragment's references to each view it was given in the constructor.
        target.ivUserPhoto = null;
        target.tvUserName = null;
        target.layoutUserInfo = null;
        target.ivBgHeader = null;
        target.scrollview = null;
        target.layoutStickView = null;
        target.viewStatus = null;
        target.layoutRoot = null;
        target.mBannerImg = null;
        target.mGoLoginTv = null;
        target.tvNoticeNum = null;
        target.mTvStar = null;
        target.rlChildView = null;
        target.ivUserPhotoStickView = null;
        target.tvUserNameStickView = null;
        target.tvUserAgeStickView = null;
        // Each anonymous listener holds the fragment through the captured target. Clearing the
        // listener drops that view's path back to the fragment, and the stored view field is then
        // nulled too.
        layoutUserInfoClick.setOnClickListener(null);
        layoutUserInfoClick = null;

        activityBannerClick.setOnClickListener(null);
        activityBannerClick = null;

        layoutMyAccountClick.setOnClickListener(null);
        layoutMyAccountClick = null;

        layoutSysMsgClick.setOnClickListener(null);
        layoutSysMsgClick = null;

        layoutMyOrderClick.setOnClickListener(null);
        layoutMyOrderClick = null;

        layoutMyHeadmasterClick.setOnClickListener(null);
        layoutMyHeadmasterClick = null;

        tvChangeChildClick.setOnClickListener(null);
        tvChangeChildClick = null;

        layoutQuestionClick.setOnClickListener(null);
        layoutQuestionClick = null;

        layoutMyCouponClick.setOnClickListener(null);
        layoutMyCouponClick = null;

        layoutFeedbackClick.setOnClickListener(null);
        layoutFeedbackClick = null;

        layoutSettingsClick.setOnClickListener(null);
        layoutSettingsClick = null;

        layoutTelConsultationClick.setOnClickListener(null);
        layoutTelConsultationClick = null;

        layoutWormholeStarClick.setOnClickListener(null);
        layoutWormholeStarClick = null;

        layoutCourseExchangeClick.setOnClickListener(null);
        layoutCourseExchangeClick = null;

        layoutIntegralShopClick.setOnClickListener(null);
        layoutIntegralShopClick = null;
    }
}
