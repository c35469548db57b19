/*
 * Landscape learning-plan home screen built on LandHomeActivity: it lays out a horizontally
 * scrolling strip of rooms with course lists, a parallax background and a row of scene icons, then
 * fills them from the plan-detail response. initData wires the six scene icons, eight RecyclerView
 * lists, the sprite animations and the scroll listener before it asks for data, so that every
 * adapter exists when results arrive. The plan-detail callback stores the bean and calls setData,
 * which clears the lists, hands a loop to ThreadUtils and ends with MSG_UI_REFRESH to the
 * main-thread handler. That handler notifies the adapters, shows the strip and measures room
 * offsets, which later drive icon-tap scrolling and the scroll listener's automatic scene
 * highlighting. EventBus events and the change-age flow reload the plan for the current or a new
 * age id, and home ads are shown one at a time from the head of adwareListBeans.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.belriza.chongdong.utils.ThreadUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.AdBannerClickBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;
import com.belriza.chongdong.view.enlightenment.WormholeStarBean;
import com.belriza.chongdong.view.landplan.LandPlanDetailBean;
import com.belriza.chongdong.view.landplan.HomeCognitiveCardBookBean;
import com.belriza.chongdong.view.landplan.adapter.HomeCourseTypeAdapter;
import com.belriza.chongdong.view.landplan.adapter.MySceneCourseAdapter;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.parent.UnReadMsgBean;
import com.belriza.chongdong.view.parent.activity.MyChildrenInfoActivity;
import com.belriza.chongdong.view.plan.PayResultContentBean;
import com.belriza.chongdong.view.plan.activity.PlanGoodsDetailActivity;
import com.belriza.chongdong.weight.CustomHorizontalScrollView;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.belriza.chongdong.weight.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @class describe 横屏-学习计划-主页面
 */
public class LandPlanActivity extends LandHomeActivity {

    /**
     * Set by reqIsHaveUnReadMsg together with the parent-center icon, and passed as an extra when
     * ParentCenterActivity is opened, so that screen knows about unread notices without asking
     * again.
     */
    private boolean isUnReadNotice = false;
    @Nullable
    @BindView(R.id.scrollview)
    CustomHorizontalScrollView scrollview;
    @Nullable
    @BindView(R.id.bgSrollview)
    CustomHorizontalScrollView bgSrollview;

    /**
     * Reused buffer for getLocationOnScreen calls inside the scroll listener, so no array is
     * allocated on each scroll event; only index 0, the on-screen x, is read.
     */
    private int[] location = new int[2];
    /**
     * leftSide and rightSide bound the band in which a room counts as current: a room is selected
     * when its on-screen left edge lies strictly between 30% and 60% of the screen width. With a
     * 2000 px wide screen the band is 600 to 1200 px. Both are computed once, when the activity
     * instance is created.
     */
    float leftSide = (float) (ScreenUtils.getScreenWidth() * 0.3);
    float rightSide = (float) (ScreenUtils.getScreenWidth() * 0.6);
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.layout_childinfo)
    RelativeLayout layoutChildinfo;
    @BindView(R.id.iv_change_age)
    ImageView ivChangeAge;
    @BindView(R.id.layout_plan_info)
    RelativeLayout layoutPlanInfo;
    @BindView(R.id.tv_plan_age)
    TextView tvPlanAge;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.iv_srollviewBg)
    ImageView ivSrollviewBg;
    @BindView(R.id.iv_plan_jacklong)
    ImageView ivPlanJackLong;
    @BindView(R.id.iv_myGuestRoom)
    ImageView ivMyGuestRoom;
    @BindView(R.id.iv_myStudyRoom)
    ImageView ivMyStudyRoom;
    @BindView(R.id.iv_myOutdoors)
    ImageView ivMyOutdoors;
    @BindView(R.id.iv_myDiningRoom)
    ImageView ivMyDiningRoom;
    @BindView(R.id.iv_mybedroom)
    ImageView ivMybedroom;
    @BindView(R.id.tv_stars)
    TextView tvStars;
    @BindView(R.id.layout_chongdong_star)
    LinearLayout layoutChongdongStar;
    @BindView(R.id.layout_myGuestRoom)
    LinearLayout layoutMyGuestRoom;
    @BindView(R.id.layout_myStudyRoom)
    LinearLayout layoutMyStudyRoom;
    @BindView(R.id.layout_myOutdoors)
    LinearLayout layoutMyOutdoors;
    @BindView(R.id.layout_myDiningRoom)
    LinearLayout layoutMyDiningRoom;
    @BindView(R.id.layout_myBedRoom)
    LinearLayout layoutMyBedRoom;
    @BindView(R.id.iv_child_photo)
    ImageView ivChildPhoto;
    @BindView(R.id.iv_myplan)
    ImageView ivMyPlan;
    @BindView(R.id.iv_parentCenter)
    ImageView ivParentCenter;
    @BindView(R.id.iv_mybed_bottom)
    ImageView ivMybedBottom;
    @BindView(R.id.iv_mydinner_bottom)
    ImageView ivMyDinnerBottom;
    @BindView(R.id.iv_mystudy_bottom)
    ImageView ivMyStudyBottom;
    @BindView(R.id.iv_myguest_bottom)
    ImageView ivMyGuestBottom;
    @BindView(R.id.iv_myoutdoor_bottom)
    ImageView ivMyOutdoorBottom;
    @BindView(R.id.layout_my_course)
    RelativeLayout layoutMyCourse;
    @BindView(R.id.layout_scrollview_child)
    LinearLayout layoutScrollviewChild;
    @BindView(R.id.iv_backTop)
    ImageView ivBackTop;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_hot_choice_tab)
    ImageView ivHotChoiceTab;

    @BindView(R.id.rl_hot_choice_bg)
    RelativeLayout rlHotChoiceBg;
    @BindView(R.id.rv_hot_choice)
    RecyclerView rvHotChoice;

    @BindView(R.id.rl_hot_choice_view)
    RelativeLayout rlHotChoiceView;

    @BindView(R.id.iv_free_zone_tab)
    ImageView ivFreeZoneTab;
    @BindView(R.id.rl_free_zone_bg)
    RelativeLayout rlFreeZoneBg;
    @BindView(R.id.rv_free_zone)
    RecyclerView rvFreeZone;

    @BindView(R.id.rl_free_view)
    RelativeLayout rlFreeView;

    @BindView(R.id.iv_new_online_tab)
    ImageView ivNewOnlineTab;
    @BindView(R.id.rl_new_online_bg)
    RelativeLayout rlNewOnlineBg;
    @BindView(R.id.rv_new_online)
    RecyclerView rvNewOnline;

    @BindView(R.id.rl_new_online_view)
    RelativeLayout rlNewOnlineView;

    @BindView(R.id.rv_myBedMorning)
    RecyclerView rvMyBedMorning;
    @BindView(R.id.rv_outdoors)
    RecyclerView rvOutdoors;
    @BindView(R.id.rv_dinner)
    RecyclerView rvDinner;
    @BindView(R.id.rv_study)
    RecyclerView rvStudy;
    @BindView(R.id.rv_guest)
    RecyclerView rvGuest;

    /**
     * Left offsets of each room container and of the my-course block, read by getScrollAttr after
     * the lists have been refreshed. They stay 0 until then, so an icon tap before the first
     * refresh scrolls to the start.
     */
    private int bedRoomDistance, diningRoomDistance, studyRoomDistance, guestRoomDistance, outdoorsDistance, layoutMyCourseDistance;
    /**
     * srollviewWidth is how far the foreground strip can scroll and bgSrollviewWidth how far the
     * background image can scroll; their ratio maps a foreground x to a background x. Both are 0
     * until getScrollAttr runs, and the scroll listener checks srollviewWidth for 0 before
     * dividing by it.
     */
    private int srollviewWidth, bgSrollviewWidth;
    /**
     * True while an animated scroll started by a scene-icon tap is running. The scroll listener
     * returns early while it is set, so rooms passing through the selection band do not override
     * the tapped scene; scrollToPosition clears it on end or cancel.
     */
    private boolean isUserSelectOnclick;
    /**
     * Plan SKU id as a string, filled by setData and passed on as goods_sku_id to the all-course
     * and week-plan screens.
     */
    private String planSkuid;

    /**
     * Built on the first showMenuItems call and then only shown or dismissed, so its listeners are
     * set up once.
     */
    private CustomPopupWindow popupMenu;
    /**
     * Age label inside the popup menu; it stays null until the menu is first built, which is why
     * setData and showMenuItems check it before copying tvPlanAge's text into it.
     */
    private TextView tvPopupPlanAge;
    /**
     * Frame animations taken from the backgrounds of the five room bottom images; initAnims starts
     * them, onPause stops them and onResume starts them again.
     */
    private AnimationDrawable animBedMorning, animDinner, animStudy, animGuest, animOutdoor;

    /**
     * Every list below is created once in its init method and handed to its adapter; setData
     * clears them in place rather than reassigning them, and the handler's MSG_UI_REFRESH notifies
     * the matching adapters afterwards.
     */
    private MySceneCourseAdapter myBedMoningAdapter;
    private List<HomeCognitiveCardBookBean> myBedMoningBeans;
    private List<HomeCognitiveCardBookBean> hotChoiceListBeans;
    private HomeCourseTypeAdapter hotChoiceAdapter;

    private List<HomeCognitiveCardBookBean> freeZoneListBeans;
    private HomeCourseTypeAdapter homeFreeZoneAdapter;

    private List<HomeCognitiveCardBookBean> newOnlineListBeans;
    private HomeCourseTypeAdapter newOnlineCourseAdapter;

    private MySceneCourseAdapter outdoorsAdapter;
    private List<HomeCognitiveCardBookBean> outdoorsBeans;

    private MySceneCourseAdapter diningAdapter;
    private List<HomeCognitiveCardBookBean> diningBeans;

    private MySceneCourseAdapter studyAdapter;
    private List<HomeCognitiveCardBookBean> studyBeans;

    private MySceneCourseAdapter guestAdapter;
    private List<HomeCognitiveCardBookBean> guestBeans;

    /**
     * Null until the first reqLandPlanDetail callback. The all-course and plan-view clicks read
     * week and day from it, so those taps need the plan detail to have arrived first.
     */
    private LandPlanDetailBean landPlanDetailBean;

    /**
     * Setup order matters: createScenes fills scencs before anything selects a scene, every list
     * and adapter is created before a response can reach the handler, and the scroll listener is
     * attached before data arrives. Content is shown first; without a network only the retry view
     * is shown and no request is sent, otherwise loading starts and version info, plan detail and
     * the deep-link check follow.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void initData() {
        // Records mode value 2 in shared preferences under SOFTWARE_MODE before any screen is
        // built.
        SPUtils.put(Global.mContext, "SOFTWARE_MODE", 2);
        createScenes();
        initFreeZoneList();
        initHotChoiceList();
        initNewOnline();
        initBedMorning();
        initOutdoors();
        initDining();
        initStudy();
        initGuest();
        initAnims();
        setScrollviewStatus();
        bindMusicService();

        showContent();
        // Offline start: showRetry replaces the content and none of the requests below are sent,
        // so the lists stay empty.
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            showRetry();
        } else {
            startLoading();
            reqVersionInfo();
            reqLandPlanDetail();
            deepLink();

        }
    }

    /**
     * Acts only when the launching intent carries flag "deepLink"; calling equals on the literal
     * means a missing flag is simply false. The extras are copied into the inherited intent field,
     * jumpType 1 targets the music player with jump_type 1 and jumpType 2 the video list; any
     * other value leaves the intent's target class as it was. A logged-out user is sent to the
     * login screen instead of the target.
     */
    protected void deepLink() {
        if ("deepLink".equals(getIntent().getStringExtra("flag"))) {
            if (getIntent() != null) {
                int jump_type = getIntent().getIntExtra("jumpType", 0);
                int is_pack = getIntent().getIntExtra("is_pack", 0);
                int pack_goods_id = getIntent().getIntExtra("pack_goods_id", 0);
                String goods_course_id = getIntent().getStringExtra("goods_course_id");
                String is_plan = getIntent().getStringExtra("is_plan");
                // Logs the parsed jump type, pack flag, pack goods id and plan flag under the
                // "deeplink" tag.
                LogUtils.e("deeplink", jump_type + "&" + is_pack + "&" + pack_goods_id + "&" + is_plan);

                intent.putExtra("is_pack", is_pack);
                intent.putExtra("pack_goods_id", pack_goods_id);
                intent.putExtra("is_plan", is_plan);
                intent.putExtra("goods_course_id", goods_course_id);
                switch (jump_type) {
                    case 1:
                        intent.putExtra("jump_type", 1);
                        intent.setClass(this, LandMusicPlayerActivity.class);
                        break;
                    case 2:
                        intent.setClass(this, LandVideoListActivity.class);
                        break;
                }

                // The target screen is opened only for a logged-in user; otherwise the login
                // screen opens and the deep-link intent is not started here.
                if (isLogin()) {
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));

                }
            }
        }
    }

    /**
     * 支付结果（PAY_RESULT_CONTENT）
     */
    @Override
    protected void openPayResultContent(PayResultContentBean payResultContentBean) {
        // Writes the paid item's id, SKU id and song type into the inherited intent field as
        // strings, concatenating with "" to turn the numbers into text; nothing is started by this
        // method itself.
        intent.putExtra("id", payResultContentBean.getList().getId() + "");
        intent.putExtra("goods_course_id", payResultContentBean.getList().getGoods_sku_id() + "");
        intent.putExtra("song_type", payResultContentBean.getList().getSong_type() + "");
    }

    /**
     * Every listed view passes three guards in this order before the switch: the click proceeds
     * only when AppTools.isFastClick(200) returns true, a missing network shows the network-error
     * toast and stops, and optBefore must return true. Only then is the tapped id dispatched.
     */
    @OnClick({R.id.iv_my_course, R.id.iv_my_report, R.id.iv_parentCenter,
            R.id.iv_mybedroom, R.id.iv_myDiningRoom, R.id.iv_myStudyRoom, R.id.layout_myBedRoom_more,
            R.id.iv_all_course, R.id.iv_spaceship, R.id.iv_child_photo, R.id.iv_myGuestRoom,
            R.id.iv_myOutdoors, R.id.layout_myGuestRoom_more, R.id.layout_myOutdoors_more, R.id.layout_my_course,
            R.id.layout_myStudyRoom_more, R.id.layout_myDiningRoom_more, R.id.iv_myplan,
            R.id.layout_chongdong_star, R.id.iv_backTop, R.id.iv_my_honor, R.id.iv_change_age,
            R.id.rl_plan_view, R.id.iv_menu, R.id.iv_hot_choice_tab, R.id.iv_new_online_tab, R.id.iv_free_zone_tab})
    public void onViewClicked(View view) {
        if (!AppTools.isFastClick(200)) return;

        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            ToastUtil.showToast(getResources().getString(R.string.text_netError));
            return;
        }

        if (!optBefore()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_my_course:
                startActivity(new Intent(getActivity(), PurchasedStudyHistoryActivity.class));
                break;
            case R.id.layout_my_course:
                startActivity(new Intent(getActivity(), PurchasedStudyHistoryActivity.class));
                break;
            case R.id.iv_hot_choice_tab:
                Intent hotChoiceTagIntent = new Intent(this, HomeTypeCourseListActivity.class);
                hotChoiceTagIntent.putExtra(HomeTypeCourseListActivity.TAB_KEY, HomeTypeCourseListActivity.TAB_HOT_CHOICE);
                startActivity(hotChoiceTagIntent);
                break;

            case R.id.iv_free_zone_tab:
                Intent freeIntent = new Intent(this, HomeTypeCourseListActivity.class);
                freeIntent.putExtra(HomeTypeCourseListActivity.TAB_KEY, HomeTypeCourseListActivity.TAB_FREE_ZONE);
                startActivity(freeIntent);
                break;

            case R.id.iv_new_online_tab:
                Intent newOnlineIntent = new Intent(this, HomeTypeCourseListActivity.class);
                newOnlineIntent.putExtra(HomeTypeCourseListActivity.TAB_KEY, HomeTypeCourseListActivity.TAB_NEW_ONLINE);
                startActivity(newOnlineIntent);
                break;

            // Opens the full course list for the current plan; week and day come from
            // landPlanDetailBean, so this needs a plan detail to have been received. SKU and age
            // id are concatenated with "" so they travel as strings.
            case R.id.iv_all_course:
                Intent intent = new Intent(this, LandHomeAllCourseActivity.class);
                intent.putExtra("goods_sku_id", "" + planSkuid);
                intent.putExtra("age_id", "" + ageId);
                intent.putExtra("week", "" + landPlanDetailBean.getPlan_info().getPlan_info().getWeek());
                intent.putExtra("day", "" + landPlanDetailBean.getPlan_info().getPlan_info().getDay());
                startActivity(intent);
                break;
            case R.id.iv_menu:
                showMenuItems(layoutRoot, ivMenu);
                break;
            case R.id.iv_my_report:
                Intent intentReport = new Intent(getActivity(), X5WebviewActivity.class);
                intentReport.putExtra("id", "H5_TitleBar");
                intentReport.putExtra("name", "学习报告");
                intentReport.putExtra("url", UrlConfig.H5_STUDY_REPORT);
                startActivity(intentReport);
                break;
            // Opens the week plan and also posts event 238 with the current age id; onMsgReceiver
            // in this activity handles 238 by reloading the plan for that age id.
            case R.id.rl_plan_view:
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
            // Scene icon taps set isUserSelectOnclick before selecting and scrolling, so the
            // scroll listener skips its automatic selection while the 700 ms animation passes
            // other rooms. The indices follow the order in createScenes: 0 plan, 1 guest room, 2
            // study, 3 outdoors, 4 dining room, 5 bedroom.
            case R.id.iv_myplan://学习计划
                isUserSelectOnclick = true;
                selectScene(0);
                scrollToPosition(0, 0);
                break;
            case R.id.iv_myGuestRoom:
                isUserSelectOnclick = true;
                selectScene(1);
                scrollToPosition(guestRoomDistance, 0);
                break;
            case R.id.iv_myStudyRoom:
                isUserSelectOnclick = true;
                selectScene(2);
                scrollToPosition(studyRoomDistance, 0);
                break;

            // Dining is index 4 and outdoors index 3 in scencs, so these two cases are not in
            // index order.
            case R.id.iv_myDiningRoom:
                isUserSelectOnclick = true;
                selectScene(4);
                scrollToPosition(diningRoomDistance, 0);
                break;
            case R.id.iv_myOutdoors://房车/户外
                isUserSelectOnclick = true;
                selectScene(3);
                scrollToPosition(outdoorsDistance, 0);
                break;
            case R.id.iv_mybedroom://卧室
                isUserSelectOnclick = true;
                selectScene(5);
                scrollToPosition(bedRoomDistance, 0);
                break;
            case R.id.iv_child_photo:
                startActivity(new Intent(getActivity(), MyChildrenInfoActivity.class));
                break;
            case R.id.iv_spaceship:
                startActivity(new Intent(this, PlanGoodsDetailActivity.class));
                break;
            // Each "more" button reads an Integer tag from its room container and opens that
            // scene; the tag must hold an Integer by the time of the tap, because unboxing a null
            // tag throws a NullPointerException.
            case R.id.layout_myBedRoom_more:
                goMyScene((Integer) layoutMyBedRoom.getTag());
                break;
            case R.id.layout_myDiningRoom_more:
                goMyScene((Integer) layoutMyDiningRoom.getTag());
                break;
            case R.id.layout_myStudyRoom_more:
                goMyScene((Integer) layoutMyStudyRoom.getTag());
                break;
            case R.id.layout_myGuestRoom_more:
                goMyScene((Integer) layoutMyGuestRoom.getTag());
                break;
            case R.id.layout_myOutdoors_more:
                goMyScene((Integer) layoutMyOutdoors.getTag());
                break;
            // Shows the star tips popup anchored below the star counter.
            case R.id.layout_chongdong_star:
                showTipsPopup();
                break;
            case R.id.iv_backTop:
                scrollToPosition(0, 0);
                break;
            // Parent center needs a logged-in user; otherwise the login screen opens, and the
            // unread flag travels along as an extra.
            case R.id.iv_parentCenter:
                if (isLogin()) {
                    Intent intentParentCenter = new Intent(this, ParentCenterActivity.class);
                    intentParentCenter.putExtra("isUnReadNotice", isUnReadNotice);
                    startActivity(intentParentCenter);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.iv_change_age:
                showChangePlan();
                break;

            // Opens the web page selected by id "15", the same page the menu's achievement entry
            // opens.
            case R.id.iv_my_honor:
                // 我的荣誉
                Intent honorIntent = new Intent(getActivity(), X5WebviewActivity.class);
                honorIntent.putExtra("id", "15");
                startActivity(honorIntent);
                break;
        }
    }

    /**
     * Acts only on response code 0; any other code leaves both the icon and isUnReadNotice
     * unchanged. A read_num above 0 switches to the notice icon, and 0 or less restores the plain
     * icon.
     */
    @Override
    public void reqIsHaveUnReadMsg(UnReadMsgBean unReadMsgBean) {
        if (unReadMsgBean.getCode() == 0) {
            if (unReadMsgBean.getData().getRead_num() > 0) {
                ivParentCenter.setImageResource(R.mipmap.icon_parent_center_notice);
                isUnReadNotice = true;
            } else {
                ivParentCenter.setImageResource(R.mipmap.icon_parent_center);
                isUnReadNotice = false;
            }
        }
    }

    /**
     * On returning from the unknown-app-sources settings screen, resumes installing outputFile;
     * other request codes are only passed to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GET_UNKNOWN_APP_SOURCES) {
            installProcess(outputFile);
        }
    }

    /**
     * Stores the bean before anything else so click handlers can read week and day, shows the plan
     * info panel, resets the highlight to scene 0, refreshes the child avatar and stars, then lets
     * setData fill the lists.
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
     * Appends the received ads to the shared queue and shows the first one if the queue is not
     * empty; the queue is consumed from index 0 by showHomeAdPopup.
     */
    @Override
    public void reqHomeAllAdwareData(HomeAllAdwareBean homeAllAdwareBean) {
        List<HomeAllAdwareBean.ActivitysBean> homeAllAdwareBeanList = homeAllAdwareBean.getActivitys();
        adwareListBeans.addAll(homeAllAdwareBeanList);
        isShowHomeAdPopup();
    }

    /**
     * A null response is ignored; otherwise the star count is saved to preferences as a string and
     * shown in the star counter.
     */
    @Override
    public void reqWormholeStarData(WormholeStarBean wormholeStarBean) {
        if (wormholeStarBean != null) {
            int wormhole_star = wormholeStarBean.getStars();
            SPUtils.put(Global.mContext, "WORMHOLE_STARS_NUM", wormhole_star + "");
            tvStars.setText(wormhole_star + "");
        }

    }

    /**
     * Entry point of the ad queue loop: a popup is built only while adwareListBeans holds at least
     * one item.
     */
    private void isShowHomeAdPopup() {
        if (adwareListBeans.size() > 0) {
            showHomeAdPopup();
        }
    }


    /**
     * Shows the ad at the head of the queue in a full-screen popup. A cover tap dismisses it,
     * reports the click after 300 ms, removes the head and shows the next ad; the close button
     * removes the head and shows the next one. An ad without a cover is dropped at once and the
     * next is tried, so the queue drains one item per step until it is empty.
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

        // Restores full window alpha however the popup is dismissed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setScreentAlpha(getActivity(), 1f);
            }
        });


        ImageView ivAdPopup = (ImageView) popupWindow.getItemView(R.id.iv_popup_cover);
        ivAdPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupWindow.dismiss();
                // The click is handled 300 ms after dismissal and passes isFastClick(1000) and
                // optBefore first; if optBefore fails, the head ad is not removed and no further
                // popup is shown by this path.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AppTools.isFastClick(1000)) {
                            if (!optBefore()) {
                                return;
                            }
                            AdBannerClickBean adBannerClickBean = new AdBannerClickBean();
                            adBannerClickBean.setCategoryId(adwareListBeans.get(0).getCategory_id());
                            adBannerClickBean.setUrl(adwareListBeans.get(0).getUrl());
                            adBannerClickBean.setAdvertId(adwareListBeans.get(0).getId());
                            adBannerClickBean.setUrl_title(adwareListBeans.get(0).getUrl_title());
                            adBannerClickBean.setName(adwareListBeans.get(0).getName());
                            adBannerClickBean.setActivity_type(adwareListBeans.get(0).getActivity_type());
                            adBannerClickBean.setActivity_url(adwareListBeans.get(0).getActivity_url());
                            adBannerClickBean.setGood_type(adwareListBeans.get(0).getGood_type());
                            setAdBannerClick(adBannerClickBean);
                            // Guards the removal so a queue already emptied meanwhile does not
                            // throw.
                            if (adwareListBeans.size() > 0) {
                                adwareListBeans.remove(0);
                            }
                            isShowHomeAdPopup();
                        }
                    }
                }, 300);
            }
        });


        ImageView ivAdPopupClose = (ImageView) popupWindow.getItemView(R.id.iv_close);
        ivAdPopupClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (AppTools.isFastClick(1000)) {
                    popupWindow.dismiss();
                    if (adwareListBeans.size() > 0) {
                        adwareListBeans.remove(0);
                    }
                    isShowHomeAdPopup();
                }
            }
        });


        // The popup here is newly built, and without a network the method returns before loading
        // the cover, leaving the head ad in the queue.
        if (popupWindow.isShowing()) return;
        // 是否有网络
        if (!NetworkUtil.isNetworkAvailable(getActivity())) return;
        // The cover is loaded as a bitmap; the popup is shown only after it arrives, so the image
        // view can be sized to it first.
        if (!TextUtils.isEmpty(adwareListBeans.get(0).getCover())) {
            Glide.with(Global.mContext).load(adwareListBeans.get(0).getCover()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    ivAdPopup.setImageBitmap(bitmap);
                    int imgWidth = bitmap.getWidth();
                    int imgHeight = bitmap.getHeight();

                    ViewGroup.LayoutParams layoutParams = ivAdPopup.getLayoutParams();
                    // Width is ten elevenths of the screen width and height keeps the image's
                    // aspect ratio in integer arithmetic. Example: screen 2200 px and an 800 by
                    // 600 image give width 2000 and height 2000 * 600 / 800 = 1500.
                    int bitmapWidth = ScreenUtils.getScreenWidth() * 10 / 11;
                    int bitmapHeight = bitmapWidth * imgHeight / imgWidth;
                    layoutParams.width = bitmapWidth;
                    layoutParams.height = bitmapHeight;
                    ivAdPopup.setLayoutParams(layoutParams);

                    popupWindow.notifyItemView(R.id.iv_popup_cover, bitmap);
                    // Shows only while the activity is not finishing and the root view is
                    // attached; PopupWindow.showAtLocation needs a valid window token and fails
                    // without one, which matters because the bitmap can arrive after the activity
                    // has gone.
                    if (!popupWindow.isShowing() && !isFinishing() && layoutRoot.getWindowToken() != null) {
                        popupWindow.showAtLocation(layoutRoot, Gravity.CENTER, 0, 0);
                    }
                }
            });
        } else {
            // Drops an ad without a cover and moves straight to the next one.
            adwareListBeans.remove(0);
            isShowHomeAdPopup();
        }

    }


    /**
     * After the optBefore check, reports the click by adware_id through the presenter, then lets
     * CommonAdvertBannerHelper handle the navigation for the bean's category, URL and activity
     * fields.
     */
    private void setAdBannerClick(AdBannerClickBean adBannerClickBean) {
        if (!optBefore()) {
            return;
        }
        Map par = new HashMap<>();
        par.put("adware_id", adBannerClickBean.getAdvertId());
        landPlanPresenter.reqAdwareClicks(par);

        CommonAdvertBannerHelper.setPopupClickListener(getActivity(), adBannerClickBean);

    }

    /**
     * 虫洞之星提示popup
     */
    private void showTipsPopup() {
        View view = inflater.inflate(R.layout.pop_land_wormhole_tips_popup, null, false);
        PopupWindow mPopupWindow = new PopupWindow(
                view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.popup_anim_style);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        ScreenUtils.setScreentAlpha(getActivity(), 0.5f);
        mPopupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        layoutChongdongStar.getLocationOnScreen(location);
        mPopupWindow.showAsDropDown(layoutChongdongStar, -50, 0);


        TextView tvUseStar = (TextView) view.findViewById(R.id.tv_use_star);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText("完成课程学习、游戏互动、周末闯关游戏，或达成 虫洞勋章成就，获得虫洞星奖励。虫洞星可在虫洞商城中使用。");

        tvUseStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppTools.isFastClick(1000)) {

                    // "Use stars" opens the web page selected by id "20" with PAGE_FROM
                    // PAGE_LAND_HOME, then dismisses the popup 300 ms later, which also restores
                    // the window alpha.
                    Intent starIntent = new Intent(getActivity(), X5WebviewActivity.class);
                    starIntent.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                    starIntent.putExtra("id", "20");
                    startActivity(starIntent);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPopupWindow.dismiss();
                        }
                    }, 300);
                }
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setScreentAlpha(getActivity(), 1f);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_landscape_plan;
    }

    /**
     * Gives the base class the root layout it uses to place its own views.
     */
    @Override
    protected RelativeLayout getLayoutRoot() {
        return layoutRoot;
    }

    /**
     * The order of additions defines the scene indices used by selectScene calls and by the scroll
     * listener's scencs.get checks; reordering them changes which icon each index highlights. It
     * runs once from initData, and a second call would add duplicate entries.
     */
    public void createScenes() {
        scencs.add(ivMyPlan);
        scencs.add(ivMyGuestRoom);
        scencs.add(ivMyStudyRoom);
        scencs.add(ivMyOutdoors);
        scencs.add(ivMyDiningRoom);
        scencs.add(ivMybedroom);
    }

    /**
     * 显示孩子基本信息
     */
    public void intChildInfo() {
        if (isLogin()) {
            int gender = (int) SPUtils.get(Global.mContext, "GENDER", 0);
            String childPhoto = (String) SPUtils.get(Global.mContext, "CHILD_PHOT0", "");
            if (gender == 1) {
                // Only the boy branch checks ivChildPhoto for null before loading.
                if (ivChildPhoto != null) {
                    ImageLoadUtils.loadImage(getActivity(), ivChildPhoto, childPhoto, R.mipmap.icon_photo_boy, R.mipmap.icon_photo_boy, true);
                }
            } else if (gender == 2) {
                ImageLoadUtils.loadImage(getActivity(), ivChildPhoto, childPhoto, R.mipmap.icon_photo_girl, R.mipmap.icon_photo_girl, true);
            } else {
                ImageLoadUtils.loadImage(getActivity(), ivChildPhoto, childPhoto, R.mipmap.im_child_default, R.mipmap.im_child_default, true);
            }
            reqWormholeStarNum();
        } else {
            ivChildPhoto.setImageResource(R.mipmap.icon_child_nologin);
            tvStars.setText("----");
        }
    }


    /**
     * Free-zone grid: a horizontal GridLayoutManager with span 2 lays items out in two rows that
     * extend sideways, and vertical scrolling is turned off so it does not compete with the outer
     * horizontal strip. Items get 10 dp top and right spacing.
     */
    private void initFreeZoneList() {
        freeZoneListBeans = new ArrayList<>();
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFreeZone.setLayoutManager(linearLayoutManager);
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("top_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp));
        map.put("right_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp));
        rvFreeZone.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        homeFreeZoneAdapter = new HomeCourseTypeAdapter(getActivity(), R.layout.item_home_course_type, freeZoneListBeans);
        rvFreeZone.setAdapter(homeFreeZoneAdapter);
        homeFreeZoneAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!optBefore()) {
                return;
            }

            // Jump type 11 opens the full course list on its free-zone tab instead of a single
            // course.
            if (freeZoneListBeans.get(position).getJump_type() == 11) {
                Intent intent = new Intent(this, HomeTypeCourseListActivity.class);
                intent.putExtra(HomeTypeCourseListActivity.TAB_KEY, HomeTypeCourseListActivity.TAB_FREE_ZONE);
                startActivity(intent);
                return;
            }

            // Other items get isFree "1" plus id, SKU and song type as strings;
            // HandlePageJumpTypeHelper receives the intent and the bean's fields and, from the
            // jump type, chooses and opens the target.
            Intent intent = new Intent();
            intent.putExtra("isFree", "1");
            intent.putExtra("id", freeZoneListBeans.get(position).getId() + "");
            intent.putExtra("goods_course_id", freeZoneListBeans.get(position).getGoods_sku_id() + "");
            intent.putExtra("song_type", freeZoneListBeans.get(position).getSong_type() + "");
            HomeCognitiveCardBookBean bean = freeZoneListBeans.get(position);
            HandlePageJumpTypeHelper.setIntentParams(this, bean.getId(), bean.getJump_type(), intent, bean.getIs_pack(),
                    bean.getPack_goods_id(), bean.getIs_buy(), bean.getIs_plan(), bean.getGoods_sku_id(), bean.getGoods_id(), bean.getName());
        });
    }

    /**
     * Hot-choice grid, built the same way as the free zone; jump type 11 opens the hot-choice tab,
     * and the item intent carries no isFree extra.
     */
    private void initHotChoiceList() {
        hotChoiceListBeans = new ArrayList<>();
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHotChoice.setLayoutManager(linearLayoutManager);
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("top_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp));
        map.put("right_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp));
        rvHotChoice.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        hotChoiceAdapter = new HomeCourseTypeAdapter(getActivity(), R.layout.item_home_course_type, hotChoiceListBeans);
        rvHotChoice.setAdapter(hotChoiceAdapter);
        hotChoiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!optBefore()) {
                return;
            }

            if (hotChoiceListBeans.get(position).getJump_type() == 11) {
                Intent intent = new Intent(this, HomeTypeCourseListActivity.class);
                intent.putExtra(HomeTypeCourseListActivity.TAB_KEY, HomeTypeCourseListActivity.TAB_HOT_CHOICE);
                startActivity(intent);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("id", hotChoiceListBeans.get(position).getId() + "");
            intent.putExtra("goods_course_id", hotChoiceListBeans.get(position).getGoods_sku_id() + "");
            intent.putExtra("song_type", hotChoiceListBeans.get(position).getSong_type() + "");
            HomeCognitiveCardBookBean bean = hotChoiceListBeans.get(position);
            HandlePageJumpTypeHelper.setIntentParams(this, bean.getId(), bean.getJump_type(), intent, bean.getIs_pack(),
                    bean.getPack_goods_id(), bean.getIs_buy(), bean.getIs_plan(), bean.getGoods_sku_id(), bean.getGoods_id(), bean.getName());
        });
    }

    /**
     * New-online grid, built the same way; jump type 11 opens the new-online tab, and the item
     * intent carries no isFree extra.
     */
    private void initNewOnline() {
        newOnlineListBeans = new ArrayList<>();
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvNewOnline.setLayoutManager(linearLayoutManager);
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("top_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp));
        map.put("right_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp));
        rvNewOnline.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        newOnlineCourseAdapter = new HomeCourseTypeAdapter(getActivity(), R.layout.item_home_course_type, newOnlineListBeans);
        rvNewOnline.setAdapter(newOnlineCourseAdapter);
        newOnlineCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!optBefore()) {
                return;
            }
            if (newOnlineListBeans.get(position).getJump_type() == 11) {
                Intent intent = new Intent(this, HomeTypeCourseListActivity.class);
                intent.putExtra(HomeTypeCourseListActivity.TAB_KEY, HomeTypeCourseListActivity.TAB_NEW_ONLINE);
                startActivity(intent);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("id", newOnlineListBeans.get(position).getId() + "");
            intent.putExtra("goods_course_id", newOnlineListBeans.get(position).getGoods_sku_id() + "");
            intent.putExtra("song_type", newOnlineListBeans.get(position).getSong_type() + "");
            HomeCognitiveCardBookBean bean = newOnlineListBeans.get(position);
            HandlePageJumpTypeHelper.setIntentParams(this, bean.getId(), bean.getJump_type(), intent, bean.getIs_pack(),
                    bean.getPack_goods_id(), bean.getIs_buy(), bean.getIs_plan(), bean.getGoods_sku_id(), bean.getGoods_id(), bean.getName());
        });
    }


    /**
     * Bedroom list: one horizontal row with 25 dp right spacing and vertical scrolling off. Jump
     * type 10 opens the scene named by the item's parent_id; any other item passes its own is_free
     * and ids to HandlePageJumpTypeHelper.
     */
    private void initBedMorning() {
        myBedMoningBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMyBedMorning.setLayoutManager(linearLayoutManager);
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("right_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_25dp));
        rvMyBedMorning.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        myBedMoningAdapter = new MySceneCourseAdapter(getActivity(), R.layout.item_landcourse_info_common_new, myBedMoningBeans);
        rvMyBedMorning.setAdapter(myBedMoningAdapter);
        myBedMoningAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!optBefore()) {
                return;
            }
            if (myBedMoningBeans.get(position).getJump_type() == 10) {
                goMyScene(myBedMoningBeans.get(position).getParent_id());
            } else {
                Intent intent = new Intent();
                intent.putExtra("isFree", myBedMoningBeans.get(position).getIs_free() + "");
                intent.putExtra("id", myBedMoningBeans.get(position).getId() + "");
                intent.putExtra("goods_course_id", myBedMoningBeans.get(position).getGoods_sku_id() + "");
                intent.putExtra("song_type", myBedMoningBeans.get(position).getSong_type() + "");
                HomeCognitiveCardBookBean bean = myBedMoningBeans.get(position);
                HandlePageJumpTypeHelper.setIntentParams(this, bean.getId(), bean.getJump_type(), intent, bean.getIs_pack(),
                        bean.getPack_goods_id(), bean.getIs_buy(), bean.getIs_plan(), bean.getGoods_sku_id(), bean.getGoods_id(), bean.getName());
            }
        });
    }

    /**
     * Outdoors list, built and handled like the bedroom list with 25 dp spacing.
     */
    private void initOutdoors() {
        outdoorsBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvOutdoors.setLayoutManager(linearLayoutManager);
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("right_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_25dp));
        rvOutdoors.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        outdoorsAdapter = new MySceneCourseAdapter(getActivity(), R.layout.item_landcourse_info_common_new, outdoorsBeans);
        rvOutdoors.setAdapter(outdoorsAdapter);
        outdoorsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!optBefore()) {
                return;
            }
            if (outdoorsBeans.get(position).getJump_type() == 10) {
                goMyScene(outdoorsBeans.get(position).getParent_id());
            } else {
                Intent intent = new Intent();
                intent.putExtra("isFree", outdoorsBeans.get(position).getIs_free() + "");
                intent.putExtra("id", outdoorsBeans.get(position).getId() + "");
                intent.putExtra("goods_course_id", outdoorsBeans.get(position).getGoods_sku_id() + "");
                intent.putExtra("song_type", outdoorsBeans.get(position).getSong_type() + "");
                HomeCognitiveCardBookBean bean = outdoorsBeans.get(position);
                HandlePageJumpTypeHelper.setIntentParams(this, bean.getId(), bean.getJump_type(), intent, bean.getIs_pack(),
                        bean.getPack_goods_id(), bean.getIs_buy(), bean.getIs_plan(), bean.getGoods_sku_id(), bean.getGoods_id(), bean.getName());
            }
        });
    }

    /**
     * Dining list, built and handled like the bedroom list but with 15 dp right spacing.
     */
    private void initDining() {
        diningBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDinner.setLayoutManager(linearLayoutManager);
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("right_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_15dp));
        rvDinner.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        diningAdapter = new MySceneCourseAdapter(getActivity(), R.layout.item_landcourse_info_common_new, diningBeans);
        rvDinner.setAdapter(diningAdapter);
        diningAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!optBefore()) {
                return;
            }
            if (diningBeans.get(position).getJump_type() == 10) {
                goMyScene(diningBeans.get(position).getParent_id());
            } else {
                Intent intent = new Intent();
                intent.putExtra("isFree", diningBeans.get(position).getIs_free() + "");
                intent.putExtra("id", diningBeans.get(position).getId() + "");
                intent.putExtra("goods_course_id", diningBeans.get(position).getGoods_sku_id() + "");
                intent.putExtra("song_type", diningBeans.get(position).getSong_type() + "");
                HomeCognitiveCardBookBean bean = diningBeans.get(position);
                HandlePageJumpTypeHelper.setIntentParams(this, bean.getId(), bean.getJump_type(), intent, bean.getIs_pack(),
                        bean.getPack_goods_id(), bean.getIs_buy(), bean.getIs_plan(), bean.getGoods_sku_id(), bean.getGoods_id(), bean.getName());
            }
        });
    }

    /**
     * Study list, built and handled like the bedroom list with 25 dp spacing.
     */
    private void initStudy() {
        studyBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvStudy.setLayoutManager(linearLayoutManager);
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("right_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_25dp));
        rvStudy.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        studyAdapter = new MySceneCourseAdapter(getActivity(), R.layout.item_landcourse_info_common_new, studyBeans);
        rvStudy.setAdapter(studyAdapter);
        studyAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!optBefore()) {
                return;
            }
            if (studyBeans.get(position).getJump_type() == 10) {
                goMyScene(studyBeans.get(position).getParent_id());
            } else {
                Intent intent = new Intent();
                intent.putExtra("isFree", studyBeans.get(position).getIs_free() + "");
                intent.putExtra("id", studyBeans.get(position).getId() + "");
                intent.putExtra("goods_course_id", studyBeans.get(position).getGoods_sku_id() + "");
                intent.putExtra("song_type", studyBeans.get(position).getSong_type() + "");
                HomeCognitiveCardBookBean bean = studyBeans.get(position);
                HandlePageJumpTypeHelper.setIntentParams(this, bean.getId(), bean.getJump_type(), intent, bean.getIs_pack(),
                        bean.getPack_goods_id(), bean.getIs_buy(), bean.getIs_plan(), bean.getGoods_sku_id(), bean.getGoods_id(), bean.getName());
            }
        });
    }

    /**
     * Guest-room list, built and handled like the bedroom list with 25 dp spacing.
     */
    private void initGuest() {
        guestBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGuest.setLayoutManager(linearLayoutManager);
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("right_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_25dp));
        rvGuest.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        guestAdapter = new MySceneCourseAdapter(getActivity(), R.layout.item_landcourse_info_common_new, guestBeans);
        rvGuest.setAdapter(guestAdapter);
        guestAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!optBefore()) {
                return;
            }
            if (guestBeans.get(position).getJump_type() == 10) {
                goMyScene(guestBeans.get(position).getParent_id());
            } else {
                Intent intent = new Intent();
                intent.putExtra("isFree", guestBeans.get(position).getIs_free() + "");
                intent.putExtra("id", guestBeans.get(position).getId() + "");
                intent.putExtra("goods_course_id", guestBeans.get(position).getGoods_sku_id() + "");
                intent.putExtra("song_type", guestBeans.get(position).getSong_type() + "");
                HomeCognitiveCardBookBean bean = guestBeans.get(position);
                HandlePageJumpTypeHelper.setIntentParams(this, bean.getId(), bean.getJump_type(), intent, bean.getIs_pack(),
                        bean.getPack_goods_id(), bean.getIs_buy(), bean.getIs_plan(), bean.getGoods_sku_id(), bean.getGoods_id(), bean.getName());
            }
        });
    }

    /**
     * The five bottom images must have animation-list backgrounds, since each background is cast
     * to AnimationDrawable and a different drawable type throws ClassCastException. The references
     * are kept so onPause and onResume can stop and restart them.
     */
    private void initAnims() {
        initPlanAnimal(ivPlanJackLong);
        animBedMorning = (AnimationDrawable) ivMybedBottom.getBackground();
        animDinner = (AnimationDrawable) ivMyDinnerBottom.getBackground();
        animStudy = (AnimationDrawable) ivMyStudyBottom.getBackground();
        animGuest = (AnimationDrawable) ivMyGuestBottom.getBackground();
        animOutdoor = (AnimationDrawable) ivMyOutdoorBottom.getBackground();
        animBedMorning.start();
        animDinner.start();
        animStudy.start();
        animGuest.start();
        animOutdoor.start();

    }

    /**
     * When an age switch is pending, confirms it with a toast, stops the loading view and clears
     * isChangeAge, so the toast appears once per switch. It then updates plan name, SKU, age id,
     * age label and star count, saving age id and stars to preferences, and clears the eight lists
     * before the ThreadUtils loop and the MSG_UI_REFRESH that notifies the adapters.
     */
    public void setData(LandPlanDetailBean landPlanDetailBean) {
        if (isChangeAge) {
            ToastUtil.showToast("切换成功");
            stopLoading();
            isChangeAge = false;
        }

        tvPlanName.setText(landPlanDetailBean.getPlan_info().getPlan_info().getPlan_name());
        planSkuid = landPlanDetailBean.getPlan_info().getPlan_sku_id() + "";
        ageId = landPlanDetailBean.getBase().getPlan_age_id() + "";
        SPUtils.put(Global.mContext, "CURRENY_PLAN_AGE_ID", ageId + "");
        tvPlanAge.setText(landPlanDetailBean.getBase().getAge_name());
        tvStars.setText(landPlanDetailBean.getBase().getStar_num() + "");
        // The menu label exists only after the menu has been built once.
        if (tvPopupPlanAge != null) {
            tvPopupPlanAge.setText(tvPlanAge.getText());
        }
        SPUtils.put(Global.mContext, "WORMHOLE_STARS_NUM", landPlanDetailBean.getBase().getStar_num() + "");
        outdoorsBeans.clear();
        diningBeans.clear();
        studyBeans.clear();
        guestBeans.clear();
        myBedMoningBeans.clear();
        newOnlineListBeans.clear();
        freeZoneListBeans.clear();
        hotChoiceListBeans.clear();
        // Loops over the response's scenes by sence_id on the ThreadUtils thread and ends by
        // sending MSG_UI_REFRESH, so adapter notification and view changes happen on the handler's
        // main thread rather than here.
        ThreadUtils.post(() -> {
            for (int i = 0; i < landPlanDetailBean.getSence().size(); i++) {
                switch (landPlanDetailBean.getSence().get(i).getSence_id()) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                }
            }

            handler.sendEmptyMessage(MSG_UI_REFRESH);
        });
        initMyCourseView();
    }

    /**
     * Copies at most six items into the target list after clearing it. The bound is size > 5 ? 6 :
     * size: 8 items give 6, 3 items give 3, and an empty list adds nothing.
     */
    private void handleType1Result(List<LandPlanDetailBean.HotGoodsBean> listBeans, List<HomeCognitiveCardBookBean> sceneDetailBeans) {
        sceneDetailBeans.clear();
        for (int j = 0; j < (listBeans.size() > 5 ? 6 : listBeans.size()); j++) {
            HomeCognitiveCardBookBean sceneDetailBean1 = new HomeCognitiveCardBookBean();
            sceneDetailBean1.setId(listBeans.get(j).getId());
            sceneDetailBean1.setName(listBeans.get(j).getName());
            sceneDetailBean1.setCover(listBeans.get(j).getCover());
            sceneDetailBean1.setIs_buy(listBeans.get(j).getIs_buy());
            sceneDetailBean1.setView_type(listBeans.get(j).getView_type());
            sceneDetailBean1.setJump_type(listBeans.get(j).getJump_type());
            sceneDetailBean1.setParent_id(listBeans.get(j).getParent_id());
            sceneDetailBean1.setGoods_id(listBeans.get(j).getGoods_id());
            sceneDetailBean1.setGoods_sku_id(listBeans.get(j).getGoods_sku_id());
            sceneDetailBean1.setPack_goods_id(listBeans.get(j).getPack_goods_id());
            sceneDetailBean1.setIs_pack(listBeans.get(j).getIs_pack());
            sceneDetailBean1.setIs_plan(listBeans.get(j).getIs_plan());
            sceneDetailBean1.setIs_free(listBeans.get(j).getIs_free());
            sceneDetailBean1.setSong_type(listBeans.get(j).getSong_type());
            sceneDetailBeans.add(sceneDetailBean1);
        }
    }

    /**
     * Created with the no-argument Handler constructor during activity construction, so it runs on
     * the main thread and can touch views. MSG_UI_REFRESH sizes the three grid sections, notifies
     * all eight adapters, reveals the strip and only then measures room offsets, because the
     * offsets need the filled layout.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UI_REFRESH:
                    handleFreeZoneListData();
                    handleHotChoiceListData();
                    handleNewOnlineListData();
                    outdoorsAdapter.notifyDataSetChanged();
                    diningAdapter.notifyDataSetChanged();
                    studyAdapter.notifyDataSetChanged();
                    guestAdapter.notifyDataSetChanged();
                    myBedMoningAdapter.notifyDataSetChanged();
                    newOnlineCourseAdapter.notifyDataSetChanged();
                    homeFreeZoneAdapter.notifyDataSetChanged();
                    hotChoiceAdapter.notifyDataSetChanged();
                    layoutScrollviewChild.setVisibility(View.VISIBLE);
                    getScrollAttr();
                    break;
            }
        }

    };

    /**
     * An empty free-zone list hides the whole section. One or two items move the tab to 82 dp, or
     * 84 dp when DensityUtil.getScreenSize reports 6.3 or more, and centre the grid horizontally.
     * Three or more items use 55 dp or 57 dp; the branches for three to four and for five or more
     * set the same values.
     */
    private void handleFreeZoneListData() {
        if (freeZoneListBeans.size() > 0) {
            rlFreeView.setVisibility(View.VISIBLE);
            if (freeZoneListBeans.size() < 3) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivFreeZoneTab.getLayoutParams();
                if (DensityUtil.getScreenSize(Global.mContext) < 6.3) {
                    params.setMarginStart(DensityUtil.dip2px(Global.mContext, 82));
                } else {
                    params.setMarginStart(DensityUtil.dip2px(Global.mContext, 84));
                }
                ivFreeZoneTab.setLayoutParams(params);

                RelativeLayout.LayoutParams parmsRv = (RelativeLayout.LayoutParams) rvFreeZone.getLayoutParams();
                parmsRv.addRule(RelativeLayout.CENTER_HORIZONTAL);
                rvFreeZone.setLayoutParams(parmsRv);
            } else if (freeZoneListBeans.size() < 5) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivFreeZoneTab.getLayoutParams();
                if (DensityUtil.getScreenSize(Global.mContext) < 6.3) {
                    params.setMarginStart(DensityUtil.dip2px(Global.mContext, 55));
                } else {
                    params.setMarginStart(DensityUtil.dip2px(Global.mContext, 57));
                }
                ivFreeZoneTab.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivFreeZoneTab.getLayoutParams();
                if (DensityUtil.getScreenSize(Global.mContext) < 6.3) {
                    params.setMarginStart(DensityUtil.dip2px(Global.mContext, 55));
                } else {
                    params.setMarginStart(DensityUtil.dip2px(Global.mContext, 57));
                }
                ivFreeZoneTab.setLayoutParams(params);
            }
        } else {
            rlFreeView.setVisibility(View.GONE);
        }
    }

    /**
     * Same sizing rules as the free zone, applied to the hot-choice tab and grid: hidden when
     * empty, 82 or 84 dp plus centring for one or two items, 55 or 57 dp otherwise.
     */
    private void handleHotChoiceListData() {
        if (hotChoiceListBeans.size() > 0) {
            rlHotChoiceView.setVisibility(View.VISIBLE);
            if (hotChoiceListBeans.size() < 3) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivHotChoiceTab.getLayoutParams();
                if (DensityUtil.getScreenSize(Global.mContext) < 6.3) {
                    params.setMarginStart(DensityUtil.dip2px(Global.mContext, 82));
                } else {
                    params.setMarginStart(DensityUtil.dip2px(Global.mContext, 84));
                }
                ivHotChoiceTab.setLayoutParams(params);

                RelativeLayout.LayoutParams parmsRv = (RelativeLayout.LayoutParams) rvHotChoice.getLayoutParams();
                parmsRv.addRule(RelativeLayout.CENTER_HORIZONTAL);
                rvHotChoice.setLayoutParams(parmsRv);
            } else if (hotChoiceListBeans.size() < 5) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivHotChoiceTab.getLayoutParams();
                if (DensityUtil.getScreenSize(Global.mContext) < 6.3) {
                    params.setMarginStart(DensityUtil.dip2px(Global.mContext, 55));
                } else {
                    params.setMarginStart(DensityUtil.dip2px(Global.mContext, 57));
                }
                ivHotChoiceTab.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivHotChoiceTab.getLayoutParams();
                if (DensityUtil.getScreenSize(Global.mContext) < 6.3) {
                    params.setMarginStart(DensityUtil.dip2px(Global.mContext, 55));
                } else {
                    params.setMarginStart(DensityUtil.dip2px(Global.mContext, 57));
                }
                ivHotChoiceTab.setLayoutParams(params);
            }
        } else {
            rlHotChoiceView.setVisibility(View.GONE);
        }
    }

    /**
     * Same sizing rules again for the new-online tab and grid.
     */
    private void handleNewOnlineListData() {
        if (newOnlineListBeans.size() > 0) {
            rlNewOnlineView.setVisibility(View.VISIBLE);
            if (newOnlineListBeans.size() < 3) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivNewOnlineTab.getLayoutParams();
                if (DensityUtil.getScreenSize(Global.mContext) < 6.3) {
                    params.setMarginStart(DensityUtil.dip2px(Global.mContext, 82));
                } else {
                    params.setMarginStart(DensityUtil.dip2px(Global.mContext, 84));
                }
                ivNewOnlineTab.setLayoutParams(params);

                RelativeLayout.LayoutParams parmsRv = (RelativeLayout.LayoutParams) rvNewOnline.getLayoutParams();
                parmsRv.addRule(RelativeLayout.CENTER_HORIZONTAL);
                rvNewOnline.setLayoutParams(parmsRv);
            } else if (newOnlineListBeans.size() < 5) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivNewOnlineTab.getLayoutParams();
                if (DensityUtil.getScreenSize(Global.mContext) < 6.3) {
                    params.setMarginStart(DensityUtil.dip2px(Global.mContext, 55));
                } else {
                    params.setMarginStart(DensityUtil.dip2px(Global.mContext, 57));
                }
                ivNewOnlineTab.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivNewOnlineTab.getLayoutParams();
                if (DensityUtil.getScreenSize(Global.mContext) < 6.3) {
                    params.setMarginStart(DensityUtil.dip2px(Global.mContext, 55));
                } else {
                    params.setMarginStart(DensityUtil.dip2px(Global.mContext, 57));
                }
                ivNewOnlineTab.setLayoutParams(params);
            }
        } else {
            rlNewOnlineView.setVisibility(View.GONE);
        }
    }

    private void initMyCourseView() {
    }


    /**
     * Receives events on the main thread and dispatches by type. 42 and 29 reload the current age,
     * 175 also re-runs handleIntent and the deep-link check, 58 reports a push-message click by
     * its id, 238 switches to the age id in a Bundle and 30 loads a given age and week. A null
     * Bundle in 238 or 30 returns from the whole method.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        switch (event.getType()) {
            case 42:
                reqLandPlanDetail(ageId);
                break;
            case 171:
                // The payload of event 171 must be an Integer, since the cast unboxes it.
                int b = (int) event.getT();
                reqReceiveCouponData(b);
                break;
            case 175:
                startLoading();
                reqLandPlanDetail(ageId);
                handleIntent();
                deepLink();
                break;
            case 58:
                startLoading();
                String mpush_id = (String) event.getT();
                reqJpushMsgClick(mpush_id);
                break;

            case 59:
                String goods_course_id = (String) event.getT();
                new Intent().putExtra("goods_course_id", "" + goods_course_id);
                break;
            case 60:
                String goods_course_id1 = (String) event.getT();
                new Intent().putExtra("goods_course_id", "" + goods_course_id1);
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
                ageId = bundle.getString("age_id");
                reqLandPlanDetail(ageId);
                break;
            case 30:
                bundle = (Bundle) event.getT();
                if (bundle == null) return;
                ageId = bundle.getString("age_id");
                String week = bundle.getString("week");
                reqLandPlanDetail(ageId, week);
                break;
        }
    }

    /**
     * The first call builds the menu and wires its four entries; later calls only toggle it,
     * refreshing the age label before showing again. The arguments are passed to showUpLocation in
     * the same order they arrive, and the click handler passes layoutRoot first and ivMenu second.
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

        ImageView ivScanCode = (ImageView) popupMenu.getItemView(R.id.scan_code_view);
        ImageView ivChangePlan = (ImageView) popupMenu.getItemView(R.id.change_age_level_view);
        ImageView ivHistory = (ImageView) popupMenu.getItemView(R.id.history_record_view);
        ImageView ivAchievement = (ImageView) popupMenu.getItemView(R.id.study_achievement_view);
        tvPopupPlanAge = (TextView) popupMenu.getItemView(R.id.tv_plan_age);
        tvPopupPlanAge.setText(tvPlanAge.getText());
        // The scan-code entry opens the purchased study history.
        ivScanCode.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), PurchasedStudyHistoryActivity.class));
        });
        ivChangePlan.setOnClickListener(view -> {
            showChangePlan();
        });
        ivAchievement.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), X5WebviewActivity.class);
            intent.putExtra("id", "15");
            startActivity(intent);
        });
        ivHistory.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), X5WebviewActivity.class);
            intent.putExtra("id", "H5_TitleBar");
            intent.putExtra("name", "学习报告");
            intent.putExtra("url", UrlConfig.H5_STUDY_REPORT);
            startActivity(intent);
        });
        popupMenu.showUpLocation(v, rootview);
    }

    /**
     * The background scroll view swallows every touch, so it moves only when the foreground
     * scrolls. Its position is ceil(bgSrollviewWidth * x / srollviewWidth): with a background
     * range of 1200, a foreground range of 3000 and x 1000 it scrolls to 400. Back-to-top appears
     * beyond 1.2 screen widths and the menu icon beyond 0.2; both hide again when scrolling back
     * below those marks.
     */
    private void setScrollviewStatus() {
        bgSrollview.setOnTouchListener((view, motionEvent) -> true);

        scrollview.setScrollViewListener((horizontalScrollView, x, y, oldx, oldy) -> {
            if (x > oldx) {//右向移动
                if (srollviewWidth != 0) {
                    // Skipped while srollviewWidth is still 0, since getScrollAttr has not
                    // measured it yet and the division would fail.
                    bgSrollview.scrollTo(AppTools.divideCeil(bgSrollviewWidth * x, srollviewWidth), 0);
                }
                if (x > ScreenUtils.getScreenWidth() * 1.2 && ivBackTop.getVisibility() == View.GONE) {
                    ivBackTop.setVisibility(View.VISIBLE);
                }

                if (x > ScreenUtils.getScreenWidth() * 0.2 && ivMenu.getVisibility() == View.GONE) {
                    ivMenu.setVisibility(View.VISIBLE);
                }
            } else {//左向移动
                if (srollviewWidth != 0) {
                    bgSrollview.scrollTo(AppTools.divideCeil(bgSrollviewWidth * x, srollviewWidth), 0);
                }

                if (x < ScreenUtils.getScreenWidth() * 1.2 && ivBackTop.getVisibility() == View.VISIBLE) {
                    ivBackTop.setVisibility(View.GONE);
                }
                if (x < ScreenUtils.getScreenWidth() * 0.2 && ivMenu.getVisibility() == View.VISIBLE) {
                    ivMenu.setVisibility(View.GONE);
                }
            }

            // While an icon-tapped scroll animation runs, the background still follows but no
            // scene is chosen from position.
            if (isUserSelectOnclick) return;

            // Near the start, any x below half of the my-course offset highlights the plan icon.
            // With the offset at 800, x below 400 selects scene 0.
            if (x < layoutMyCourseDistance / 2 && !scencs.get(0).isSelected()) {
                selectScene(0);
            }

            layoutMyCourse.getLocationOnScreen(location);
            layoutMyGuestRoom.getLocationOnScreen(location);

            // Each room is tested in turn against the 30% to 60% band using its on-screen left
            // edge; when several rooms fall inside it on one event, each is selected in this
            // order, so the last one wins. The isSelected check avoids reselecting the current
            // scene.
            if (leftSide < location[0] && location[0] < rightSide && !scencs.get(1).isSelected()) {
                selectScene(1);
            }

            layoutMyStudyRoom.getLocationOnScreen(location);
            if (leftSide < location[0] && location[0] < rightSide && !scencs.get(2).isSelected()) {
                selectScene(2);
            }

            layoutMyOutdoors.getLocationOnScreen(location);
            if (leftSide < location[0] && location[0] < rightSide && !scencs.get(3).isSelected()) {
                selectScene(3);
            }

            layoutMyDiningRoom.getLocationOnScreen(location);
            if (leftSide < location[0] && location[0] < rightSide && !scencs.get(4).isSelected()) {
                selectScene(4);
            }

            layoutMyBedRoom.getLocationOnScreen(location);
            if (leftSide < location[0] && location[0] < rightSide && !scencs.get(5).isSelected()) {
                selectScene(5);
            }
        });
    }

    /**
     * Reads offsets 10 ms later, after the strip has become visible and laid out; reading at once
     * could still return 0. Example: a child 5000 px wide in a scroll view spanning 0 to 2000
     * gives a foreground range of 5000 + 0 - 2000 = 3000, and a 3200 px background on a 2000 px
     * screen gives a background range of 1200.
     */
    private void getScrollAttr() {
        handler.postDelayed(() -> {
            bedRoomDistance = layoutMyBedRoom.getLeft();
            diningRoomDistance = layoutMyDiningRoom.getLeft();
            studyRoomDistance = layoutMyStudyRoom.getLeft();
            guestRoomDistance = layoutMyGuestRoom.getLeft();
            outdoorsDistance = layoutMyOutdoors.getLeft();
            layoutMyCourseDistance = layoutMyCourse.getLeft();
            bgSrollviewWidth = ivSrollviewBg.getWidth() - ScreenUtils.getScreenWidth();
            srollviewWidth = layoutScrollviewChild.getWidth() + scrollview.getLeft() - scrollview.getRight();
        }, 10);
    }

    /**
     * Animates scrollX and scrollY to the targets together over 700 ms; callers pass 0 for Y. The
     * listener is added right after start on the same thread, so it still sees the end or cancel
     * that clears isUserSelectOnclick.
     */
    public void scrollToPosition(int startX, int startY) {
        ObjectAnimator scrollX = ObjectAnimator.ofInt(scrollview, "scrollX", startX);
        ObjectAnimator scrollY = ObjectAnimator.ofInt(scrollview, "scrollY", startY);
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.setDuration(700);
        animSetXY.playTogether(scrollX, scrollY);
        animSetXY.start();
        animSetXY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isUserSelectOnclick = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                isUserSelectOnclick = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }


    /**
     * Restarts the room animations only once initAnims has set all five references.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (animBedMorning != null && animDinner != null && animStudy != null && animGuest != null && animOutdoor != null) {
            animBedMorning.start();
            animDinner.start();
            animStudy.start();
            animGuest.start();
            animOutdoor.start();
        }
    }

    /**
     * Stops the five frame animations while the screen is paused, after the same null check as
     * onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (animBedMorning != null && animDinner != null && animStudy != null && animGuest != null && animOutdoor != null) {
            animBedMorning.stop();
            animDinner.stop();
            animStudy.stop();
            animGuest.stop();
            animOutdoor.stop();
        }
    }

}
