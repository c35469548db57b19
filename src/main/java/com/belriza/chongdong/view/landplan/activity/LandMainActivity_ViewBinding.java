/*
 * Binds the views of a LandMainActivity layout to the activity's fields and sends all their clicks
 * to one activity handler, onViewClicked(View). A constructor looks up each view by resource id
 * under a root view and assigns it to the activity. For each clickable view it also installs a
 * debouncing listener and keeps the view in a field of this binder. unbind() reverses this: it
 * nulls every activity field it set, removes each stored listener and clears the stored views, and
 * it may run only once per binder. A constructor must finish before the activity reads any bound
 * field, and unbind() comes last.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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
import com.belriza.chongdong.weight.CustomHorizontalScrollView;
import com.belriza.chongdong.weight.CustomRoundImageView;
import com.belriza.chongdong.weight.AlwaysMarqueeTextView;

/**
 * Each instance serves one activity and one binding pass. The activity holds it as an Unbinder and
 * calls unbind() when its views are no longer needed. After that, this object holds no references
 * to the activity or its views.
 */
public class LandMainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() treats a null value here as the sign
     * that the bindings are already cleared.
     */
    private LandMainActivity target;

    // Views holding click listeners, kept so unbind() can detach them
    private View ivSceneMybedView;
    private View ivSceneRestaurantView;
    private View ivSceneMystudyView;
    private View ivSceneMylivingroomView;
    private View ivSceneMyoutdoorView;
    private View ivMasterCourseView;
    private View ivEnglishCourseView;
    private View ivGuoxueCourseView;
    private View ivComprehensiveAbilityCourseView;
    private View ivProgrammingCourseView;
    private View changeAgeLevelView;
    private View ivBackTopView;
    private View ivMenuView;
    private View ivChildPhotoView;
    private View ivHotChoiceTabView;
    private View ivNewOnlineTabView;
    private View ivParentClassView;
    private View ivWormholeShopView;
    /**
     * This has the same name as the activity's scanCodeView field. Inside this class the bare name
     * means this binder's field, and target.scanCodeView means the activity's field. The same
     * holds for messageView and parentCenterView below.
     */
    private View scanCodeView;
    private View messageView;
    private View parentCenterView;
    private View ivVipPlanView;
    private View ivBigShotView;
    private View ivWormholeClassView;
    private View ivParentsColleageView;
    private View ivMyPurchasedView;
    private View ivBanner1View;
    private View ivBanner2View;
    private View ivBanner3View;
    /**
     * Each stored view from here through ivSyncSchoolCourseView has a click listener but no
     * matching activity field. This field is therefore the only reference unbind() can use to
     * reach it.
     */
    private View ivSpaceshipView;
    private View rlPlanView;
    private View ivEnglishCourseTabView;
    private View ivMasterCourseTabView;
    private View ivGuoxueCourseTabView;
    private View ivComprehensiveAbilityTabView;
    private View ivProgrammingTabView;
    private View studyAchievementView;
    private View historyRecordView;
    private View ivKidsAmusementParkView;
    private View ivSyncSchoolCourseView;

    /**
     * Convenience form that searches the activity's whole window. The decor view is the window's
     * top-level view, so every view in the content layout is found under it.
     */
    @UiThread
    public LandMainActivity_ViewBinding(LandMainActivity target) {
        // The activity's content view must already be set before this runs. Otherwise the required
        // lookups below find nothing and throw IllegalStateException naming the missing field or
        // method.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main form: every lookup searches only beneath source, so source can be any root that
     * contains the layout, not just the decor view. Marked to run on the main thread.
     */
    @UiThread
    public LandMainActivity_ViewBinding(final LandMainActivity target, View source) {
        this.target = target;

        // Reused scratch reference. Each clickable view is found once into it, then cast for the
        // activity field, stored for unbind() and given a listener.
        View view;
        // Optional lookup: if the layout has no view with this id, the field is set to null
        // instead of failing, so the activity must null-check scrollview and bgSrollview before
        // use. A view that exists but is not a CustomHorizontalScrollView still fails the cast and
        // throws.
        target.scrollview = Utils.findOptionalViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomHorizontalScrollView.class);
        target.bgSrollview = Utils.findOptionalViewAsType(source, R.id.bgSrollview, "field 'bgSrollview'", CustomHorizontalScrollView.class);
        // Required lookup: a missing id throws IllegalStateException, and its message includes the
        // quoted description, here field 'layoutRoot', which traces a layout mismatch back to the
        // field. A view of the wrong class is also rejected with an exception, never assigned.
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
        target.layoutMyBedRoom = Utils.findRequiredViewAsType(source, R.id.layout_myBedRoom, "field 'layoutMyBedRoom'", LinearLayout.class);
        target.layoutMyRestaurant = Utils.findRequiredViewAsType(source, R.id.layout_restaurant, "field 'layoutMyRestaurant'", LinearLayout.class);
        target.layoutMyStudyRoom = Utils.findRequiredViewAsType(source, R.id.layout_myStudyRoom, "field 'layoutMyStudyRoom'", LinearLayout.class);
        target.layoutMyLivingRoom = Utils.findRequiredViewAsType(source, R.id.layout_myLivingRoom, "field 'layoutMyLivingRoom'", LinearLayout.class);
        target.layoutMyOutdoors = Utils.findRequiredViewAsType(source, R.id.layout_myOutdoors, "field 'layoutMyOutdoors'", LinearLayout.class);
        target.layoutScrollviewChild = Utils.findRequiredViewAsType(source, R.id.layout_scrollview_child, "field 'layoutScrollviewChild'", LinearLayout.class);
        target.layoutChildinfo = Utils.findRequiredViewAsType(source, R.id.layout_childinfo, "field 'layoutChildinfo'", RelativeLayout.class);
        target.layoutSroll = Utils.findRequiredViewAsType(source, R.id.layout_sroll, "field 'layoutSroll'", LinearLayout.class);
        target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
        target.layoutPlanInfo = Utils.findRequiredViewAsType(source, R.id.layout_plan_info, "field 'layoutPlanInfo'", RelativeLayout.class);
        // Clickable views are looked up untyped first because the same view has two roles: the
        // field assignment and the click listener. The description names both, so an error message
        // shows which binding broke.
        view = Utils.findRequiredView(source, R.id.iv_scene_mybed, "field 'ivSceneMybed' and method 'onViewClicked'");
        // castView checks the type separately. A view with this id that is not an ImageView throws
        // IllegalStateException instead of leaving a wrongly typed field.
        target.ivSceneMybed = Utils.castView(view, R.id.iv_scene_mybed, "field 'ivSceneMybed'", ImageView.class);
        // Kept so unbind() can still remove the listener after target.ivSceneMybed has been
        // nulled.
        ivSceneMybedView = view;
        // DebouncingOnClickListener passes a click to doClick only while its gate is open. It
        // closes the gate, runs doClick, then reopens it with a runnable posted to the main
        // thread. The library shares that gate among all its listeners, so two taps on different
        // views here before the post runs give one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures the constructor's final target parameter, not
                // this.target. Clearing this.target in unbind() does not silence it; only
                // detaching the listener does. Every clickable view calls this same method, so the
                // activity must tell them apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        // Here the binder field is named ivSceneRestaurantView while the activity field is
        // ivSceneMyRestaurant, so a rename must touch both names separately.
        view = Utils.findRequiredView(source, R.id.iv_scene_restaurant, "field 'ivSceneMyRestaurant' and method 'onViewClicked'");
        target.ivSceneMyRestaurant = Utils.castView(view, R.id.iv_scene_restaurant, "field 'ivSceneMyRestaurant'", ImageView.class);
        ivSceneRestaurantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scene_mystudy, "field 'ivSceneMyStudy' and method 'onViewClicked'");
        target.ivSceneMyStudy = Utils.castView(view, R.id.iv_scene_mystudy, "field 'ivSceneMyStudy'", ImageView.class);
        ivSceneMystudyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scene_mylivingroom, "field 'ivSceneMylivingRoom' and method 'onViewClicked'");
        target.ivSceneMylivingRoom = Utils.castView(view, R.id.iv_scene_mylivingroom, "field 'ivSceneMylivingRoom'", ImageView.class);
        ivSceneMylivingroomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scene_myoutdoor, "field 'ivSceneMyOutdoor' and method 'onViewClicked'");
        target.ivSceneMyOutdoor = Utils.castView(view, R.id.iv_scene_myoutdoor, "field 'ivSceneMyOutdoor'", ImageView.class);
        ivSceneMyoutdoorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The course images through ivProgrammingCourse follow the same find, cast, store and
        // listen sequence. If a layout drops any of these ids, the first failing lookup throws and
        // no later binding in this constructor runs. The activity is then left with only the
        // earlier fields set.
        view = Utils.findRequiredView(source, R.id.iv_master_course, "field 'ivMasterCourse' and method 'onViewClicked'");
        target.ivMasterCourse = Utils.castView(view, R.id.iv_master_course, "field 'ivMasterCourse'", ImageView.class);
        ivMasterCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_english_course, "field 'ivEnglishCourse' and method 'onViewClicked'");
        target.ivEnglishCourse = Utils.castView(view, R.id.iv_english_course, "field 'ivEnglishCourse'", ImageView.class);
        ivEnglishCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_guoxue_course, "field 'ivGuoXueCourse' and method 'onViewClicked'");
        target.ivGuoXueCourse = Utils.castView(view, R.id.iv_guoxue_course, "field 'ivGuoXueCourse'", ImageView.class);
        ivGuoxueCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comprehensive_ability_course, "field 'ivComprehensiveAbilityCourse' and method 'onViewClicked'");
        target.ivComprehensiveAbilityCourse = Utils.castView(view, R.id.iv_comprehensive_ability_course, "field 'ivComprehensiveAbilityCourse'", ImageView.class);
        ivComprehensiveAbilityCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_programming_course, "field 'ivProgrammingCourse' and method 'onViewClicked'");
        target.ivProgrammingCourse = Utils.castView(view, R.id.iv_programming_course, "field 'ivProgrammingCourse'", ImageView.class);
        ivProgrammingCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id change_age_level_view is bound to the activity field layoutChangeAge and must be
        // a LinearLayout. The stored view takes its name from the id, changeAgeLevelView, not from
        // the field.
        view = Utils.findRequiredView(source, R.id.change_age_level_view, "field 'layoutChangeAge' and method 'onViewClicked'");
        target.layoutChangeAge = Utils.castView(view, R.id.change_age_level_view, "field 'layoutChangeAge'", LinearLayout.class);
        changeAgeLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Typed lookups like this one set no listener. tvPlanAge therefore has no stored view, and
        // unbind() only nulls the activity field.
        target.tvPlanAge = Utils.findRequiredViewAsType(source, R.id.tv_plan_age, "field 'tvPlanAge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_backTop, "field 'ivBackTop' and method 'onViewClicked'");
        target.ivBackTop = Utils.castView(view, R.id.iv_backTop, "field 'ivBackTop'", ImageView.class);
        ivBackTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        ivMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_child_photo, "field 'ivChildPhoto' and method 'onViewClicked'");
        target.ivChildPhoto = Utils.castView(view, R.id.iv_child_photo, "field 'ivChildPhoto'", ImageView.class);
        ivChildPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvChildName is typed as AlwaysMarqueeTextView, so the layout must use that class or a subclass
        // of it, or the lookup throws.
        target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", AlwaysMarqueeTextView.class);
        // No listener; ivPlanJackLong is only assigned, so taps on it never reach onViewClicked.
        target.ivPlanJackLong = Utils.findRequiredViewAsType(source, R.id.iv_plan_jacklong, "field 'ivPlanJackLong'", ImageView.class);
        // The RecyclerView fields are only located here. No adapter or layout manager is set on
        // them in this class.
        target.rvMyBedMorning = Utils.findRequiredViewAsType(source, R.id.rv_myBedMorning, "field 'rvMyBedMorning'", RecyclerView.class);
        target.rvOutdoors = Utils.findRequiredViewAsType(source, R.id.rv_outdoors, "field 'rvOutdoors'", RecyclerView.class);
        target.rvRestaurant = Utils.findRequiredViewAsType(source, R.id.rv_restaurant, "field 'rvRestaurant'", RecyclerView.class);
        target.rvStudy = Utils.findRequiredViewAsType(source, R.id.rv_study, "field 'rvStudy'", RecyclerView.class);
        target.rvLivingRoom = Utils.findRequiredViewAsType(source, R.id.rv_living_room, "field 'rvLivingRoom'", RecyclerView.class);
        target.rvHotChoice = Utils.findRequiredViewAsType(source, R.id.rv_hot_choice, "field 'rvHotChoice'", RecyclerView.class);
        // The tab image and its list are separate views. ivHotChoiceTab takes clicks, while
        // rvHotChoice above and the container bound next have no listener.
        view = Utils.findRequiredView(source, R.id.iv_hot_choice_tab, "field 'ivHotChoiceTab' and method 'onViewClicked'");
        target.ivHotChoiceTab = Utils.castView(view, R.id.iv_hot_choice_tab, "field 'ivHotChoiceTab'", ImageView.class);
        ivHotChoiceTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Despite the rl prefix, this view must be a LinearLayout; a RelativeLayout at this id
        // would make the cast throw.
        target.rlHotChoiceView = Utils.findRequiredViewAsType(source, R.id.rl_hot_choice_view, "field 'rlHotChoiceView'", LinearLayout.class);
        target.rvNewOnline = Utils.findRequiredViewAsType(source, R.id.rv_new_online, "field 'rvNewOnline'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_new_online_tab, "field 'ivNewOnlineTab' and method 'onViewClicked'");
        target.ivNewOnlineTab = Utils.castView(view, R.id.iv_new_online_tab, "field 'ivNewOnlineTab'", ImageView.class);
        ivNewOnlineTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // As with the hot-choice container, rlNewOnlineView is cast to LinearLayout and gets no
        // listener.
        target.rlNewOnlineView = Utils.findRequiredViewAsType(source, R.id.rl_new_online_view, "field 'rlNewOnlineView'", LinearLayout.class);
        target.rvCognitiveCard = Utils.findRequiredViewAsType(source, R.id.rv_cognitive_card, "field 'rvCognitiveCard'", RecyclerView.class);
        target.rvCognitiveBook = Utils.findRequiredViewAsType(source, R.id.rv_cognitive_book, "field 'rvCognitiveBook'", RecyclerView.class);
        target.rvMasterCourse = Utils.findRequiredViewAsType(source, R.id.rv_master_course, "field 'rvMasterCourse'", RecyclerView.class);
        target.rvEnglishCourse = Utils.findRequiredViewAsType(source, R.id.rv_english_course, "field 'rvEnglishCourse'", RecyclerView.class);
        target.rvGuoXueCourse = Utils.findRequiredViewAsType(source, R.id.rv_guoxue_course, "field 'rvGuoXueCourse'", RecyclerView.class);
        // The id rv_ability_course maps to the field rvZongHeAbility, so the field name does not
        // match any id in the layout.
        target.rvZongHeAbility = Utils.findRequiredViewAsType(source, R.id.rv_ability_course, "field 'rvZongHeAbility'", RecyclerView.class);
        target.rvProgrammingCourse = Utils.findRequiredViewAsType(source, R.id.rv_programming_course, "field 'rvProgrammingCourse'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_parent_class, "field 'ivParentClass' and method 'onViewClicked'");
        target.ivParentClass = Utils.castView(view, R.id.iv_parent_class, "field 'ivParentClass'", ImageView.class);
        ivParentClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wormhole_shop, "field 'ivWormholeShop' and method 'onViewClicked'");
        target.ivWormholeShop = Utils.castView(view, R.id.iv_wormhole_shop, "field 'ivWormholeShop'", ImageView.class);
        ivWormholeShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These five list containers must be the support library's ConstraintLayout imported
        // above. A view of any other class at these ids fails the cast.
        target.layoutListBedRoom = Utils.findRequiredViewAsType(source, R.id.layout_list_bed_room, "field 'layoutListBedRoom'", ConstraintLayout.class);
        target.layoutListLivingRoom = Utils.findRequiredViewAsType(source, R.id.layout_list_living_room, "field 'layoutListLivingRoom'", ConstraintLayout.class);
        target.layoutListStudyRoom = Utils.findRequiredViewAsType(source, R.id.layout_list_study_room, "field 'layoutListStudyRoom'", ConstraintLayout.class);
        target.layoutListOutdoors = Utils.findRequiredViewAsType(source, R.id.layout_list_outdoors, "field 'layoutListOutdoors'", ConstraintLayout.class);
        target.layoutListRestaurant = Utils.findRequiredViewAsType(source, R.id.layout_list_restaurant, "field 'layoutListRestaurant'", ConstraintLayout.class);
        target.layoutAdvertBanner = Utils.findRequiredViewAsType(source, R.id.layout_advert_banner, "field 'layoutAdvertBanner'", RelativeLayout.class);
        target.layoutMasterCourseTab = Utils.findRequiredViewAsType(source, R.id.layout_master_course_tab, "field 'layoutMasterCourseTab'", RelativeLayout.class);
        target.layoutGuoXueCourseTab = Utils.findRequiredViewAsType(source, R.id.layout_guoxue_course_tab, "field 'layoutGuoXueCourseTab'", RelativeLayout.class);
        target.layoutEnglishCourseTab = Utils.findRequiredViewAsType(source, R.id.layout_english_course_tab, "field 'layoutEnglishCourseTab'", RelativeLayout.class);
        // The id layout_comprehensive_ability_tab is bound to the field layoutAbilityCourseTab;
        // the field and id names differ.
        target.layoutAbilityCourseTab = Utils.findRequiredViewAsType(source, R.id.layout_comprehensive_ability_tab, "field 'layoutAbilityCourseTab'", RelativeLayout.class);
        target.layoutProgrammingTab = Utils.findRequiredViewAsType(source, R.id.layout_programming_tab, "field 'layoutProgrammingTab'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.scan_code_view, "field 'scanCodeView' and method 'onViewClicked'");
        // target.scanCodeView is the activity's LinearLayout field. The bare scanCodeView on the
        // next line is this binder's own View field, and both point to the same view object.
        target.scanCodeView = Utils.castView(view, R.id.scan_code_view, "field 'scanCodeView'", LinearLayout.class);
        scanCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_view, "field 'messageView' and method 'onViewClicked'");
        target.messageView = Utils.castView(view, R.id.message_view, "field 'messageView'", LinearLayout.class);
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.parent_center_view, "field 'parentCenterView' and method 'onViewClicked'");
        target.parentCenterView = Utils.castView(view, R.id.parent_center_view, "field 'parentCenterView'", LinearLayout.class);
        parentCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivHeaddressBg has no listener, so it gets no stored view.
        target.ivHeaddressBg = Utils.findRequiredViewAsType(source, R.id.iv_headdress_bg, "field 'ivHeaddressBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_vip_plan, "field 'ivVipPlan' and method 'onViewClicked'");
        target.ivVipPlan = Utils.castView(view, R.id.iv_vip_plan, "field 'ivVipPlan'", ImageView.class);
        ivVipPlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_big_shot, "field 'ivBigShot' and method 'onViewClicked'");
        target.ivBigShot = Utils.castView(view, R.id.iv_big_shot, "field 'ivBigShot'", ImageView.class);
        ivBigShotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wormhole_class, "field 'ivWormholeClass' and method 'onViewClicked'");
        target.ivWormholeClass = Utils.castView(view, R.id.iv_wormhole_class, "field 'ivWormholeClass'", ImageView.class);
        ivWormholeClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_parents_colleage, "field 'ivParentsColleage' and method 'onViewClicked'");
        target.ivParentsColleage = Utils.castView(view, R.id.iv_parents_colleage, "field 'ivParentsColleage'", ImageView.class);
        ivParentsColleageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_my_purchased, "field 'ivMyPurchased' and method 'onViewClicked'");
        target.ivMyPurchased = Utils.castView(view, R.id.iv_my_purchased, "field 'ivMyPurchased'", ImageView.class);
        ivMyPurchasedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_banner_1, "field 'ivBanner_1' and method 'onViewClicked'");
        // The three banner slots must be CustomRoundImageView. A plain ImageView at these ids
        // fails the cast.
        target.ivBanner_1 = Utils.castView(view, R.id.iv_banner_1, "field 'ivBanner_1'", CustomRoundImageView.class);
        ivBanner1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_banner_2, "field 'ivBanner_2' and method 'onViewClicked'");
        target.ivBanner_2 = Utils.castView(view, R.id.iv_banner_2, "field 'ivBanner_2'", CustomRoundImageView.class);
        ivBanner2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_banner_3, "field 'ivBanner_3' and method 'onViewClicked'");
        target.ivBanner_3 = Utils.castView(view, R.id.iv_banner_3, "field 'ivBanner_3'", CustomRoundImageView.class);
        ivBanner3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStarsNum = Utils.findRequiredViewAsType(source, R.id.tv_stars_num, "field 'tvStarsNum'", TextView.class);
        // The id icon_message_red_dot is bound to ivRedMessageDot and has no listener.
        target.ivRedMessageDot = Utils.findRequiredViewAsType(source, R.id.icon_message_red_dot, "field 'ivRedMessageDot'", ImageView.class);
        // The description names only the method. iv_spaceship must exist so the click can be
        // wired, but its class is never checked and the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.iv_spaceship, "method 'onViewClicked'");
        ivSpaceshipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_plan_view is wired for clicks only. Since nothing casts it, it may be any View
        // subclass.
        view = Utils.findRequiredView(source, R.id.rl_plan_view, "method 'onViewClicked'");
        rlPlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The course tab images at the iv_*_tab ids take clicks here. Their containers, bound
        // earlier as layout_*_tab RelativeLayouts, have no listener. The two sets use distinct
        // ids.
        view = Utils.findRequiredView(source, R.id.iv_english_course_tab, "method 'onViewClicked'");
        ivEnglishCourseTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_master_course_tab, "method 'onViewClicked'");
        ivMasterCourseTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_guoxue_course_tab, "method 'onViewClicked'");
        ivGuoxueCourseTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comprehensive_ability_tab, "method 'onViewClicked'");
        ivComprehensiveAbilityTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_programming_tab, "method 'onViewClicked'");
        ivProgrammingTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are wired for clicks only. Their activity-side handling depends on
        // onViewClicked checking their ids.
        view = Utils.findRequiredView(source, R.id.study_achievement_view, "method 'onViewClicked'");
        studyAchievementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.history_record_view, "method 'onViewClicked'");
        historyRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_kids_amusement_park, "method 'onViewClicked'");
        ivKidsAmusementParkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sync_school_course, "method 'onViewClicked'");
        ivSyncSchoolCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Marked CallSuper: a subclass that overrides unbind() must call this version. Otherwise the
     * activity keeps its view references and every listener stays attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the method clear this.target first and still null the activity's
        // fields through the copy.
        LandMainActivity target = this.target;
        // A second call finds this.target null and throws IllegalStateException instead of doing
        // nothing. Nulling the field right after the check is what makes unbind() one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared."); this.target = null;

        // Nulling the activity's fields lets the view tree be released even if the activity object
        // stays alive. Activity code that reads these fields after unbind() sees null. The
        // optional scrollview and bgSrollview are nulled the same way whether or not they were
        // found.
        target.scrollview = null;
        target.bgSrollview = null;
        target.layoutRoot = null;
        target.layoutMyBedRoom = null;
        target.layoutMyRestaurant = null;
        target.layoutMyStudyRoom = null;
        target.layoutMyLivingRoom = null;
        target.layoutMyOutdoors = null;
        target.layoutScrollviewChild = null;
        target.layoutChildinfo = null;
        target.layoutSroll = null;
        target.tvPlanName = null;
        target.layoutPlanInfo = null;
        target.ivSceneMybed = null;
        target.ivSceneMyRestaurant = null;
        target.ivSceneMyStudy = null;
        target.ivSceneMylivingRoom = null;
        target.ivSceneMyOutdoor = null;
        target.ivMasterCourse = null;
        target.ivEnglishCourse = null;
        target.ivGuoXueCourse = null;
        target.ivComprehensiveAbilityCourse = null;
        target.ivProgrammingCourse = null;
        target.layoutChangeAge = null;
        target.tvPlanAge = null;
        target.ivBackTop = null;
        target.ivMenu = null;
        target.ivChildPhoto = null;
        target.tvChildName = null;
        target.ivPlanJackLong = null;
        target.rvMyBedMorning = null;
        target.rvOutdoors = null;
        target.rvRestaurant = null;
        target.rvStudy = null;
        target.rvLivingRoom = null;
        target.rvHotChoice = null;
        target.ivHotChoiceTab = null;
        target.rlHotChoiceView = null;
        target.rvNewOnline = null;
        target.ivNewOnlineTab = null;
        target.rlNewOnlineView = null;
        target.rvCognitiveCard = null;
        target.rvCognitiveBook = null;
        target.rvMasterCourse = null;
        target.rvEnglishCourse = null;
        target.rvGuoXueCourse = null;
        target.rvZongHeAbility = null;
        target.rvProgrammingCourse = null;
        target.ivParentClass = null;
        target.ivWormholeShop = null;
        target.layoutListBedRoom = null;
        target.layoutListLivingRoom = null;
        target.layoutListStudyRoom = null;
        target.layoutListOutdoors = null;
        target.layoutListRestaurant = null;
        target.layoutAdvertBanner = null;
        target.layoutMasterCourseTab = null;
        target.layoutGuoXueCourseTab = null;
        target.layoutEnglishCourseTab = null;
        target.layoutAbilityCourseTab = null;
        target.layoutProgrammingTab = null;
        target.scanCodeView = null;
        target.messageView = null;
        target.parentCenterView = null;
        target.ivHeaddressBg = null;
        target.ivVipPlan = null;
        target.ivBigShot = null;
        target.ivWormholeClass = null;
        target.ivParentsColleage = null;
        target.ivMyPurchased = null;
        target.ivBanner_1 = null;
        target.ivBanner_2 = null;
        target.ivBanner_3 = null;
        target.tvStarsNum = null;
        target.ivRedMessageDot = null;

        // Each stored view came from a required lookup, so none is null here and no null check is
        // needed. Removing the listener drops the anonymous object that holds the activity, and
        // nulling the field drops this binder's hold on the view.
        ivSceneMybedView.setOnClickListener(null);
        ivSceneMybedView = null;
        ivSceneRestaurantView.setOnClickListener(null);
        ivSceneRestaurantView = null;
        ivSceneMystudyView.setOnClickListener(null);
        ivSceneMystudyView = null;
        ivSceneMylivingroomView.setOnClickListener(null);
        ivSceneMylivingroomView = null;
        ivSceneMyoutdoorView.setOnClickListener(null);
        ivSceneMyoutdoorView = null;
        ivMasterCourseView.setOnClickListener(null);
        ivMasterCourseView = null;
        ivEnglishCourseView.setOnClickListener(null);
        ivEnglishCourseView = null;
        ivGuoxueCourseView.setOnClickListener(null);
        ivGuoxueCourseView = null;
        ivComprehensiveAbilityCourseView.setOnClickListener(null);
        ivComprehensiveAbilityCourseView = null;
        ivProgrammingCourseView.setOnClickListener(null);
        ivProgrammingCourseView = null;
        changeAgeLevelView.setOnClickListener(null);
        changeAgeLevelView = null;
        ivBackTopView.setOnClickListener(null);
        ivBackTopView = null;
        ivMenuView.setOnClickListener(null);
        ivMenuView = null;
        ivChildPhotoView.setOnClickListener(null);
        ivChildPhotoView = null;
        ivHotChoiceTabView.setOnClickListener(null);
        ivHotChoiceTabView = null;
        ivNewOnlineTabView.setOnClickListener(null);
        ivNewOnlineTabView = null;
        ivParentClassView.setOnClickListener(null);
        ivParentClassView = null;
        ivWormholeShopView.setOnClickListener(null);
        ivWormholeShopView = null;
        // The bare scanCodeView here is this binder's field. target.scanCodeView was already
        // nulled above, but the view is still reachable through this field for listener removal.
        scanCodeView.setOnClickListener(null);
        scanCodeView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        parentCenterView.setOnClickListener(null);
        parentCenterView = null;
        ivVipPlanView.setOnClickListener(null);
        ivVipPlanView = null;
        ivBigShotView.setOnClickListener(null);
        ivBigShotView = null;
        ivWormholeClassView.setOnClickListener(null);
        ivWormholeClassView = null;
        ivParentsColleageView.setOnClickListener(null);
        ivParentsColleageView = null;
        ivMyPurchasedView.setOnClickListener(null);
        ivMyPurchasedView = null;
        ivBanner1View.setOnClickListener(null);
        ivBanner1View = null;
        ivBanner2View.setOnClickListener(null);
        ivBanner2View = null;
        ivBanner3View.setOnClickListener(null);
        ivBanner3View = null;
        // These views have no activity field, so this is the only place their listeners are
        // removed.
        ivSpaceshipView.setOnClickListener(null);
        ivSpaceshipView = null;
        rlPlanView.setOnClickListener(null);
        rlPlanView = null;
        ivEnglishCourseTabView.setOnClickListener(null);
        ivEnglishCourseTabView = null;
        ivMasterCourseTabView.setOnClickListener(null);
        ivMasterCourseTabView = null;
        ivGuoxueCourseTabView.setOnClickListener(null);
        ivGuoxueCourseTabView = null;
        ivComprehensiveAbilityTabView.setOnClickListener(null);
        ivComprehensiveAbilityTabView = null;
        ivProgrammingTabView.setOnClickListener(null);
        ivProgrammingTabView = null;
        studyAchievementView.setOnClickListener(null);
        studyAchievementView = null;
        historyRecordView.setOnClickListener(null);
        historyRecordView = null;
        ivKidsAmusementParkView.setOnClickListener(null);
        ivKidsAmusementParkView = null;
        ivSyncSchoolCourseView.setOnClickListener(null);
        ivSyncSchoolCourseView = null;
    }
}
