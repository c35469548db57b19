/*
 * Runs the landscape home screen. initData builds five scene rows, hot and new course grids,
 * cognitive card and book rows and five subject rows, and binds each adapter to a list field that
 * is later cleared and refilled in place; it then starts the requests whose presenter callbacks
 * (reqLandPlanDetail, reqHomeAllAdwareData, reqWormholeStarData, reqIsHaveUnReadMsg) fill those
 * lists and views. One horizontal scroll view carries every section, and its listener drags a
 * touch-locked background scroll view along in proportion, toggles the back-to-top and menu
 * buttons, and highlights the scene whose section sits in the middle band of the screen. Taps from
 * the page and from the popup menu share one handler that checks for fast clicks, the network and
 * optBefore before it opens the matching screen. Home adverts are shown one at a time as popups
 * taken from the head of adwareListBeans, and EventBus events reload the plan, switch the age
 * level or open the shop.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.helper.CommonAdvertBannerHelper;
import com.belriza.chongdong.helper.HandlePageJumpTypeHelper;
import com.belriza.chongdong.net.UrlConfig;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.DensityUtil;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.amusementpark.activity.KidsAmusementParkActivity;
import com.belriza.chongdong.view.enlightenment.AdBannerClickBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;
import com.belriza.chongdong.view.enlightenment.LandHomeAdBannerClickBean;
import com.belriza.chongdong.view.enlightenment.WormholeStarBean;
import com.belriza.chongdong.view.landplan.HomeCognitiveCardBookBean;
import com.belriza.chongdong.view.landplan.LandPlanDetailBean;
import com.belriza.chongdong.view.landplan.adapter.BedRoomListAdapter;
import com.belriza.chongdong.view.landplan.adapter.HomeCognitiveBookAdapter;
import com.belriza.chongdong.view.landplan.adapter.HomeCognitiveCardAdapter;
import com.belriza.chongdong.view.landplan.adapter.HomeCourseTypeAdapter;
import com.belriza.chongdong.view.landplan.adapter.MyNewOnlineCourseAdapter;
import com.belriza.chongdong.view.login.activity.CommenWebviewActivity;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.parent.UnReadMsgBean;
import com.belriza.chongdong.view.parent.activity.MyChildrenInfoActivity;
import com.belriza.chongdong.view.parent.activity.ScanQrActivity;
import com.belriza.chongdong.view.parent.activity.SysMsgActivity;
import com.belriza.chongdong.view.plan.PayResultContentBean;
import com.belriza.chongdong.view.plan.activity.PlanGoodsDetailActivity;
import com.belriza.chongdong.view.shop.activity.WormholeShopActivity;
import com.belriza.chongdong.weight.AlwaysMarqueeTextView;
import com.belriza.chongdong.weight.CustomHorizontalScrollView;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.belriza.chongdong.weight.CustomRoundImageView;
import com.belriza.chongdong.weight.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @class describe 横屏-主页面（启动页之后的首页）
 * Written after the older landscape home LandPlanActivity: same presenter, requests and events; what the
 * two do alike lives in LandHomeActivity.
 */
public class LandMainActivity extends LandHomeActivity {
    //扫码结果（ScanQrActivity 以 145 作为 resultCode 返回）
    private static final int REQUEST_SCAN_CODE = 145;

    /**
     * Set only by reqIsHaveUnReadMsg and passed on to ParentCenterActivity. It stays false until a
     * successful unread-count reply reports at least one message.
     */
    private boolean isUnReadNotice = false;
    @Nullable
    @BindView(R.id.scrollview)
    CustomHorizontalScrollView scrollview;
    @Nullable
    @BindView(R.id.bgSrollview)
    CustomHorizontalScrollView bgSrollview;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.layout_myBedRoom)
    LinearLayout layoutMyBedRoom;
    @BindView(R.id.layout_restaurant)
    LinearLayout layoutMyRestaurant;
    @BindView(R.id.layout_myStudyRoom)
    LinearLayout layoutMyStudyRoom;
    @BindView(R.id.layout_myLivingRoom)
    LinearLayout layoutMyLivingRoom;
    @BindView(R.id.layout_myOutdoors)
    LinearLayout layoutMyOutdoors;
    @BindView(R.id.layout_scrollview_child)
    LinearLayout layoutScrollviewChild;
    @BindView(R.id.layout_childinfo)
    RelativeLayout layoutChildinfo;
    @BindView(R.id.layout_sroll)
    LinearLayout layoutSroll;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.layout_plan_info)
    RelativeLayout layoutPlanInfo;
    @BindView(R.id.iv_scene_mybed)
    ImageView ivSceneMybed;
    @BindView(R.id.iv_scene_restaurant)
    ImageView ivSceneMyRestaurant;
    @BindView(R.id.iv_scene_mystudy)
    ImageView ivSceneMyStudy;
    @BindView(R.id.iv_scene_mylivingroom)
    ImageView ivSceneMylivingRoom;
    @BindView(R.id.iv_scene_myoutdoor)
    ImageView ivSceneMyOutdoor;
    @BindView(R.id.iv_master_course)
    ImageView ivMasterCourse;
    @BindView(R.id.iv_english_course)
    ImageView ivEnglishCourse;
    @BindView(R.id.iv_guoxue_course)
    ImageView ivGuoXueCourse;
    @BindView(R.id.iv_comprehensive_ability_course)
    ImageView ivComprehensiveAbilityCourse;
    @BindView(R.id.iv_programming_course)
    ImageView ivProgrammingCourse;
    @BindView(R.id.change_age_level_view)
    LinearLayout layoutChangeAge;
    @BindView(R.id.tv_plan_age)
    TextView tvPlanAge;
    @BindView(R.id.iv_backTop)
    ImageView ivBackTop;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_child_photo)
    ImageView ivChildPhoto;
    @BindView(R.id.tv_child_name)
    AlwaysMarqueeTextView tvChildName;
    @BindView(R.id.iv_plan_jacklong)
    ImageView ivPlanJackLong;
    @BindView(R.id.rv_myBedMorning)
    RecyclerView rvMyBedMorning;
    @BindView(R.id.rv_outdoors)
    RecyclerView rvOutdoors;
    @BindView(R.id.rv_restaurant)
    RecyclerView rvRestaurant;
    @BindView(R.id.rv_study)
    RecyclerView rvStudy;
    @BindView(R.id.rv_living_room)
    RecyclerView rvLivingRoom;
    @BindView(R.id.rv_hot_choice)
    RecyclerView rvHotChoice;
    @BindView(R.id.iv_hot_choice_tab)
    ImageView ivHotChoiceTab;
    @BindView(R.id.rl_hot_choice_view)
    LinearLayout rlHotChoiceView;
    @BindView(R.id.rv_new_online)
    RecyclerView rvNewOnline;
    @BindView(R.id.iv_new_online_tab)
    ImageView ivNewOnlineTab;
    @BindView(R.id.rl_new_online_view)
    LinearLayout rlNewOnlineView;
    @BindView(R.id.rv_cognitive_card)
    RecyclerView rvCognitiveCard;
    @BindView(R.id.rv_cognitive_book)
    RecyclerView rvCognitiveBook;
    @BindView(R.id.rv_master_course)
    RecyclerView rvMasterCourse;
    @BindView(R.id.rv_english_course)
    RecyclerView rvEnglishCourse;
    @BindView(R.id.rv_guoxue_course)
    RecyclerView rvGuoXueCourse;
    @BindView(R.id.rv_ability_course)
    RecyclerView rvZongHeAbility;
    @BindView(R.id.rv_programming_course)
    RecyclerView rvProgrammingCourse;
    @BindView(R.id.iv_parent_class)
    ImageView ivParentClass;
    @BindView(R.id.iv_wormhole_shop)
    ImageView ivWormholeShop;
    @BindView(R.id.layout_list_bed_room)
    ConstraintLayout layoutListBedRoom;
    @BindView(R.id.layout_list_living_room)
    ConstraintLayout layoutListLivingRoom;
    @BindView(R.id.layout_list_study_room)
    ConstraintLayout layoutListStudyRoom;
    @BindView(R.id.layout_list_outdoors)
    ConstraintLayout layoutListOutdoors;
    @BindView(R.id.layout_list_restaurant)
    ConstraintLayout layoutListRestaurant;
    @BindView(R.id.layout_advert_banner)
    RelativeLayout layoutAdvertBanner;
    @BindView(R.id.layout_master_course_tab)
    RelativeLayout layoutMasterCourseTab;
    @BindView(R.id.layout_guoxue_course_tab)
    RelativeLayout layoutGuoXueCourseTab;
    @BindView(R.id.layout_english_course_tab)
    RelativeLayout layoutEnglishCourseTab;
    @BindView(R.id.layout_comprehensive_ability_tab)
    RelativeLayout layoutAbilityCourseTab;
    @BindView(R.id.layout_programming_tab)
    RelativeLayout layoutProgrammingTab;
    @BindView(R.id.scan_code_view)
    LinearLayout scanCodeView;
    @BindView(R.id.message_view)
    LinearLayout messageView;
    @BindView(R.id.parent_center_view)
    LinearLayout parentCenterView;
    @BindView(R.id.iv_headdress_bg)
    ImageView ivHeaddressBg;
    @BindView(R.id.iv_vip_plan)
    ImageView ivVipPlan;
    @BindView(R.id.iv_big_shot)
    ImageView ivBigShot;
    @BindView(R.id.iv_wormhole_class)
    ImageView ivWormholeClass;
    @BindView(R.id.iv_parents_colleage)
    ImageView ivParentsColleage;
    @BindView(R.id.iv_my_purchased)
    ImageView ivMyPurchased;
    @BindView(R.id.iv_banner_1)
    CustomRoundImageView ivBanner_1;
    @BindView(R.id.iv_banner_2)
    CustomRoundImageView ivBanner_2;
    @BindView(R.id.iv_banner_3)
    CustomRoundImageView ivBanner_3;
    @BindView(R.id.tv_stars_num)
    TextView tvStarsNum;
    @BindView(R.id.icon_message_red_dot)
    ImageView ivRedMessageDot;

    /**
     * Reusable buffer for getLocationOnScreen in the scroll listener, so that no array is
     * allocated on every scroll callback; index 0 holds the on-screen x of the section being
     * tested.
     */
    private int[] location = new int[2];
    /**
     * The screen band that counts as "current scene" runs from 30% to 60% of the screen width, so
     * with a 2000 px screen it is x 600..1200. Both ends are computed once, when the activity
     * object is built.
     */
    float leftSide = (float) (ScreenUtils.getScreenWidth() * 0.3);
    float rightSide = (float) (ScreenUtils.getScreenWidth() * 0.6);

    /**
     * Left offsets of the five scene sections inside the scroll content, filled by getScrollAttr.
     * They stay 0 until the first plan has been laid out, so until then a scene tap scrolls back
     * to the start.
     */
    private int bedRoomDistance, restaurantDistance, studyRoomDistance, livingRoomDistance, outdoorsDistance;
    /**
     * Maximum scroll range of the front scroll view and of the background scroll view, filled by
     * getScrollAttr. The listener skips the background sync while srollviewWidth is 0, which also
     * avoids dividing by zero before the first layout.
     */
    private int srollviewWidth, bgSrollviewWidth;
    /**
     * True while scrollToPosition animates towards a tapped scene. It stops the scroll listener
     * from re-selecting the scenes the animation passes over, and both animator callbacks reset
     * it.
     */
    private boolean isUserSelectOnclick;
    /**
     * Plan SKU id taken from the latest plan detail in setData, sent as goods_sku_id to the
     * all-courses and week-plan screens.
     */
    private String planSkuid;

    /**
     * Built lazily by the first showMenuItems call and reused afterwards; tvPopupPlanAge is the
     * age label inside it, which setData keeps in step with tvPlanAge once the menu exists.
     */
    private CustomPopupWindow popupMenu;
    private TextView tvPopupPlanAge;

    //场景：卧室、餐厅、书房、客厅、户外
    private BedRoomListAdapter bedRoomAdapter, restaurantAdapter, studyAdapter, livingRoomAdapter, outdoorsAdapter;
    /**
     * Each list is the same object its adapter was built with. setData clears and refills it
     * rather than replacing it, so the adapter and its click listener keep seeing current items.
     */
    private List<LandPlanDetailBean.SenceBean.InfoBean> bedRoomBeans, restaurantBeans, studyBeans, livingRoomBeans, outdoorsBeans;

    private List<HomeCognitiveCardBookBean> hotChoiceListBeans;
    private HomeCourseTypeAdapter hotChoiceAdapter;

    private List<HomeCognitiveCardBookBean> newOnlineListBeans;
    private MyNewOnlineCourseAdapter newOnlineCourseAdapter;

    /**
     * Cognitive card and book rows are copied whole from the plan detail, unlike the scene rows,
     * which are capped at six.
     */
    private List<HomeCognitiveCardBookBean> cognitiveCardBeans, cognitiveBookBeans;
    private HomeCognitiveCardAdapter cognitiveCardAdapter;
    private HomeCognitiveBookAdapter cognitiveBookAdapter;

    //学科：大咖 82、英语 87、国学 89、综合能力 88、编程 86
    private List<HomeCognitiveCardBookBean> masterCourseBeans, englishCourseBeans, guoXueCourseBeans, abilityCourseBeans, programmingCourseBeans;
    private HomeCourseTypeAdapter masterCourseAdapter, englishCourseAdapter, guoXueCourseAdapter, abilityCourseAdapter, programmingCourseAdapter;

    /**
     * Latest plan detail; null until the first reqLandPlanDetail callback, and the plan and
     * all-courses taps return early while it is null.
     */
    private LandPlanDetailBean landPlanDetailBean;
    /**
     * Main-thread handler, created with the activity, used for the delayed layout read in
     * getScrollAttr and the 300 ms deferral after an advert popup is tapped.
     */
    private Handler handler = new Handler();

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void initData() {
        SPUtils.put(Global.mContext, "SOFTWARE_MODE", 2);
        // The order matters: createScenes fills scencs before anything calls selectScene, and
        // every init* call binds its adapter to an empty list before any request can answer and
        // fill it.
        createScenes();
        initScenes();
        initHotChoiceList();
        initNewOnline();
        initCognitive();
        initSubjects();
        initPlanAnimal(ivPlanJackLong);
        // Attaches the scroll listener only after the scene list exists, because the listener
        // indexes scencs in step with the section layouts.
        setScrollviewStatus();
        bindMusicService();

        // Without a network the screen switches to the retry state and sends no requests at all;
        // user info is requested only for a logged-in user, while version info and plan detail are
        // always requested.
        showContent();
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            showRetry();
        } else {
            startLoading();
            if (isLogin()) {
                reqMe();
            }
            reqVersionInfo();
            reqLandPlanDetail();
            handleIntent();
        }
    }

    /**
     * Rebuilds a target screen from the extras of a deep-link intent whose flag is "deepLink".
     * Missing int extras fall back to 0, so an intent without jumpType lands in the default
     * branch.
     */
    protected void deepLink() {
        if ("deepLink".equals(getIntent().getStringExtra("flag"))) {
            int jump_type = getIntent().getIntExtra("jumpType", 0);
            int is_pack = getIntent().getIntExtra("is_pack", 0);
            int pack_goods_id = getIntent().getIntExtra("pack_goods_id", 0);
            String goods_course_id = getIntent().getStringExtra("goods_course_id");
            String is_plan = getIntent().getStringExtra("is_plan");
            int code_type = getIntent().getIntExtra("code_type", 0);
            int lesson_id = getIntent().getIntExtra("lesson_id", 0);
            int code_id = getIntent().getIntExtra("code_id", 0);
            LogUtils.e("deeplink", jump_type + "&" + is_pack + "&" + pack_goods_id + "&" + is_plan + "&" + code_type);

            Intent deepIntent = new Intent();
            deepIntent.putExtra("is_pack", is_pack);
            deepIntent.putExtra("pack_goods_id", pack_goods_id);
            // 链接未带 is_plan 时按非计划课程打开（播放页按数字解析该值）
            deepIntent.putExtra("is_plan", is_plan == null ? "0" : is_plan);
            deepIntent.putExtra("goods_course_id", goods_course_id);
            // jumpType 1 opens the music player, and jumpType 2 opens the video list with the
            // shared extras; any other value goes to the scan-code course screen. That screen gets
            // a brand-new intent, so is_pack, pack_goods_id, is_plan and goods_course_id are not
            // carried over to it.
            switch (jump_type) {
                case 1:
                    deepIntent.putExtra("jump_type", 1);
                    deepIntent.setClass(this, LandMusicPlayerActivity.class);
                    break;
                case 2:
                    deepIntent.setClass(this, LandVideoListActivity.class);
                    break;
                default:
                    // Without a code_type there is nothing to open, so the method returns before
                    // the login check and starts no activity.
                    if (code_type == 0) {
                        return;
                    }
                    // 扫码课程链接：课程 / 学科
                    deepIntent = scanCodeStudyIntent(code_type + "", lesson_id + "", code_id + "");
                    break;
            }

            // A logged-out user is sent to login instead, and the deep-link target is not kept for
            // afterwards.
            if (isLogin()) {
                startActivity(deepIntent);
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    /**
     * Packs the three ids as strings under the scan-code course screen's keys. Callers pass "" for
     * the id that does not apply, for example codeType "2" passes the scanned code as lessonId and
     * an empty codeId.
     */
    private Intent scanCodeStudyIntent(String codeType, String lessonId, String codeId) {
        Intent intent = new Intent(this, ScanCodeStudyCourseActivity.class);
        intent.putExtra(ScanCodeStudyCourseActivity.KEY_CODE_TYPE, codeType);
        intent.putExtra(ScanCodeStudyCourseActivity.KEY_LESSON_ID, lessonId);
        intent.putExtra(ScanCodeStudyCourseActivity.KEY_CODE_ID, codeId);
        return intent;
    }

    /**
     * 支付结果（PAY_RESULT_CONTENT）：打开已购的歌曲
     */
    @Override
    protected void openPayResultContent(PayResultContentBean payResultContentBean) {
        // Opens the bought song in the music player with jump_type 1, the same value the deep-link
        // music branch uses, and is_plan fixed to "0".
        Intent intent = new Intent(getActivity(), LandMusicPlayerActivity.class);
        intent.putExtra("id", payResultContentBean.getList().getId() + "");
        intent.putExtra("goods_course_id", payResultContentBean.getList().getGoods_sku_id() + "");
        intent.putExtra("song_type", payResultContentBean.getList().getSong_type() + "");
        intent.putExtra("jump_type", 1);
        intent.putExtra("is_plan", "0");
        startActivity(intent);
    }

    /**
     * 获取用户信息
     */
    public void reqMe() {
        // Sent with an empty parameter map.
        landPlanPresenter.reqMe(new HashMap<>());
    }

    /**
     * The menu popup items carry the same view ids as the page buttons, so showMenuItems routes
     * them through this same switch.
     */
    @OnClick({R.id.iv_scene_mybed, R.id.iv_scene_restaurant, R.id.iv_scene_mystudy, R.id.iv_scene_mylivingroom,
            R.id.iv_scene_myoutdoor, R.id.iv_master_course, R.id.iv_english_course, R.id.iv_guoxue_course,
            R.id.iv_comprehensive_ability_course, R.id.iv_programming_course, R.id.change_age_level_view,
            R.id.iv_backTop, R.id.iv_menu, R.id.iv_child_photo, R.id.iv_hot_choice_tab, R.id.iv_new_online_tab,
            R.id.iv_parent_class, R.id.iv_wormhole_shop, R.id.scan_code_view, R.id.message_view,
            R.id.parent_center_view, R.id.iv_vip_plan, R.id.iv_big_shot, R.id.iv_wormhole_class,
            R.id.iv_parents_colleage, R.id.iv_my_purchased, R.id.iv_banner_1, R.id.iv_banner_2, R.id.iv_banner_3,
            R.id.iv_spaceship, R.id.rl_plan_view, R.id.iv_english_course_tab, R.id.iv_master_course_tab,
            R.id.iv_guoxue_course_tab, R.id.iv_comprehensive_ability_tab, R.id.iv_programming_tab,
            R.id.study_achievement_view, R.id.history_record_view, R.id.iv_kids_amusement_park,
            R.id.iv_sync_school_course})
    public void onViewClicked(View view) {
        // Proceeds only when AppTools.isFastClick(200) returns true, so a repeat tap inside the
        // guard window is dropped before the network and optBefore checks run.
        if (!AppTools.isFastClick(200)) return;

        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            ToastUtil.showToast(getResources().getString(R.string.text_netError));
            return;
        }

        if (!optBefore()) {
            return;
        }

        // The five scene taps mark the scroll as user-driven, highlight the scene at once and
        // animate to its stored offset. The numbers 0..4 match the order of scencs and of the
        // section array in the scroll listener.
        switch (view.getId()) {
            case R.id.iv_scene_mybed://卧室
                isUserSelectOnclick = true;
                selectScene(0);
                scrollToPosition(bedRoomDistance, 0);
                break;
            case R.id.iv_scene_restaurant://餐厅
                isUserSelectOnclick = true;
                selectScene(1);
                scrollToPosition(restaurantDistance, 0);
                break;
            case R.id.iv_scene_mystudy://书房
                isUserSelectOnclick = true;
                selectScene(2);
                scrollToPosition(studyRoomDistance, 0);
                break;
            case R.id.iv_scene_mylivingroom://客厅
                isUserSelectOnclick = true;
                selectScene(3);
                scrollToPosition(livingRoomDistance, 0);
                break;
            case R.id.iv_scene_myoutdoor://户外
                isUserSelectOnclick = true;
                selectScene(4);
                scrollToPosition(outdoorsDistance, 0);
                break;
            // Every subject entry opens the same room screen and differs only in the category id
            // string, using the ids that setData matches when it sorts the subject lists.
            case R.id.iv_master_course:
            case R.id.iv_master_course_tab:
            case R.id.iv_big_shot://大咖
                startActivity(new Intent(this, WormholeRoomActivity.class).putExtra("id", "82"));
                break;
            case R.id.iv_english_course:
            case R.id.iv_english_course_tab:
                startActivity(new Intent(this, WormholeRoomActivity.class).putExtra("id", "87"));
                break;
            case R.id.iv_guoxue_course:
            case R.id.iv_guoxue_course_tab:
                startActivity(new Intent(this, WormholeRoomActivity.class).putExtra("id", "89"));
                break;
            case R.id.iv_comprehensive_ability_course:
            case R.id.iv_comprehensive_ability_tab:
                startActivity(new Intent(this, WormholeRoomActivity.class).putExtra("id", "88"));
                break;
            case R.id.iv_programming_course:
            case R.id.iv_programming_tab:
                startActivity(new Intent(this, WormholeRoomActivity.class).putExtra("id", "86"));
                break;
            case R.id.iv_wormhole_class://虫洞课堂：全部课程
                // The week and day come from the nested plan_info of the last plan detail; nothing
                // opens until that detail has arrived.
                if (landPlanDetailBean == null) return;
                Intent allCourseIntent = new Intent(this, LandHomeAllCourseActivity.class);
                allCourseIntent.putExtra("goods_sku_id", "" + planSkuid);
                allCourseIntent.putExtra("age_id", "" + ageId);
                allCourseIntent.putExtra("week", "" + landPlanDetailBean.getPlan_info().getPlan_info().getWeek());
                allCourseIntent.putExtra("day", "" + landPlanDetailBean.getPlan_info().getPlan_info().getDay());
                startActivity(allCourseIntent);
                break;
            case R.id.iv_hot_choice_tab:
                Intent hotChoiceTagIntent = new Intent(this, HomeTypeCourseListActivity.class);
                hotChoiceTagIntent.putExtra(HomeTypeCourseListActivity.TAB_KEY, HomeTypeCourseListActivity.TAB_HOT_CHOICE);
                startActivity(hotChoiceTagIntent);
                break;
            case R.id.iv_new_online_tab:
                Intent newOnlineIntent = new Intent(this, HomeTypeCourseListActivity.class);
                newOnlineIntent.putExtra(HomeTypeCourseListActivity.TAB_KEY, HomeTypeCourseListActivity.TAB_NEW_ONLINE);
                startActivity(newOnlineIntent);
                break;
            case R.id.iv_parent_class:
            case R.id.iv_parents_colleage://家长学院
                Intent collegeIntent = new Intent(getActivity(), CommenWebviewActivity.class);
                collegeIntent.putExtra("id", "PARENT_UNIVERSITY");
                collegeIntent.putExtra("url", UrlConfig.H5_PARENT_UNIVERSITY_HOME);
                startActivity(collegeIntent);
                break;
            case R.id.iv_wormhole_shop://虫洞商城（令牌经事件79返回）
                reqAroundShopToken();
                break;
            case R.id.iv_menu:
                showMenuItems(layoutRoot, ivMenu);
                break;
            case R.id.scan_code_view:
                // The result is read in onActivityResult, which needs the scanner to answer with
                // 145 as both request and result code.
                startActivityForResult(new Intent(getActivity(), ScanQrActivity.class), REQUEST_SCAN_CODE);
                break;
            case R.id.message_view:
                startActivity(new Intent(getActivity(), SysMsgActivity.class));
                break;
            case R.id.parent_center_view:
                if (isLogin()) {
                    Intent intentParentCenter = new Intent(this, ParentCenterActivity.class);
                    intentParentCenter.putExtra("isUnReadNotice", isUnReadNotice);
                    startActivity(intentParentCenter);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.iv_my_purchased:
                Intent purchasedIntent = new Intent(getActivity(), PurchasedStudyHistoryActivity.class);
                purchasedIntent.putExtra(PurchasedStudyHistoryActivity.KEY_TAB, PurchasedStudyHistoryActivity.TAB_STUDY_CENTER);
                startActivity(purchasedIntent);
                break;
            case R.id.history_record_view:
                Intent historyIntent = new Intent(getActivity(), PurchasedStudyHistoryActivity.class);
                historyIntent.putExtra(PurchasedStudyHistoryActivity.KEY_TAB, PurchasedStudyHistoryActivity.TAB_HISTORY_RECORD);
                startActivity(historyIntent);
                break;
            case R.id.study_achievement_view:
                Intent achievementIntent = new Intent(getActivity(), PurchasedStudyHistoryActivity.class);
                achievementIntent.putExtra(PurchasedStudyHistoryActivity.KEY_TAB, PurchasedStudyHistoryActivity.TAB_STUDY_ACHIEVEMENT);
                startActivity(achievementIntent);
                break;
            case R.id.rl_plan_view:
                // After opening the week plan, this also posts event 238 with the current age id,
                // which onMsgReceiver handles by reloading the plan for that age.
                if (landPlanDetailBean == null) return;
                Intent intentWeek = new Intent(this, LandWeekPlanActivity.class);
                intentWeek.putExtra("goods_sku_id", "" + planSkuid);
                intentWeek.putExtra("age_id", "" + ageId);
                intentWeek.putExtra("week", "" + landPlanDetailBean.getPlan_info().getPlan_info().getWeek());
                intentWeek.putExtra("day", "" + landPlanDetailBean.getPlan_info().getPlan_info().getDay());
                startActivity(intentWeek);

                Bundle bundle = new Bundle();
                bundle.putString("age_id", "" + ageId);
                EventBus.getDefault().post(new BaseEvent<Bundle>(238, bundle));
                break;
            case R.id.iv_child_photo:
                startActivity(new Intent(getActivity(), MyChildrenInfoActivity.class));
                break;
            case R.id.iv_spaceship:
            case R.id.iv_vip_plan:
                startActivity(new Intent(this, PlanGoodsDetailActivity.class));
                break;
            case R.id.iv_banner_1:
                // Banner numbers are 1-based and match the order setAdvertBanner filled
                // landHomeAdBannerClickBeans in.
                setLandHomeBannerClick(1);
                break;
            case R.id.iv_banner_2:
                setLandHomeBannerClick(2);
                break;
            case R.id.iv_banner_3:
                setLandHomeBannerClick(3);
                break;
            case R.id.iv_backTop:
                scrollToPosition(0, 0);
                break;
            case R.id.change_age_level_view:
                showChangePlan();
                break;
            case R.id.iv_kids_amusement_park:
                KidsAmusementParkActivity.startKidsAmusementParkActivity(getActivity());
                break;
            case R.id.iv_sync_school_course:
                startActivity(new Intent(getActivity(), LandSchoolSyncCourseActivity.class));
                break;
        }
    }

    /**
     * Only a reply with code 0 changes anything; any other code leaves the red dot and
     * isUnReadNotice as they were.
     */
    @Override
    public void reqIsHaveUnReadMsg(UnReadMsgBean unReadMsgBean) {
        if (unReadMsgBean.getCode() == 0) {
            if (unReadMsgBean.getData().getRead_num() > 0) {
                ivRedMessageDot.setVisibility(View.VISIBLE);
                isUnReadNotice = true;
            } else {
                ivRedMessageDot.setVisibility(View.GONE);
                isUnReadNotice = false;
            }
        }
    }

    /**
     * The install request code is handled first, whatever the result code. A scan is handled only
     * when the scanner reported success with code 145 and sent data back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GET_UNKNOWN_APP_SOURCES) {
            installProcess(outputFile);
        } else if (requestCode == REQUEST_SCAN_CODE && resultCode == REQUEST_SCAN_CODE && data != null) {
            handleScanResult(data.getStringExtra(ScanQrActivity.KEY_SCAN_CODE_RESULT_TYPE),
                    data.getStringExtra(ScanQrActivity.KEY_SCAN_CODE_RESULT));
        }
    }

    /**
     * 扫码结果：课程二维码进入扫码学习页
     */
    private void handleScanResult(String type, String code) {
        // Both the type and the code must be non-empty. Unknown types open nothing. The four known
        // types map to code types "1" to "4", and only the small-lesson type passes the code as a
        // lesson id; the others pass it as a code id.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(code)) {
            return;
        }
        switch (type) {
            case "SCAN_CODE_TYPE_OPEN_COURSE"://免费公开课
                startActivity(scanCodeStudyIntent("1", "", code));
                break;
            case "SCAN_CODE_TYPE_STUDY_COURSE"://小课
                startActivity(scanCodeStudyIntent("2", code, ""));
                break;
            case "course_package"://课程包
                startActivity(scanCodeStudyIntent("3", "", code));
                break;
            case "course"://课堂
                startActivity(scanCodeStudyIntent("4", "", code));
                break;
        }
    }

    /**
     * Shows the plan block and highlights the first scene before refreshing the child header and
     * then all lists from the new detail.
     */
    @Override
    public void reqLandPlanDetail(LandPlanDetailBean landPlanDetailBean) {
        this.landPlanDetailBean = landPlanDetailBean;
        layoutPlanInfo.setVisibility(View.VISIBLE);
        selectScene(0);
        intChildInfo();
        setData(landPlanDetailBean);
    }

    /**
     * Holds at most three click beans, one per visible top banner, in banner order;
     * setAdvertBanner rebuilds it on each advert reply.
     */
    private List<LandHomeAdBannerClickBean> landHomeAdBannerClickBeans = new ArrayList<>();

    /**
     * The same adverts are appended to adwareListBeans, which acts as the popup queue, and are
     * also laid out as banners. The popup chain starts only if the queue is non-empty.
     */
    @Override
    public void reqHomeAllAdwareData(HomeAllAdwareBean homeAllAdwareBean) {
        List<HomeAllAdwareBean.ActivitysBean> homeAllAdwareBeanList = homeAllAdwareBean.getActivitys();
        adwareListBeans.addAll(homeAllAdwareBeanList);
        setAdvertBanner(homeAllAdwareBeanList);
        isShowHomeAdPopup();
    }

    /**
     * 首页广告位：前三条广告显示在 iv_banner_1..3
     */
    private void setAdvertBanner(List<HomeAllAdwareBean.ActivitysBean> activitysBeans) {
        landHomeAdBannerClickBeans.clear();
        // Banner i shows advert i when it exists and is hidden otherwise. For example, two adverts
        // fill banners 1 and 2 and hide banner 3, and no adverts hide the whole banner row.
        CustomRoundImageView[] banners = {ivBanner_1, ivBanner_2, ivBanner_3};
        for (int i = 0; i < banners.length; i++) {
            if (i < activitysBeans.size()) {
                HomeAllAdwareBean.ActivitysBean activitysBean = activitysBeans.get(i);
                LandHomeAdBannerClickBean bannerClickBean = new LandHomeAdBannerClickBean();
                bannerClickBean.setCategoryId(activitysBean.getCategory_id());
                bannerClickBean.setUrl(activitysBean.getUrl());
                bannerClickBean.setUrl_title(activitysBean.getUrl_title());
                bannerClickBean.setGood_type(activitysBean.getGood_type());
                bannerClickBean.setActivity_url(activitysBean.getActivity_url());
                bannerClickBean.setActivity_type(activitysBean.getActivity_type());
                bannerClickBean.setAdvertId(activitysBean.getId());
                landHomeAdBannerClickBeans.add(bannerClickBean);
                banners[i].setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImage(getActivity(), banners[i], activitysBean.getCover());
            } else {
                banners[i].setVisibility(View.GONE);
            }
        }
        layoutAdvertBanner.setVisibility(landHomeAdBannerClickBeans.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void setLandHomeBannerClick(int position) {
        // The position is 1-based, so it is valid while position <= size. With two beans, tapping
        // banner 3 returns without reporting anything.
        if (landHomeAdBannerClickBeans.size() < position) {
            return;
        }
        // The click is first reported to the server by advert id, then the helper handles the jump
        // using the whole list and the 1-based position.
        Map par = new HashMap<>();
        par.put("adware_id", landHomeAdBannerClickBeans.get(position - 1).getAdvertId() + "");
        landPlanPresenter.reqAdwareClicks(par);

        CommonAdvertBannerHelper.setLandHomeBannerClickListener(getActivity(), landHomeAdBannerClickBeans, position);
    }

    /**
     * Keeps the star count both on screen and in preferences as a string. A null reply leaves the
     * previous value shown.
     */
    @Override
    public void reqWormholeStarData(WormholeStarBean wormholeStarBean) {
        if (wormholeStarBean != null) {
            int wormhole_star = wormholeStarBean.getStars();
            SPUtils.put(Global.mContext, "WORMHOLE_STARS_NUM", wormhole_star + "");
            tvStarsNum.setText(wormhole_star + "");
        }
    }

    /**
     * Entry point of the popup chain; each dismissal path removes the head advert and calls this
     * again until the queue is empty.
     */
    private void isShowHomeAdPopup() {
        if (adwareListBeans.size() > 0) {
            showHomeAdPopup();
        }
    }

    /**
     * Shows the advert at the head of adwareListBeans. Tapping the image dismisses the popup, and
     * 300 ms later it runs that advert's action; tapping close skips it. Either way the head is
     * removed and the next advert is shown. An advert without a cover is removed at once without
     * being shown.
     */
    private void showHomeAdPopup() {
        final CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(getActivity())
                .setContentView(R.layout.pop_home_ad_popup_land)
                .setwidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .setheight(LinearLayout.LayoutParams.MATCH_PARENT)
                .setFouse(true)
                .setTouchable(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.popup_anim_style)
                .builder();

        // Sets the screen alpha back to 1 whenever the popup closes, by any path.
        popupWindow.setOnDismissListener(() -> ScreenUtils.setScreentAlpha(getActivity(), 1f));

        ImageView ivAdPopup = (ImageView) popupWindow.getItemView(R.id.iv_popup_cover);
        ivAdPopup.setOnClickListener(view -> {
            popupWindow.dismiss();
            // The delay lets the dismiss finish before the action runs. If isFastClick(1000) or
            // optBefore rejects the action, the advert is not removed and no further popup is
            // shown.
            handler.postDelayed(() -> {
                if (AppTools.isFastClick(1000)) {
                    if (!optBefore()) {
                        return;
                    }
                    AdBannerClickBean adBannerClickBean = new AdBannerClickBean();
                    // The click bean is built from the head advert, index 0, which is the one this
                    // popup displayed, because only the head is ever shown.
                    adBannerClickBean.setCategoryId(adwareListBeans.get(0).getCategory_id());
                    adBannerClickBean.setUrl(adwareListBeans.get(0).getUrl());
                    adBannerClickBean.setAdvertId(adwareListBeans.get(0).getId());
                    adBannerClickBean.setUrl_title(adwareListBeans.get(0).getUrl_title());
                    adBannerClickBean.setName(adwareListBeans.get(0).getName());
                    adBannerClickBean.setActivity_type(adwareListBeans.get(0).getActivity_type());
                    adBannerClickBean.setActivity_url(adwareListBeans.get(0).getActivity_url());
                    adBannerClickBean.setGood_type(adwareListBeans.get(0).getGood_type());
                    setAdBannerClick(adBannerClickBean);
                    // Removing the head before calling isShowHomeAdPopup is what moves the queue
                    // forward; without it the same advert would pop up again.
                    if (adwareListBeans.size() > 0) {
                        adwareListBeans.remove(0);
                    }
                    isShowHomeAdPopup();
                }
            }, 300);
        });

        ImageView ivAdPopupClose = (ImageView) popupWindow.getItemView(R.id.iv_close);
        // Close is guarded by the same 1000 ms fast-click check as the image tap, so a rejected
        // close leaves the popup dismissed? no, it leaves it open and the queue unchanged.
        ivAdPopupClose.setOnClickListener(view -> {
            if (AppTools.isFastClick(1000)) {
                popupWindow.dismiss();
                if (adwareListBeans.size() > 0) {
                    adwareListBeans.remove(0);
                }
                isShowHomeAdPopup();
            }
        });

        // With no network the method returns before loading the cover, so this advert stays at the
        // head of the queue for the next call.
        if (popupWindow.isShowing()) return;
        // 是否有网络
        if (!NetworkUtil.isNetworkAvailable(getActivity())) return;
        // A non-empty cover is loaded as a bitmap and handed, with the image view and the popup,
        // to LandMainAdPopupTarget.
        if (!TextUtils.isEmpty(adwareListBeans.get(0).getCover())) {
            Glide.with(Global.mContext).load(adwareListBeans.get(0).getCover()).asBitmap()
                    .into(new LandMainAdPopupTarget(this, ivAdPopup, popupWindow));
        } else {
            // An advert without a cover is dropped and the next one is tried straight away, so a
            // queue of coverless adverts is drained with no popup.
            adwareListBeans.remove(0);
            isShowHomeAdPopup();
        }
    }

    /**
     * Checks optBefore a second time because the popup path reaches here after a delay, then
     * reports the click by advert id before the helper handles the jump.
     */
    private void setAdBannerClick(AdBannerClickBean adBannerClickBean) {
        if (!optBefore()) {
            return;
        }
        Map par = new HashMap<>();
        par.put("adware_id", adBannerClickBean.getAdvertId() + "");
        landPlanPresenter.reqAdwareClicks(par);

        CommonAdvertBannerHelper.setPopupClickListener(getActivity(), adBannerClickBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_land_main;
    }

    @Override
    protected RelativeLayout getLayoutRoot() {
        return layoutRoot;
    }

    /**
     * The order must match the scene numbers 0..4 used by onViewClicked and the section array in
     * the scroll listener: bed room, restaurant, study, living room, outdoors.
     */
    public void createScenes() {
        scencs.add(ivSceneMybed);
        scencs.add(ivSceneMyRestaurant);
        scencs.add(ivSceneMyStudy);
        scencs.add(ivSceneMylivingRoom);
        scencs.add(ivSceneMyOutdoor);
    }

    /**
     * 显示孩子基本信息
     */
    public void intChildInfo() {
        // For a logged-in user the avatar placeholder follows the stored gender: 1 uses the boy
        // icon, 2 the girl icon, anything else the default. The star count is then requested from
        // the server. A logged-out user gets a fixed icon, an empty name and "----" for the stars.
        if (isLogin()) {
            int gender = (int) SPUtils.get(Global.mContext, "GENDER", 0);
            String childPhoto = (String) SPUtils.get(Global.mContext, "CHILD_PHOT0", "");
            if (gender == 1) {
                ImageLoadUtils.loadImage(getActivity(), ivChildPhoto, childPhoto, R.mipmap.icon_photo_boy, R.mipmap.icon_photo_boy, true);
            } else if (gender == 2) {
                ImageLoadUtils.loadImage(getActivity(), ivChildPhoto, childPhoto, R.mipmap.icon_photo_girl, R.mipmap.icon_photo_girl, true);
            } else {
                ImageLoadUtils.loadImage(getActivity(), ivChildPhoto, childPhoto, R.mipmap.im_child_default, R.mipmap.im_child_default, true);
            }
            tvChildName.setText((String) SPUtils.get(Global.mContext, "NICKNAME", ""));
            reqWormholeStarNum();
        } else {
            ivChildPhoto.setImageResource(R.mipmap.icon_child_nologin);
            tvChildName.setText("");
            tvStarsNum.setText("----");
        }
    }

    /**
     * 场景课程列表（横向）
     */
    private BedRoomListAdapter initSceneList(RecyclerView recyclerView, List<LandPlanDetailBean.SenceBean.InfoBean> beans) {
        // Builds one horizontal scene row with right-hand spacing. The click listener reads from
        // the same list the adapter shows, so a position always maps to the item on screen.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("right_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_25dp));
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        BedRoomListAdapter adapter = new BedRoomListAdapter(getActivity(), R.layout.item_landcourse_info_common_new, beans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (!optBefore()) {
                return;
            }
            LandPlanDetailBean.SenceBean.InfoBean bean = beans.get(position);
            // jump_type 10 opens the item's parent scene through goMyScene. Every other type gets
            // a base intent with the free flag and ids, and the target is chosen by
            // HandlePageJumpTypeHelper.
            if (bean.getJump_type() == 10) {
                goMyScene(bean.getParent_id());
            } else {
                Intent intent = new Intent();
                intent.putExtra("isFree", bean.getIs_free() + "");
                intent.putExtra("id", bean.getId() + "");
                intent.putExtra("goods_course_id", bean.getGoods_sku_id() + "");
                intent.putExtra("song_type", bean.getSong_type() + "");
                HandlePageJumpTypeHelper.setIntentParams(this, bean.getId(), bean.getJump_type(), intent, bean.getIs_pack(),
                        bean.getPack_goods_id(), bean.getIs_buy(), bean.getIs_plan(), bean.getGoods_sku_id(), bean.getGoods_id(), bean.getName());
            }
        });
        return adapter;
    }

    /**
     * Each scene list starts empty and is filled only by setData.
     */
    private void initScenes() {
        bedRoomBeans = new ArrayList<>();
        restaurantBeans = new ArrayList<>();
        studyBeans = new ArrayList<>();
        livingRoomBeans = new ArrayList<>();
        outdoorsBeans = new ArrayList<>();
        bedRoomAdapter = initSceneList(rvMyBedMorning, bedRoomBeans);
        restaurantAdapter = initSceneList(rvRestaurant, restaurantBeans);
        studyAdapter = initSceneList(rvStudy, studyBeans);
        livingRoomAdapter = initSceneList(rvLivingRoom, livingRoomBeans);
        outdoorsAdapter = initSceneList(rvOutdoors, outdoorsBeans);
    }

    /**
     * 课程点击：jump_type 11 进入对应的课程列表，其余按 jump_type 跳转
     */
    private void onCourseItemClick(HomeCognitiveCardBookBean bean, String tabKey) {
        // jump_type 11 leads to the full list of the tab only when a tab key is given, and only
        // the hot and new grids pass one. For example, a jump_type 11 card in the cognitive row
        // falls through to HandlePageJumpTypeHelper.
        if (!optBefore()) {
            return;
        }
        if (tabKey != null && bean.getJump_type() == 11) {
            Intent intent = new Intent(this, HomeTypeCourseListActivity.class);
            intent.putExtra(HomeTypeCourseListActivity.TAB_KEY, tabKey);
            startActivity(intent);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("id", bean.getId() + "");
        intent.putExtra("goods_course_id", bean.getGoods_sku_id() + "");
        intent.putExtra("song_type", bean.getSong_type() + "");
        HandlePageJumpTypeHelper.setIntentParams(this, bean.getId(), bean.getJump_type(), intent, bean.getIs_pack(),
                bean.getPack_goods_id(), bean.getIs_buy(), bean.getIs_plan(), bean.getGoods_sku_id(), bean.getGoods_id(), bean.getName());
    }

    /**
     * Two-row horizontal grid, so items fill columns of two; hot and new items go through
     * onCourseItemClick with their own tab key.
     */
    private void initHotChoiceList() {
        hotChoiceListBeans = new ArrayList<>();
        rvHotChoice.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false));
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("top_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp));
        map.put("right_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp));
        rvHotChoice.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        hotChoiceAdapter = new HomeCourseTypeAdapter(getActivity(), R.layout.item_home_course_type, hotChoiceListBeans);
        rvHotChoice.setAdapter(hotChoiceAdapter);
        hotChoiceAdapter.setOnItemClickListener((adapter, view, position) ->
                onCourseItemClick(hotChoiceListBeans.get(position), HomeTypeCourseListActivity.TAB_HOT_CHOICE));
    }

    private void initNewOnline() {
        newOnlineListBeans = new ArrayList<>();
        rvNewOnline.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false));
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("top_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp));
        map.put("right_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp));
        rvNewOnline.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        newOnlineCourseAdapter = new MyNewOnlineCourseAdapter(getActivity(), R.layout.item_home_course_type, newOnlineListBeans);
        rvNewOnline.setAdapter(newOnlineCourseAdapter);
        newOnlineCourseAdapter.setOnItemClickListener((adapter, view, position) ->
                onCourseItemClick(newOnlineListBeans.get(position), HomeTypeCourseListActivity.TAB_NEW_ONLINE));
    }

    /**
     * 认知卡片、绘本
     */
    private void initCognitive() {
        // Plain horizontal rows with no spacing decoration; clicks pass a null tab key.
        cognitiveCardBeans = new ArrayList<>();
        rvCognitiveCard.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        cognitiveCardAdapter = new HomeCognitiveCardAdapter(getActivity(), R.layout.item_home_cognitive_card, cognitiveCardBeans);
        rvCognitiveCard.setAdapter(cognitiveCardAdapter);
        cognitiveCardAdapter.setOnItemClickListener((adapter, view, position) ->
                onCourseItemClick(cognitiveCardBeans.get(position), null));

        cognitiveBookBeans = new ArrayList<>();
        rvCognitiveBook.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        cognitiveBookAdapter = new HomeCognitiveBookAdapter(getActivity(), R.layout.item_home_cognitive_book, cognitiveBookBeans);
        rvCognitiveBook.setAdapter(cognitiveBookAdapter);
        cognitiveBookAdapter.setOnItemClickListener((adapter, view, position) ->
                onCourseItemClick(cognitiveBookBeans.get(position), null));
    }

    /**
     * Shared builder for the five subject rows, all using the course type adapter with right-hand
     * spacing and no tab key.
     */
    private HomeCourseTypeAdapter initSubjectList(RecyclerView recyclerView, List<HomeCognitiveCardBookBean> beans) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("right_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_15dp));
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        HomeCourseTypeAdapter adapter = new HomeCourseTypeAdapter(getActivity(), R.layout.item_home_course_type, beans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onCourseItemClick(beans.get(position), null));
        return adapter;
    }

    /**
     * 学科课程：大咖、英语、国学、综合能力、编程
     */
    private void initSubjects() {
        masterCourseBeans = new ArrayList<>();
        englishCourseBeans = new ArrayList<>();
        guoXueCourseBeans = new ArrayList<>();
        abilityCourseBeans = new ArrayList<>();
        programmingCourseBeans = new ArrayList<>();
        masterCourseAdapter = initSubjectList(rvMasterCourse, masterCourseBeans);
        englishCourseAdapter = initSubjectList(rvEnglishCourse, englishCourseBeans);
        guoXueCourseAdapter = initSubjectList(rvGuoXueCourse, guoXueCourseBeans);
        abilityCourseAdapter = initSubjectList(rvZongHeAbility, abilityCourseBeans);
        programmingCourseAdapter = initSubjectList(rvProgrammingCourse, programmingCourseBeans);
    }

    /**
     * Requires initData to have run first, because it clears and fills the list objects the
     * adapters were built with.
     */
    public void setData(LandPlanDetailBean landPlanDetailBean) {
        // isChangeAge is set elsewhere when the age level is switched; the first detail that
        // arrives afterwards confirms the switch with a toast, stops the loading state and clears
        // the flag.
        if (isChangeAge) {
            ToastUtil.showToast("切换成功");
            stopLoading();
            isChangeAge = false;
        }

        // Besides updating the header, the age id, plan SKU id, week and day are written to
        // preferences for use outside this screen.
        tvPlanName.setText(landPlanDetailBean.getPlan_info().getPlan_info().getPlan_name());
        planSkuid = landPlanDetailBean.getPlan_info().getPlan_sku_id() + "";
        ageId = landPlanDetailBean.getBase().getPlan_age_id() + "";
        SPUtils.put(Global.mContext, "CURRENY_PLAN_AGE_ID", ageId + "");
        // 虫洞星每日任务（WormholeStarDailyTaskFragment）按这三项打开全部课程
        SPUtils.put(Global.mContext, "PLAN_SKU_ID", planSkuid);
        SPUtils.put(Global.mContext, "PLAN_WEEK", landPlanDetailBean.getPlan_info().getPlan_info().getWeek() + "");
        SPUtils.put(Global.mContext, "PLAN_DAY", landPlanDetailBean.getPlan_info().getPlan_info().getDay() + "");
        tvPlanAge.setText(landPlanDetailBean.getBase().getAge_name());
        tvStarsNum.setText(landPlanDetailBean.getBase().getStar_num() + "");
        // The menu label exists only after the menu has been opened once, so it is updated only
        // when it has been created.
        if (tvPopupPlanAge != null) {
            tvPopupPlanAge.setText(tvPlanAge.getText());
        }
        SPUtils.put(Global.mContext, "WORMHOLE_STARS_NUM", landPlanDetailBean.getBase().getStar_num() + "");

        // All five scene lists are cleared first, so a scene missing from the new detail ends up
        // empty and refreshLists hides its section.
        bedRoomBeans.clear();
        restaurantBeans.clear();
        studyBeans.clear();
        livingRoomBeans.clear();
        outdoorsBeans.clear();
        if (landPlanDetailBean.getSence() != null) {
            for (int i = 0; i < landPlanDetailBean.getSence().size(); i++) {
                LandPlanDetailBean.SenceBean senceBean = landPlanDetailBean.getSence().get(i);
                // Scene ids 1 to 5 map to the five rows; any other id is ignored.
                switch (senceBean.getSence_id()) {
                    case 1://卧室
                        handleSceneResult(senceBean.getInfo(), bedRoomBeans);
                        break;
                    case 2://餐厅
                        handleSceneResult(senceBean.getInfo(), restaurantBeans);
                        break;
                    case 3://书房
                        handleSceneResult(senceBean.getInfo(), studyBeans);
                        break;
                    case 4://客厅
                        handleSceneResult(senceBean.getInfo(), livingRoomBeans);
                        break;
                    case 5://户外
                        handleSceneResult(senceBean.getInfo(), outdoorsBeans);
                        break;
                }
            }
        }

        // Hot and new goods go through the base class helper into the lists bound to the two
        // grids.
        handleType2Result(landPlanDetailBean.getHot_goods(), hotChoiceListBeans);
        handleType2Result(landPlanDetailBean.getNew_goods(), newOnlineListBeans);

        // A null card or book list from the server leaves the row empty rather than keeping the
        // old items.
        cognitiveCardBeans.clear();
        if (landPlanDetailBean.getCognitive_card() != null) {
            cognitiveCardBeans.addAll(landPlanDetailBean.getCognitive_card());
        }
        cognitiveBookBeans.clear();
        if (landPlanDetailBean.getCognitive_book() != null) {
            cognitiveBookBeans.addAll(landPlanDetailBean.getCognitive_book());
        }

        masterCourseBeans.clear();
        englishCourseBeans.clear();
        guoXueCourseBeans.clear();
        abilityCourseBeans.clear();
        programmingCourseBeans.clear();
        // Subjects are routed by category id into the five rows, and unknown ids are skipped; the
        // ids are the same ones the subject taps send to the room screen.
        if (landPlanDetailBean.getSubjects() != null) {
            for (LandPlanDetailBean.SubjectsBean subjectsBean : landPlanDetailBean.getSubjects()) {
                switch (subjectsBean.getCategory_id()) {
                    case 82:
                        handleType2Result(subjectsBean.getGoods(), masterCourseBeans);
                        break;
                    case 87:
                        handleType2Result(subjectsBean.getGoods(), englishCourseBeans);
                        break;
                    case 89:
                        handleType2Result(subjectsBean.getGoods(), guoXueCourseBeans);
                        break;
                    case 88:
                        handleType2Result(subjectsBean.getGoods(), abilityCourseBeans);
                        break;
                    case 86:
                        handleType2Result(subjectsBean.getGoods(), programmingCourseBeans);
                        break;
                }
            }
        }
        // Adapters are notified only once, after every list has been rebuilt.
        refreshLists();
    }

    /**
     * 场景列表最多显示6个
     */
    private void handleSceneResult(List<LandPlanDetailBean.SenceBean.InfoBean> listBeans, List<LandPlanDetailBean.SenceBean.InfoBean> sceneBeans) {
        // Replaces the contents of the target list with at most the first six items. For example,
        // eight items give 6 and four items give 4; a null source just leaves the list empty.
        sceneBeans.clear();
        if (listBeans == null) return;
        for (int j = 0; j < (listBeans.size() > 5 ? 6 : listBeans.size()); j++) {
            sceneBeans.add(listBeans.get(j));
        }
    }

    /**
     * Notifies every adapter, hides scene sections that came back empty, and then re-measures
     * scroll offsets, because hiding sections shifts the positions of the ones after them.
     */
    private void refreshLists() {
        handleHotChoiceListData();
        handleNewOnlineListData();
        bedRoomAdapter.notifyDataSetChanged();
        restaurantAdapter.notifyDataSetChanged();
        studyAdapter.notifyDataSetChanged();
        livingRoomAdapter.notifyDataSetChanged();
        outdoorsAdapter.notifyDataSetChanged();
        hotChoiceAdapter.notifyDataSetChanged();
        newOnlineCourseAdapter.notifyDataSetChanged();
        cognitiveCardAdapter.notifyDataSetChanged();
        cognitiveBookAdapter.notifyDataSetChanged();
        masterCourseAdapter.notifyDataSetChanged();
        englishCourseAdapter.notifyDataSetChanged();
        guoXueCourseAdapter.notifyDataSetChanged();
        abilityCourseAdapter.notifyDataSetChanged();
        programmingCourseAdapter.notifyDataSetChanged();
        // The section visibility set here changes the content width and the scene offsets that
        // getScrollAttr reads next.
        layoutListBedRoom.setVisibility(bedRoomBeans.size() > 0 ? View.VISIBLE : View.GONE);
        layoutListRestaurant.setVisibility(restaurantBeans.size() > 0 ? View.VISIBLE : View.GONE);
        layoutListStudyRoom.setVisibility(studyBeans.size() > 0 ? View.VISIBLE : View.GONE);
        layoutListLivingRoom.setVisibility(livingRoomBeans.size() > 0 ? View.VISIBLE : View.GONE);
        layoutListOutdoors.setVisibility(outdoorsBeans.size() > 0 ? View.VISIBLE : View.GONE);
        layoutScrollviewChild.setVisibility(View.VISIBLE);
        getScrollAttr();
    }

    /**
     * Hot picks hide their block when empty; otherwise the tab image is positioned according to
     * the item count.
     */
    private void handleHotChoiceListData() {
        if (hotChoiceListBeans.size() > 0) {
            rlHotChoiceView.setVisibility(View.VISIBLE);
            setTabMargin(ivHotChoiceTab, rvHotChoice, hotChoiceListBeans.size());
        } else {
            rlHotChoiceView.setVisibility(View.GONE);
        }
    }

    private void handleNewOnlineListData() {
        if (newOnlineListBeans.size() > 0) {
            rlNewOnlineView.setVisibility(View.VISIBLE);
            setTabMargin(ivNewOnlineTab, rvNewOnline, newOnlineListBeans.size());
        } else {
            rlNewOnlineView.setVisibility(View.GONE);
        }
    }

    /**
     * 按课程数量调整标签位置（标签和列表的父布局为 RelativeLayout）
     */
    private void setTabMargin(ImageView ivTab, RecyclerView recyclerView, int size) {
        // Fewer than three items: the tab gets a start margin of 82 dp (84 dp when
        // DensityUtil.getScreenSize reports 6.3 or more) and the list is centred horizontally.
        // Three or more: 55 or 57 dp and the centring rule is removed. Both parents must be
        // RelativeLayouts or the casts fail.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivTab.getLayoutParams();
        if (size < 3) {
            if (DensityUtil.getScreenSize(Global.mContext) < 6.3) {
                params.setMarginStart(DensityUtil.dip2px(Global.mContext, 82));
            } else {
                params.setMarginStart(DensityUtil.dip2px(Global.mContext, 84));
            }
            ivTab.setLayoutParams(params);

            RelativeLayout.LayoutParams parmsRv = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            parmsRv.addRule(RelativeLayout.CENTER_HORIZONTAL);
            recyclerView.setLayoutParams(parmsRv);
        } else {
            if (DensityUtil.getScreenSize(Global.mContext) < 6.3) {
                params.setMarginStart(DensityUtil.dip2px(Global.mContext, 55));
            } else {
                params.setMarginStart(DensityUtil.dip2px(Global.mContext, 57));
            }
            ivTab.setLayoutParams(params);

            RelativeLayout.LayoutParams parmsRv = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            parmsRv.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            recyclerView.setLayoutParams(parmsRv);
        }
    }

    /**
     * Events with no case of their own fall through to the base class handler.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        switch (event.getType()) {
            case 42:
                reqLandPlanDetail(ageId);
                break;
            case 171:
                int b = (int) event.getT();
                reqReceiveCouponData(b);
                break;
            case 63://切换当前宝宝: reqMe saves the current child, then intChildInfo shows it
                reqMe();
                break;
            case 175:
                startLoading();
                reqLandPlanDetail(ageId);
                handleIntent();
                break;
            case 58:
                startLoading();
                String mpush_id = (String) event.getT();
                reqJpushMsgClick(mpush_id);
                break;
            case 79://虫洞商城令牌
                String token = (String) event.getT();
                Intent shopIntent = new Intent(getActivity(), WormholeShopActivity.class);
                shopIntent.putExtra("token", token);
                startActivity(shopIntent);
                break;
            case 190:
                startLoading();
                reqLandPlanDetail(ageId);
                // 无 break，继续执行下一分支再次刷新
            case 29:
                reqLandPlanDetail(ageId);
                break;
            case 238:
                Bundle bundle = (Bundle) event.getT();
                if (bundle == null) return;
                // Event 238 replaces the current age id with the one in the bundle before
                // reloading; a missing bundle is ignored.
                ageId = bundle.getString("age_id");
                reqLandPlanDetail(ageId);
                break;
            case 76://每日任务“看一节动画课”：滚动到动画（英语）课程
                animateScrollTo(scrollview, layoutEnglishCourseTab.getLeft(), 0);
                break;
            case 30:
                // Same as 238, but the reload also asks for a specific week taken from the bundle.
                bundle = (Bundle) event.getT();
                if (bundle == null) return;
                ageId = bundle.getString("age_id");
                String week = bundle.getString("week");
                reqLandPlanDetail(ageId, week);
                break;
            default://重新登录、学习进度（205、26/27/28）
                super.onMsgReceiver(event);
                break;
        }
    }

    /**
     * The first call builds the menu; later calls toggle it, refreshing the age label before
     * showing it again.
     */
    public void showMenuItems(View v, View rootview) {
        if (popupMenu != null) {
            if (popupMenu.isShowing()) {
                popupMenu.dismiss();
            } else {
                if (tvPopupPlanAge != null) tvPopupPlanAge.setText(tvPlanAge.getText());
                popupMenu.showUpLocation(v, rootview);
            }
            return;
        }

        // Built once and kept in popupMenu; clipping is turned off so the window may extend past
        // the screen edge.
        popupMenu = new CustomPopupWindow.Builder()
                .setContext(getActivity())
                .setContentView(R.layout.pop_menu)
                .setwidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setheight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setTouchable(true)
                .setOutSideCancel(true)
                .setClippingEnabled(false)
                .setAnimationStyle(R.style.popup_anim_style)
                .builder();

        // 菜单项与首页同名按钮同一处理
        ImageView ivScanCode = (ImageView) popupMenu.getItemView(R.id.scan_code_view);
        ImageView ivChangePlan = (ImageView) popupMenu.getItemView(R.id.change_age_level_view);
        ImageView ivHistory = (ImageView) popupMenu.getItemView(R.id.history_record_view);
        ImageView ivAchievement = (ImageView) popupMenu.getItemView(R.id.study_achievement_view);
        // Kept in a field so setData can update this label while the menu exists.
        tvPopupPlanAge = (TextView) popupMenu.getItemView(R.id.tv_plan_age);
        tvPopupPlanAge.setText(tvPlanAge.getText());
        // Dismisses the menu first and then reuses onViewClicked, so menu taps pass the same
        // fast-click, network and optBefore checks as the page buttons.
        View.OnClickListener menuListener = view -> {
            popupMenu.dismiss();
            onViewClicked(view);
        };
        ivScanCode.setOnClickListener(menuListener);
        ivChangePlan.setOnClickListener(menuListener);
        ivHistory.setOnClickListener(menuListener);
        ivAchievement.setOnClickListener(menuListener);
        popupMenu.showUpLocation(v, rootview);
    }

    /**
     * Does nothing when the layout has no front scroll view. The background scroll view consumes
     * every touch, so it moves only when the listener drives it.
     */
    private void setScrollviewStatus() {
        if (scrollview == null) return;
        if (bgSrollview != null) {
            bgSrollview.setOnTouchListener((view, motionEvent) -> true);
        }

        scrollview.setScrollViewListener((horizontalScrollView, x, y, oldx, oldy) -> {
            // Maps the front offset proportionally onto the background range. For example, a front
            // range of 3000, a background range of 1000 and x = 1500 put the background at 500.
            if (bgSrollview != null && srollviewWidth != 0) {
                bgSrollview.scrollTo(AppTools.divideCeil(bgSrollviewWidth * x, srollviewWidth), 0);
            }
            // The thresholds are multiples of the screen width: on a 2000 px screen, back-to-top
            // appears past x 2400 and the menu past x 400 when scrolling right, and they hide
            // below the same values when scrolling left.
            if (x > oldx) {//右向移动
                if (x > ScreenUtils.getScreenWidth() * 1.2 && ivBackTop.getVisibility() == View.GONE) {
                    ivBackTop.setVisibility(View.VISIBLE);
                }

                if (x > ScreenUtils.getScreenWidth() * 0.2 && ivMenu.getVisibility() == View.GONE) {
                    ivMenu.setVisibility(View.VISIBLE);
                }
            } else {//左向移动
                if (x < ScreenUtils.getScreenWidth() * 1.2 && ivBackTop.getVisibility() == View.VISIBLE) {
                    ivBackTop.setVisibility(View.GONE);
                }
                if (x < ScreenUtils.getScreenWidth() * 0.2 && ivMenu.getVisibility() == View.VISIBLE) {
                    ivMenu.setVisibility(View.GONE);
                }
            }

            // During an animated scroll to a tapped scene, the scene highlight is left alone so
            // the passing sections do not take it over.
            if (isUserSelectOnclick) return;

            LinearLayout[] sceneLayouts = {layoutMyBedRoom, layoutMyRestaurant, layoutMyStudyRoom, layoutMyLivingRoom, layoutMyOutdoors};
            for (int i = 0; i < sceneLayouts.length; i++) {
                sceneLayouts[i].getLocationOnScreen(location);
                // A scene whose section's left edge sits inside the 30%–60% band is selected,
                // unless it already is; the index i must match the order of scencs.
                if (leftSide < location[0] && location[0] < rightSide && !scencs.get(i).isSelected()) {
                    selectScene(i);
                }
            }
        });
    }

    private void getScrollAttr() {
        // Posted instead of read at once, because getLeft and getWidth only reflect the new
        // visibility after a layout pass.
        handler.postDelayed(() -> {
            bedRoomDistance = layoutMyBedRoom.getLeft();
            restaurantDistance = layoutMyRestaurant.getLeft();
            studyRoomDistance = layoutMyStudyRoom.getLeft();
            livingRoomDistance = layoutMyLivingRoom.getLeft();
            outdoorsDistance = layoutMyOutdoors.getLeft();
            if (bgSrollview != null && bgSrollview.getChildCount() > 0) {
                // Background range is its content width minus one screen width. Front range is
                // content width minus the scroll view's own width (left minus right), which is the
                // largest scrollX it can reach.
                bgSrollviewWidth = bgSrollview.getChildAt(0).getWidth() - ScreenUtils.getScreenWidth();
            }
            if (scrollview != null) {
                srollviewWidth = layoutScrollviewChild.getWidth() + scrollview.getLeft() - scrollview.getRight();
            }
        }, 10);
    }

    public void scrollToPosition(int startX, int startY) {
        if (scrollview == null) return;
        // Animates scrollX and scrollY together over 700 ms; callers always pass 0 for y.
        ObjectAnimator scrollX = ObjectAnimator.ofInt(scrollview, "scrollX", startX);
        ObjectAnimator scrollY = ObjectAnimator.ofInt(scrollview, "scrollY", startY);
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.setDuration(700);
        animSetXY.playTogether(scrollX, scrollY);
        // The flag is cleared on both end and cancel, so an interrupted animation cannot leave
        // scene tracking switched off.
        animSetXY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                isUserSelectOnclick = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                isUserSelectOnclick = false;
            }
        });
        animSetXY.start();
    }
}
