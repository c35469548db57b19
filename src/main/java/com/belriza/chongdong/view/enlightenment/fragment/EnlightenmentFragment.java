/*
 * Builds the home tab: a scrolling page whose top bar fades to white as it scrolls, a banner whose
 * colors tint the header, category and course grids, plan course cards, tile and live ads, and a
 * chain of popups. Content arrives through the presenter callbacks reqEnlightenment and
 * reqHomeAllAdwareData. loadCache replays both callbacks from SharedPreferences at start, so
 * cached content shows before the network answers. Both callbacks write their JSON back to the
 * cache and refill, in place, the lists that the adapters read. Ad items are sorted by position id
 * on a worker thread and handed back through handler. Most taps first pass optBefore, which needs
 * network and a logged-in user.
 */
package com.belriza.chongdong.view.enlightenment.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.base.ColorInfo;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.base.CommonViewHolder;
import com.belriza.chongdong.global.Constant;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.helper.CommonAdvertBannerHelper;
import com.belriza.chongdong.net.UrlConfig;
import com.belriza.chongdong.storage.CurSong;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.BannerImageLoader;
import com.belriza.chongdong.utils.ColorUtil;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.JSONUtils;
import com.belriza.chongdong.utils.LiteOrmDBUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.StringUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.child.activity.ChildManagerListActivity;
import com.belriza.chongdong.view.course.activity.AllCourseCategroyActivity;
import com.belriza.chongdong.view.course.activity.CourseCategoryActivity;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.enlightenment.AdBannerClickBean;
import com.belriza.chongdong.view.enlightenment.AdwareListBean;
import com.belriza.chongdong.view.enlightenment.BookSpecialChangeBean;
import com.belriza.chongdong.view.enlightenment.ChildrenSongsBean;
import com.belriza.chongdong.view.enlightenment.EnlightenmentBean;
import com.belriza.chongdong.view.enlightenment.GetHomeAllAdwareBean;
import com.belriza.chongdong.view.enlightenment.GuessLikeBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;
import com.belriza.chongdong.view.enlightenment.HomeTileAreaAdListBean;
import com.belriza.chongdong.view.enlightenment.ReadBookChangeBean;
import com.belriza.chongdong.view.enlightenment.activity.ChildrenSongActivity;
import com.belriza.chongdong.view.enlightenment.activity.CoursePackageActivity;
import com.belriza.chongdong.view.enlightenment.activity.LandscapeBookSpecialActivity;
import com.belriza.chongdong.view.enlightenment.adapter.CoursePlanCardListAdapter;
import com.belriza.chongdong.view.enlightenment.adapter.CoursePlanCardPagerAdapter;
import com.belriza.chongdong.view.enlightenment.adapter.LiveViewPagerAdapter;
import com.belriza.chongdong.view.enlightenment.impl.IEnlightenmentView;
import com.belriza.chongdong.view.enlightenment.presenter.EnlightenmentPresenter;
import com.belriza.chongdong.view.landplan.activity.LandWeekPlanActivity;
import com.belriza.chongdong.view.login.activity.BabyInterestTagActivity;
import com.belriza.chongdong.view.login.activity.ExpandChildInfoActivity;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.music.activity.MusicPlayerActivity;
import com.belriza.chongdong.view.parent.activity.MyCouponActivity;
import com.belriza.chongdong.view.parent.activity.MyMoneyActivity;
import com.belriza.chongdong.view.plan.activity.PlanGoodsDetailActivity;
import com.belriza.chongdong.view.plan.activity.SinglePlanGoodDetailActivity;
import com.belriza.chongdong.weight.ArcView;
import com.belriza.chongdong.weight.CustomGridView;
import com.belriza.chongdong.weight.CustomListView;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.belriza.chongdong.weight.CustomRoundImageView;
import com.belriza.chongdong.weight.CustomScrollView;
import com.belriza.chongdong.weight.HintView;
import com.belriza.chongdong.weight.RecyclerViewSpacesItemDecoration;
import com.belriza.chongdong.weight.ScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and owns all list state. The presenter built in initPresenter is
 * also kept in mEnlightenmentPresenter so the private request helpers can call it directly.
 */
public class EnlightenmentFragment extends BaseFragment<IEnlightenmentView, EnlightenmentPresenter> implements IEnlightenmentView {

  private EnlightenmentPresenter mEnlightenmentPresenter;
  private LiveViewPagerAdapter mLivePagerAdapter;

  /**
   * initData binds these three adapters to gvCoursePackage, gvMasterCourse and gvCourses. Each
   * adapter holds one of the lists below by reference, so those lists are cleared and refilled in
   * place and never reassigned.
   */
  private CommonAdapter<EnlightenmentBean.AllCourseBean> allCourseBeanCommonAdapter;
  private CommonAdapter<EnlightenmentBean.MasterCourseBean.CourseBean> masterCourseBeanCommonAdapter;
  private CommonAdapter<EnlightenmentBean.NewCategoryBean> categoryBeanCommonAdapter;
  private List<EnlightenmentBean.AllCourseBean> allCourseBeans = new ArrayList<>();
  /**
   * Plan card entries shown in rvPlanCard. reqEnlightenment refills them, and the card click
   * handler reads them by position.
   */
  private List<EnlightenmentBean.CoursePlanBean.PlanInfoBeanX.ListBeanX> coursePlanBeans = new ArrayList<>();
  private List<EnlightenmentBean.MasterCourseBean.CourseBean> masterCourseBeans = new ArrayList<>();
  /**
   * Queue of popup ads filled by reqAdwareData. showHomeAdPopup reads index 0, and each close or
   * click removes that entry before the next popup is tried.
   */
  private List<AdwareListBean.DataBean.ActivitysBean> adwareListBeans = new ArrayList<>();
  private List<EnlightenmentBean.NewCategoryBean> categoryBeans = new ArrayList<>();
  /**
   * Course package entries. Only the first one is read, when the second cell of the category grid
   * is tapped.
   */
  private List<EnlightenmentBean.NewCoversBean> newCoversBeans = new ArrayList<>();
  List<EnlightenmentBean.CoursePlanBean.PlanInfoBeanX.ListBeanX.PlanInfoBean.ListBean> planCourseList = new ArrayList<>();

  /**
   * Cover for the new-person popup when logged out. It holds the last non-empty activity_img from
   * a home response, and an empty string until one arrives.
   */
  private String activityImg = "";
  private String childPhoto;
  /**
   * Category id of the master course block, stored as a string by reqEnlightenment and sent as the
   * id extra by the see-all text. It is null until the first home response with a master course.
   */
  private String masterCouseId;

  /**
   * Butter Knife fills these fields from the layout named by getLayoutId, so they are usable only
   * after the view is created and bound.
   */
  @BindView(R.id.gv_childrenSong) GridView gvChildrenSong;
  @BindView(R.id.gv_readBook) GridView gvReadBook;
  @BindView(R.id.gv_book_special) GridView gvBookSpecial;
  @BindView(R.id.gv_user_like) GridView gvUserLike;
  @BindView(R.id.gv_courses) CustomListView gvCourses;
  @BindView(R.id.banner) Banner banner;
  @BindView(R.id.iv_course_one) ImageView ivCourseOne;
  @BindView(R.id.iv_course_two) ImageView ivCourseTwo;
  @BindView(R.id.iv_course_three) ImageView ivCourseThree;
  @BindView(R.id.tv_childrenSong) TextView tvChildrenSong;
  @BindView(R.id.tv_readBook) TextView tvReadBook;
  @BindView(R.id.tv_duetoTime) TextView tvDuetoTime;
  @BindView(R.id.tv_readbook_all) TextView tvReadbookAll;
  @BindView(R.id.tv_book_special_all) TextView tvBookSpecialAll;
  @BindView(R.id.tv_childrenSong_all) TextView tvChildrenSongAll;
  @BindView(R.id.scrollview) CustomScrollView scrollview;
  @BindView(R.id.layout_userInfo_stick_view) RelativeLayout layoutUserInfoStickView;
  @BindView(R.id.iv_user_photo_stick_view) ImageView ivUserPhotoStickView;
  @BindView(R.id.tv_user_name_stick_view) TextView tvUserNameStickView;
  @BindView(R.id.tv_user_age_stick_view) TextView tvUserAgeStickView;
  @BindView(R.id.layout_duetoTime_tips) RelativeLayout layoutDuetoTimeTips;
  @BindView(R.id.tv_renewal) TextView tvRenewal;
  @BindView(R.id.layout_topbar_stick_view) LinearLayout layoutTopbarStickView;
  @BindView(R.id.layout_bookSpecial) LinearLayout layoutBookSpecial;
  @BindView(R.id.layout_readBook) LinearLayout layoutReadBook;
  @BindView(R.id.layout_childrenSong) LinearLayout layoutChildrenSong;
  @BindView(R.id.layout_user_like) LinearLayout layoutUserLike;
  @BindView(R.id.layout_masterCourse) LinearLayout layoutMasterCourse;
  @BindView(R.id.layout_root) RelativeLayout layoutRoot;
  @BindView(R.id.smartlayout) SmartRefreshLayout smartlayout;
  @BindView(R.id.av_banner_head_bg) ArcView avBannerHeadBg;
  @BindView(R.id.click_layout) LinearLayout liveClickLayout;
  @BindView(R.id.live_view) View liveView;
  @BindView(R.id.iv_live_cover) CustomRoundImageView ivLiveCover;
  @BindView(R.id.tv_name) TextView tvLiveName;
  @BindView(R.id.vp_live) ScrollViewPager vpLive;
  @BindView(R.id.live_title) RelativeLayout liveTitle;
  @BindView(R.id.tv_masterCourse_all) TextView tvMasterCourse_all;
  @BindView(R.id.gv_course_package) GridView gvCoursePackage;
  @BindView(R.id.gv_masterCourse) CustomGridView gvMasterCourse;
  @BindView(R.id.experience_course_layout) LinearLayout mExperienceCourseLayout;
  @BindView(R.id.im_experience_course) ImageView mExperienceCourseIv;
  @BindView(R.id.view_enlightenment_stick_view) View viewEnlightenmentStickView;
  @BindView(R.id.view_enlightenment) View viewEnlightenment;
  @BindView(R.id.ll_plan_course_card) LinearLayout llPlanCourseCard;
  @BindView(R.id.rv_plan_card) RecyclerView rvPlanCard;

  private BannerImageLoader imageLoader;
  private List<String> bannerImgs = new ArrayList<>();
  /**
   * Last color blended by the banner page listener. The scroll listener puts it back on the arc
   * header when the page scrolls above distance again.
   */
  private int curColor;
  /**
   * True while the page is scrolled less than distance. Only then does the banner page listener
   * repaint the arc header.
   */
  private boolean isChange = true;
  /**
   * Pixel gap between the bottom of the arc header and the bottom of the sticky top bar, measured
   * after layout. A scroll of this size turns the bar fully white.
   */
  private int distance;//滑动距离
  /**
   * Holds one ColorInfo per banner page plus one extra at each end. Index 0 mirrors the last
   * banner and index count+1 mirrors the first, so the page listener can read offset+1 without
   * running past the end.
   */
  private List<ColorInfo> colorList = new ArrayList<>();
  private CoursePlanCardListAdapter coursePlanCardListAdapter;
  /**
   * Kept so initPlanCourseCard can remove the old decoration before adding a new one. Without the
   * removal, each home response would add one more right margin to every card.
   */
  private RecyclerViewSpacesItemDecoration planCardDecoration;
  private CoursePlanCardPagerAdapter mPlanPagerAdapter;
  /**
   * Value passed to StatusBarUtils on each header refresh. It is true once the page is scrolled
   * past distance or after showRetry, and false above distance.
   */
  private boolean isDark;
  /**
   * Set by event type 173 and cleared the next time the fragment is shown.
   */
  private boolean isReqAdwareData;
  // 广告数据是否需要初始化
  private boolean isNeedInitAdwareData = true;

  /**
   * The only what code the handler acts on; any other code falls to the empty default.
   */
  public static final int HANDLE_LOAD_UI = 100;

  /**
   * Built with no Looper argument, so it runs on the Looper of the thread that creates the
   * fragment. setHomeAdvertData posts its view work here from a worker thread, and the 2-second
   * flag timer and the mask hint are delayed through it.
   */
  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        // Dispatched from reqEnlightenment once masterCourseBeans and
        // allCourseBeans are filled. Hides the master course block when that list is empty.
        case HANDLE_LOAD_UI:
          if (masterCourseBeans.size() > 0) {
            layoutMasterCourse.setVisibility(View.VISIBLE);
          } else {
            layoutMasterCourse.setVisibility(View.GONE);
          }
          masterCourseBeanCommonAdapter.notifyDataSetChanged();
          allCourseBeanCommonAdapter.notifyDataSetChanged();
          break;
        default:
      }
    }
  };

  /**
   * Creates the fragment with an empty argument Bundle. No argument is read back in this class.
   */
  public static EnlightenmentFragment newInstance() {
    Bundle args = new Bundle();
    EnlightenmentFragment fragment = new EnlightenmentFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * BaseFragment calls this to get its presenter. The same instance is kept in a field for the
   * request helpers below.
   */
  @Override public EnlightenmentPresenter initPresenter() {
    mEnlightenmentPresenter = new EnlightenmentPresenter(this);
    return mEnlightenmentPresenter;
  }

  /**
   * Sets the status bar, the starting top bar color, refresh behaviour and the scroll listener.
   * Load-more and over-scroll are turned off, so the only gesture left to SmartRefreshLayout is
   * pull-to-refresh.
   */
  @Override protected void initView() {
    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);

    // Starts the top bar as white passed through ColorUtil.changeAlpha with curColor, which is
    // still 0 on a new fragment.
    layoutTopbarStickView.setBackgroundColor(ColorUtil.changeAlpha(getResources().getColor(R.color.white), curColor));

    smartlayout.setEnableScrollContentWhenRefreshed(true);
    smartlayout.setEnableLoadMore(false);
    smartlayout.setEnableOverScrollDrag(false);
    smartlayout.setEnableOverScrollBounce(false);
    // View的任何初始化都可以在这里进行
    avBannerHeadBg.post(() -> {
      // Both bottoms are only known after layout, so the difference is read inside post. Until
      // that runnable runs, distance stays 0.
      distance = avBannerHeadBg.getBottom() - layoutTopbarStickView.getBottom();
    });

    //监听主页scrollview的滑动事件
    scrollview.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
      @Override
      @SuppressLint("Range")
      public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The fade fraction is abs(y) / distance. With distance 300, a scroll of 150 gives 0.5 and
        // a scroll of 300 gives 1.
        layoutTopbarStickView.setBackgroundColor(ColorUtil.changeAlpha(getResources().getColor(R.color.white),
            Math.abs(y * 1.0f) / distance));
        // At or past distance the bar is solid white, the banner stops auto play and the text
        // turns dark. Above distance the banner plays again, the arc header takes curColor back
        // and the text turns white.
        if (y >= distance) {
          isChange = false;
          banner.stopAutoPlay();
          tvUserNameStickView.setTextColor(getResources().getColor(R.color.black));
          tvUserAgeStickView.setTextColor(getResources().getColor(R.color.color_666666));
          layoutTopbarStickView.setBackgroundColor(getResources().getColor(R.color.white));
          isDark = true;
          StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
        } else {
          isChange = true;
          banner.startAutoPlay();
          // The banner page listener skips the arc view while isChange is false, so the color
          // blended meanwhile is restored here.
          avBannerHeadBg.setmBgColor(curColor);
          tvUserNameStickView.setTextColor(getResources().getColor(R.color.white));
          tvUserAgeStickView.setTextColor(getResources().getColor(R.color.white));

          isDark = false;
          StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
        }
      }
    });

    smartlayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull reloads both the home content and the ad data. The refresh animation ends in
        // showContent, showRetry, showEmpty or showLoading.
        reqEnlightenMent();
      }
    });
  }

  /**
   * Creates the three grid adapters over the shared lists, draws cached data, starts the network
   * requests, arms the 2-second flag timer and, the first time only, shows the mask hint. The
   * adapters must exist before loadCache runs, because loadCache calls reqEnlightenment, which
   * notifies them.
   */
  @SuppressLint("NewApi")
  @Override protected void initData() {
    //点亮知识分类
    categoryBeanCommonAdapter = new CommonAdapter<EnlightenmentBean.NewCategoryBean>(getActivity(),
        categoryBeans, R.layout.item_enlightenment_category) {

      @Override
      protected void convertView(View convertView, EnlightenmentBean.NewCategoryBean item, final int position) {
        ImageView ivIcon = CommonViewHolder.get(convertView, R.id.iv_enlightenment_category);
        TextView tvCategory = CommonViewHolder.get(convertView, R.id.tv_enlightenment_name);
        tvCategory.setText(item.getName());
        // Only an exact empty string selects the no-cover image. Any other value, null included,
        // goes to the URL load.
        if ("".equals(item.getCover())) {
          ImageLoadUtils.loadImage(Global.mContext, ivIcon, R.mipmap.icon_loading_none_1x1);
        } else {
          ImageLoadUtils.loadImage(Global.mContext, ivIcon, item.getCover(), R.mipmap.icon_loading_1x1,
              R.mipmap.icon_loading_error_1x1, false);
        }
      }
    };
    gvCoursePackage.setAdapter(categoryBeanCommonAdapter);
    gvCoursePackage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Every cell needs network and login first. The tapped position picks the target screen,
        // so the order of new_category from the server must match these five cases; position 5 and
        // above does nothing.
        if (!optBefore()) return;
        switch (position) {
          case 0://每周课程
            Intent planGoodsDetailIntent = new Intent(getActivity(), PlanGoodsDetailActivity.class);
            startActivity(planGoodsDetailIntent);
            break;
          case 1: // 启蒙课程包
            Intent courseIntent = new Intent(getActivity(), CoursePackageActivity.class);
            // Reads the first course package, so new_covers must be non-empty when cell 1 is
            // tapped.
            courseIntent.putExtra("goods_id", newCoversBeans.get(0).getGoods_id() + "");
            courseIntent.putExtra("goods_name", newCoversBeans.get(0).getGoods_name());
            startActivity(courseIntent);
            break;
          case 2:
            // Cell 2 opens a WeChat mini program page through the WeChat Open SDK instead of
            // starting an Activity.
            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            req.path = "pages/outWeb/outWeb?t=10&g=178&name=365";  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            // 可选打开 开发版，体验版和正式版
            api.sendReq(req);
            break;
          case 3:
            Intent intent = new Intent(getActivity(), CourseCategoryActivity.class);
            // Cells 3 and 4 both pass the string "0" as the id extra to their category screens.
            intent.putExtra("id", "0");
            startActivity(intent);
            break;
          case 4://全部课程
            Intent intent2 = new Intent(getActivity(), AllCourseCategroyActivity.class);
            intent2.putExtra("id", "0");
            startActivity(intent2);
            break;
          default:
            break;
        }
      }
    });
    //人气名师列表
    masterCourseBeanCommonAdapter = new CommonAdapter<EnlightenmentBean.MasterCourseBean.CourseBean>(getActivity(),
        masterCourseBeans, R.layout.item_home_mastercourse) {

      @Override
      protected void convertView(View convertView, EnlightenmentBean.MasterCourseBean.CourseBean item, int position) {
        CustomRoundImageView ivCourse = CommonViewHolder.get(convertView, R.id.iv_featureCourse);
        TextView tvName = CommonViewHolder.get(convertView, R.id.tv_featureCourse_name);
        TextView tvDes = CommonViewHolder.get(convertView, R.id.tv_featureCourse_introduce);
        TextView tvTag1 = CommonViewHolder.get(convertView, R.id.tv_featureCourse_attr1);
        TextView tvTage2 = CommonViewHolder.get(convertView, R.id.tv_featureCourse_attr2);
        CustomRoundImageView ivMaster = CommonViewHolder.get(convertView, R.id.iv_master_cover);
        TextView tvMasterName = CommonViewHolder.get(convertView, R.id.tv_master_name);
        TextView tvBuy = CommonViewHolder.get(convertView, R.id.tv_featureCourse_buyNum);
        TextView tvPrice = CommonViewHolder.get(convertView, R.id.tv_featureCourse_price);
        TextView tvCostPrice = CommonViewHolder.get(convertView, R.id.tv_featureCourse_costPrice);
        ImageView ivTag = CommonViewHolder.get(convertView, R.id.iv_tag);
        // The list price is drawn struck through with anti-aliasing, next to the sale price.
        tvCostPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvCostPrice.getPaint().setAntiAlias(true);
        tvName.setText(item.getName());
        tvDes.setText(item.getDescription());
        tvMasterName.setText(item.getMaster_name());
        tvBuy.setText(item.getOrdernum() + getString(R.string.text_learnt));
        tvPrice.setText(StringUtils.getRMB(true) + item.getPrice());
        tvCostPrice.setText(StringUtils.getRMB(true) + item.getCost_price());
        if (!TextUtils.isEmpty(item.getLabel())) {
          // The label holds tags split on a literal pipe, and only the first two parts are shown.
          // For example, "A|B|C" fills tag one with A and tag two with B, and C is dropped.
          String[] tagStr = item.getLabel().split("\\|");
          for (int i = 0; i < tagStr.length; i++) {
            if (i == 0) {
              tvTag1.setText(tagStr[0]);
              tvTag1.setVisibility(View.VISIBLE);
            } else if (i == 1) {
              tvTage2.setText(tagStr[1]);
              tvTage2.setVisibility(View.VISIBLE);
            }
          }
        } else {
          tvTag1.setVisibility(View.GONE);
          tvTage2.setVisibility(View.GONE);
        }

        // An exact empty string selects the no-cover image, the same rule as the category grid;
        // the master photo below follows it too.
        if ("".equals(item.getCover_mobile())) {
          ImageLoadUtils.loadImage(Global.mContext, ivCourse, R.mipmap.icon_loading_none_16x9);
        } else {
          ImageLoadUtils.loadImage(Global.mContext, ivCourse, item.getCover_mobile(), R.mipmap.icon_loading_16x9,
              R.mipmap.icon_loading_error_16x9, false);
        }
        if ("".equals(item.getMaster_cover())) {
          ImageLoadUtils.loadImage(Global.mContext, ivMaster, R.mipmap.icon_loading_none_1x1);
        } else {
          ImageLoadUtils.loadImage(Global.mContext, ivMaster, item.getMaster_cover(), R.mipmap.icon_loading_1x1,
              R.mipmap.icon_loading_error_1x1, false);
        }
        // goods_type 1, 2 and 3 pick the hot, new and presale icons. Other values hide the tag
        // view.
        if (item.getGoods_type() == 1) {
          ivTag.setImageResource(R.mipmap.icon_tag_hot_vertical_nomral);
          ivTag.setVisibility(View.VISIBLE);
        } else if (item.getGoods_type() == 2) {
          ivTag.setImageResource(R.mipmap.icon_tag_new_vertical_nomarl);
          ivTag.setVisibility(View.VISIBLE);
        } else if (item.getGoods_type() == 3) {
          ivTag.setImageResource(R.mipmap.icon_tag_presale_vertical_nomarl);
          ivTag.setVisibility(View.VISIBLE);
        } else {
          ivTag.setVisibility(View.INVISIBLE);
        }
      }
    };
    gvMasterCourse.setAdapter(masterCourseBeanCommonAdapter);
    gvMasterCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (!optBefore()) return;
        // The grid position indexes masterCourseBeans directly, so the grid must show exactly this
        // list in this order.
        CourseDetailActivity.startCourseDetailActivity(getActivity(), masterCourseBeans.get(position).getId() + "",
            masterCourseBeans.get(position).getName());
      }
    });
    //全部课程
    allCourseBeanCommonAdapter = new CommonAdapter<EnlightenmentBean.AllCourseBean>(getActivity(), allCourseBeans,
        R.layout.item_enlightenment_course) {
      @Override
      protected void convertView(View convertView, EnlightenmentBean.AllCourseBean item, final int position) {
        TextView tvCategory = CommonViewHolder.get(convertView, R.id.tv_course);
        TextView tvCategoryTips = CommonViewHolder.get(convertView, R.id.tv_course_tips);
        TextView tvCategoryAll = CommonViewHolder.get(convertView, R.id.tv_course_all);
        GridView gvCourse = CommonViewHolder.get(convertView, R.id.gv_course);
        ImageView ivIcon = CommonViewHolder.get(convertView, R.id.iv_course_icon);
        // The row text is read from allCourseBeans by position, which is the same entry as item.
        tvCategory.setText(allCourseBeans.get(position).getCategory_name());
        tvCategoryTips.setText(allCourseBeans.get(position).getCategory_tips());
        // A new listener is set on every bind. The final position it captures makes the see-all
        // tap open this row's category id.
        tvCategoryAll.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (!optBefore()) return;
            Intent intent = new Intent(getActivity(), CourseCategoryActivity.class);
            intent.putExtra("id", allCourseBeans.get(position).getCategory_id() + "");
            startActivity(intent);
          }
        });
        ImageLoadUtils.loadImage(Global.mContext, ivIcon, item.getCover_category());
        List<EnlightenmentBean.AllCourseBean.CourseBeanX> courseList = item.getCourse();
        // Each row holds its own nested grid, and a fresh adapter over that row's course list is
        // built on every bind.
        gvCourse.setAdapter(
            new CommonAdapter<EnlightenmentBean.AllCourseBean.CourseBeanX>(getActivity(), courseList,
                R.layout.item_enlightenment_featurecourse) {
              @Override protected void convertView(View convertView, EnlightenmentBean.AllCourseBean.CourseBeanX itemAll,
                  int position) {
                CustomRoundImageView ivCourse = CommonViewHolder.get(convertView, R.id.iv_featureCourse);
                TextView tvName = CommonViewHolder.get(convertView, R.id.tv_featureCourse_name);
                TextView tvDes = CommonViewHolder.get(convertView, R.id.tv_featureCourse_introduce);
                TextView tvByuNum = CommonViewHolder.get(convertView, R.id.tv_featureCourse_buyNum);
                TextView tvPrice = CommonViewHolder.get(convertView, R.id.tv_featureCourse_price);
                TextView tvAttr = CommonViewHolder.get(convertView, R.id.tv_featureCourse_attr);
                TextView tvCostPrice = CommonViewHolder.get(convertView, R.id.tv_featureCourse_costPrice);
                ImageView tvTag = CommonViewHolder.get(convertView, R.id.iv_tag);
                tvAttr.setText(itemAll.getLabel());
                tvName.setText(itemAll.getName());
                tvDes.setText(itemAll.getDescription());
                tvByuNum.setText(itemAll.getOrdernum() + getString(R.string.text_learnt));
                tvPrice.setText(
                    "\u00A5" + itemAll.getPrice());
                tvCostPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvCostPrice.getPaint().setAntiAlias(true);
                tvCostPrice.setText("\u00A5" + itemAll.getCost_price());
                // This grid uses TextUtils.isEmpty, so both null and empty covers get the no-cover
                // image.
                if (TextUtils.isEmpty(itemAll.getCover_mobile())) {
                  ImageLoadUtils.loadImage(Global.mContext, ivCourse, R.mipmap.icon_loading_none_16x9);
                } else {
                  ImageLoadUtils.loadImage(Global.mContext, ivCourse, itemAll.getCover_mobile(),
                      R.mipmap.icon_loading_16x9);
                }
                if (itemAll.getGoods_type() == 1) {
                  tvTag.setImageResource(R.mipmap.icon_tag_hot_vertical_nomral);
                  tvTag.setVisibility(View.VISIBLE);
                } else if (itemAll.getGoods_type() == 2) {
                  tvTag.setImageResource(R.mipmap.icon_tag_new_vertical_nomarl);
                  tvTag.setVisibility(View.VISIBLE);
                } else if (itemAll.getGoods_type() == 3) {
                  tvTag.setImageResource(R.mipmap.icon_tag_presale_vertical_nomarl);
                  tvTag.setVisibility(View.VISIBLE);
                } else {
                  tvTag.setVisibility(View.INVISIBLE);
                }
              }
            });
        gvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> adapterView, View view, int position1, long l) {
            if (!optBefore()) return;
            CourseDetailActivity.startCourseDetailActivity(getActivity(), courseList.get(position1).getId() + "",
                courseList.get(position1).getName());
          }
        });
      }
    };
    gvCourses.setAdapter(allCourseBeanCommonAdapter);

    // Cache first, then network. The cached page shows at once, and the network answer later
    // overwrites both the page and the cache.
    loadCache();
    reqEnlightenMent();

    // 延时2秒后清除广告初始化标记
    if (isNeedInitAdwareData) {
      handler.postDelayed(runnable, 2000);
    }
    //显示遮罩操作的hint
    if (!(boolean) SPUtils.get(Global.mContext, "HINT_IS_SHOWED_HOME_PAGE", false)) {
      SPUtils.put(Global.mContext, "HINT_IS_SHOWED_HOME_PAGE", true);
      handler
          .postDelayed(() -> showMaskHint(), 50);
    }
  }

  /**
   * Replays the cached home and ad responses through the same callbacks the presenter uses. A
   * cache saved under another version code is ignored and no loading view is shown. With a
   * matching version but either string empty, it shows the loading view and waits for the network.
   */
  private void loadCache() {
    int cacheVersion = (int) SPUtils.get(Global.mContext, "CACHE_VERSION", 0);
    int versionCode = Global.mContext.getVersionCode;
    if (versionCode != cacheVersion) return;
    String jsonStr = (String) SPUtils.get(Global.mContext, "CACHE_HOMEPAGE", "");
    String adwareJsonStr = (String) SPUtils.get(Global.mContext, "CACHE_HOMEPAGE_ADWARE", "");
    if ("".equals(jsonStr) || "".equals(adwareJsonStr)) {
      startLoading();
      return;
    }
    EnlightenmentBean enlightenmentBean = JSONUtils.json2Bean(jsonStr, EnlightenmentBean.class);
    // Going through reqEnlightenment also writes this bean back to the cache along with the
    // version code.
    reqEnlightenment(enlightenmentBean);

    HomeAllAdwareBean homeAllAdwareBean = JSONUtils.json2Bean(adwareJsonStr, HomeAllAdwareBean.class);
    setHomeAdvertData(homeAllAdwareBean);
  }

  /**
   * Clears isNeedInitAdwareData. It is posted 2 seconds after initData and after each show, and
   * removed when the fragment is hidden, so the flag clears only after 2 seconds of being visible.
   */
  private Runnable runnable = () -> {
    isNeedInitAdwareData = false;
  };

  /**
   * Redraws the sticky header from SharedPreferences and is called from reqEnlightenMent, reqMe,
   * onResume and onHiddenChanged. When logged in, it shows the nickname, age and child photo, and
   * without a photo it uses the girl head for GENDER 2 and the boy head otherwise. When logged
   * out, it shows fixed strings and hides the age.
   */
  private void freshUi() {
    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
    if (isLogin()) {
      String nickName = (String) SPUtils.get(Global.mContext, "NICKNAME", "");
      String age = (String) SPUtils.get(Global.mContext, "AGE", "");
      tvUserAgeStickView.setText(age);
      tvUserAgeStickView.setVisibility(View.VISIBLE);
      tvUserNameStickView.setText(nickName);
      childPhoto = (String) SPUtils.get(Global.mContext, "CHILD_PHOT0", "");
      int gender = (int) SPUtils.get(Global.mContext, "GENDER", 0);
      if (!TextUtils.isEmpty(childPhoto)) {
        ImageLoadUtils.loadImage(getActivity(), ivUserPhotoStickView, childPhoto, 0, R.mipmap.im_child_default, true);
      } else {
        if (gender == 2) {
          //空头像 女生
          ImageLoadUtils.loadImage(Global.mContext, ivUserPhotoStickView, R.mipmap.icon_girl_head);
        } else {
          //空头像 男生
          ImageLoadUtils.loadImage(Global.mContext, ivUserPhotoStickView, R.mipmap.icon_boy_head);
        }
      }
    } else {
      tvUserAgeStickView.setText(R.string.text_unknow_childAge);
      tvUserAgeStickView.setVisibility(View.GONE);
      tvUserNameStickView.setText(R.string.text_noLogin);
      ivUserPhotoStickView.setImageResource(R.mipmap.im_child_default);
    }
    // The membership line is a fixed HTML string. Html.fromHtml applies its font color and big
    // tags to the number of days.
    tvDuetoTime.setText(Html.fromHtml("您的会员还有 <font color='#FF9524'><big>7</big></font> 天到期"));
  }

  /**
   * Handles the account response when code is 0. If has_baby is 0, it sends the user to add a
   * child and stores nothing. Otherwise it stores the first child's fields, marks the user logged
   * in and redraws the header. The interest tag screen opens at most once: only while
   * IS_SELECT_BABY_TAG is true and the first child has is_tags 0, and the flag is cleared just
   * before opening it.
   */
  @Override public void reqMe(LoginBean model) {
    //判断孩子信息
    if (model.getCode() == 0) {
      //没有宝宝信息,跳转到新增宝宝信息页面
      if (model.getData().getHas_baby() == 0) {
        startActivity(new Intent(getActivity(), ExpandChildInfoActivity.class));
        return;
      }

      // A non-zero has_baby with a null or empty children list stores nothing and leaves the
      // header as it was.
      if (model.getData().getChildren() == null || model.getData().getChildren().size() <= 0) {
        return;
      }

      // Only the first child in the list is stored, and later children are ignored.
      SPUtils.put(Global.mContext, "IS_LOGIN", true);
      SPUtils.put(Global.mContext, "CHILDID", model.getData().getChildren().get(0).getId());
      SPUtils.put(Global.mContext, "NICKNAME", model.getData().getChildren().get(0).getNickname());
      SPUtils.put(Global.mContext, "GENDER", model.getData().getChildren().get(0).getGender());
      SPUtils.put(Global.mContext, "BIRTHDAY", model.getData().getChildren().get(0).getBaby_birthday());
      SPUtils.put(Global.mContext, "AGE", model.getData().getChildren().get(0).getBaby_age());
      SPUtils.put(Global.mContext, "CHILD_PHOT0", model.getData().getChildren().get(0).getUserface());
      SPUtils.put(Global.mContext, "KINDSFOLK_ID", model.getData().getChildren().get(0).getKinsfolk_id() + "");
      freshUi();

      //打开标签选择界面
      if ((boolean) SPUtils.get(Global.mContext, "IS_SELECT_BABY_TAG", true)) {
        if (model.getData().getChildren().get(0).getIs_tags() == 0) {
          SPUtils.put(Global.mContext, "IS_SELECT_BABY_TAG", false);
          Intent intent = new Intent(getActivity(), BabyInterestTagActivity.class);
          startActivity(intent);
        }
      }
    }
  }

  /**
   * Resets both status bar spacer views, redraws the header and sends the two home requests. Their
   * answers arrive in reqEnlightenment and reqHomeAllAdwareData.
   */
  private void reqEnlightenMent() {
    setStatusBar(viewEnlightenment, 0);
    setStatusBar(viewEnlightenmentStickView, 0);
    freshUi();
    HashMap<String, String> baseParams = new HashMap<>();
    mEnlightenmentPresenter.reqEnlightenMent(baseParams);
    Map<String, String> params = new HashMap<>();
    // All ad positions are requested at once as one comma-separated id list. setHomeAdvertData
    // later sorts the answer by each item's own position_id.
    params.put("position_id", "16,17,18,3,9,4");
    mEnlightenmentPresenter.reqHomeAllAdwareData(params);
  }

  /**
   * Fills every content list from one home response. The whole body sits in one try block, so a
   * missing section stops the rest of the update and only prints the stack trace, and lists
   * already refilled keep their new data.
   */
  @Override public void reqEnlightenment(EnlightenmentBean model) {
    try {
      masterCouseId = model.getMaster_course().getCategory_id() + "";

      // The response is cached before any list is touched, so loadCache can replay it even if a
      // later step throws.
      String enlightenmentStr = JSONUtils.parseBeanToJson(model);
      SPUtils.put(Global.mContext, "CACHE_HOMEPAGE", enlightenmentStr);
      SPUtils.put(Global.mContext, "CACHE_VERSION", Global.mContext.getVersionCode);
      // Clearing in place, rather than assigning new lists, keeps the adapters pointing at the
      // same list objects.
      allCourseBeans.clear();
      masterCourseBeans.clear();
      coursePlanBeans.clear();
      newCoversBeans.clear();
      categoryBeans.clear();
      //启蒙分类
      categoryBeans.addAll(model.getNew_category());
      categoryBeanCommonAdapter.notifyDataSetChanged();
      //启蒙课程包
      newCoversBeans.addAll(model.getNew_covers());
      // The two lists are filled on the main thread, and the adapters are notified at once through
      // the HANDLE_LOAD_UI branch of the handler.
      //人气名师
      masterCourseBeans.addAll(model.getMaster_course().getCourse());
      //全部课程
      allCourseBeans.addAll(model.getAll_course());
      // The message comes from obtainMessage but is never queued. handleMessage runs synchronously
      // here, before this method continues.
      handler.handleMessage(handler.obtainMessage(HANDLE_LOAD_UI));
      // An empty activity_img leaves the previous image in activityImg.
      if (!TextUtils.isEmpty(model.getActivity_img())) {
        activityImg = model.getActivity_img();
      }

      // 计划课程卡片
      if (model.getCourse_plan().getPlan_info() != null) {
        coursePlanBeans.addAll(model.getCourse_plan().getPlan_info().getList());
      }
      if (model.getCourse_plan().getPlan_info() != null && model.getCourse_plan().getPlan_info().getList().size() > 0) {
        llPlanCourseCard.setVisibility(View.VISIBLE);
      } else {
        llPlanCourseCard.setVisibility(View.GONE);
      }
      initPlanCourseCard();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // 体验课
  private void setExperienceBanner(List<GetHomeAllAdwareBean> homeExperienceList) {
    if (homeExperienceList.size() > 0) {
      mExperienceCourseLayout.setVisibility(View.VISIBLE);
      if (TextUtils.isEmpty(homeExperienceList.get(0).getCover())) {
        ImageLoadUtils.loadImage(Global.mContext, mExperienceCourseIv, R.mipmap.icon_loading_none_10x4);
      } else {
        ImageLoadUtils.loadImage(Global.mContext, mExperienceCourseIv, homeExperienceList.get(0).getCover(),
            R.mipmap.icon_loading_10x4, R.mipmap.icon_loading_error_10x4, false);
      }
      mExperienceCourseIv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (!optBefore()) return;
          Map map = new HashMap<>();
          map.put("adware_id", homeExperienceList.get(0).getId());
          mEnlightenmentPresenter.reqAdwareClicks(map);
          CommonAdvertBannerHelper.setHomeBannerClickListener(getActivity(), 0, homeExperienceList);
        }
      });
    } else {
      mExperienceCourseLayout.setVisibility(View.GONE);
    }
  }

  // 直播
  private void setLiveBanner(List<GetHomeAllAdwareBean> homeLiveList) {
    if (homeLiveList.size() > 0) {
      liveTitle.setVisibility(View.VISIBLE);
      if (homeLiveList.size() == 1) {
        liveView.setVisibility(View.VISIBLE);
        vpLive.setVisibility(View.GONE);
        tvLiveName.setText(homeLiveList.get(0).getName());
        if ("".equals(homeLiveList.get(0).getCover())) {
          ImageLoadUtils.loadImage(Global.mContext, ivLiveCover, R.mipmap.icon_loading_none_16x9);
        } else {
          ImageLoadUtils.loadImage(Global.mContext, ivLiveCover, homeLiveList.get(0).getCover(),
              R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9, false);
        }
        liveClickLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Map<String, String> map = new HashMap<>();
            map.put("adware_id", homeLiveList.get(0).getId() + "");
            mEnlightenmentPresenter.reqAdwareClicks(map);
            CommonAdvertBannerHelper.setHomeBannerClickListener(getActivity(), 0, homeLiveList);
          }
        });
      } else {
        liveView.setVisibility(View.GONE);
        vpLive.setVisibility(View.VISIBLE);
        // A new pager adapter is built on every call over the list passed in, replacing any
        // earlier one.
        mLivePagerAdapter = new LiveViewPagerAdapter(getActivity(), homeLiveList);
        vpLive.setAdapter(mLivePagerAdapter);
        vpLive.setOffscreenPageLimit(2);
        mLivePagerAdapter.setItemClickListener(new LiveViewPagerAdapter.ItemOnClickListener() {
          @Override
          public void itemClickListener(int position) {
            Map<String, String> map = new HashMap<>();
            map.put("adware_id", homeLiveList.get(position).getId() + "");
            mEnlightenmentPresenter.reqAdwareClicks(map);
            CommonAdvertBannerHelper.setHomeBannerClickListener(getActivity(), position, homeLiveList);
          }
        });
      }
    } else {
      liveTitle.setVisibility(View.GONE);
    }
  }

  // 课程卡片
  private void initPlanCourseCard() {
    // Reports no vertical scrolling, so only horizontal swipes move the cards. The onMeasure
    // override only calls super.
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
      @Override
      public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
      }

      @Override
      public boolean canScrollVertically() {
        // 只允许横向滑动
        return false;
      }
    };
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rvPlanCard.setLayoutManager(layoutManager);
    HashMap<String, Integer> map = new HashMap<>();
    map.put("right_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp));
    // Removing the previous decoration keeps one right margin per card instead of one per rebuild.
    if (planCardDecoration != null) {
      rvPlanCard.removeItemDecoration(planCardDecoration);
    }
    planCardDecoration = new RecyclerViewSpacesItemDecoration(map);
    rvPlanCard.addItemDecoration(planCardDecoration);
    coursePlanCardListAdapter =
        new CoursePlanCardListAdapter(getActivity(), R.layout.item_course_plan_card_viewpager, coursePlanBeans);
    rvPlanCard.setAdapter(coursePlanCardListAdapter);
    coursePlanCardListAdapter.setOnItemClickListener((adapter, view, position) -> {

      if (!optBefore()) return;

      // When is_buy is 1, the tap opens the week plan for goods_sku_id with its age, week and day,
      // then posts event type 238 with the age_id. Any other value opens the single product page,
      // which is passed sku_id instead of goods_sku_id and an empty option_names.
      if (coursePlanBeans.get(position).getIs_buy() == 1) {
        Intent courseIntent = new Intent(getActivity(), LandWeekPlanActivity.class);
        courseIntent.putExtra("goods_sku_id", "" + coursePlanBeans.get(position).getGoods_sku_id());
        courseIntent.putExtra("age_id", "" + coursePlanBeans.get(position).getAge_id());
        courseIntent.putExtra("week", "" + coursePlanBeans.get(position).getWeek());
        courseIntent.putExtra("day", "" + coursePlanBeans.get(position).getDay());
        startActivity(courseIntent);

        Bundle bundle = new Bundle();
        bundle.putString("age_id", coursePlanBeans.get(position).getAge_id() + "");
        EventBus.getDefault().post(new BaseEvent<Bundle>(238, bundle));

      } else {
        Intent courseIntent = new Intent(getActivity(), SinglePlanGoodDetailActivity.class);
        courseIntent.putExtra("option_names", "");
        courseIntent.putExtra("goods_sku_id", "" + coursePlanBeans.get(position).getSku_id());
        courseIntent.putExtra("age_id", "" + coursePlanBeans.get(position).getAge_id());

        startActivity(courseIntent);
      }
    });
  }

  // banner
  private void setBanner(List<GetHomeAllAdwareBean> homeBannerList) {
    if (isBannerInit) return;
    bannerImgs.clear();
    for (int i = 0; i < homeBannerList.size(); i++) {
      bannerImgs.add(homeBannerList.get(i).getCover());
    }

    count = bannerImgs.size();
    colorList.clear();

    if (!(bannerImgs.size() > 0)) return;

    // The loop runs count+2 times. With three banners A, B and C, colorList becomes C, A, B, C, A:
    // index 0 copies the last item and index 4 the first.
    for (int i = 0; i <= count + 1; i++) {
      ColorInfo colorInfo = new ColorInfo();
      if (i == 0) { //末位模拟消除边界效应
        colorInfo.setImgUrl(homeBannerList.get(count - 1).getCover());
        //处理未配置字段的逻辑
        if (!TextUtils.isEmpty(homeBannerList.get(count - 1).getFont_color())) {
          // An empty font_color leaves that ColorInfo color unset, and a malformed value makes
          // Color.parseColor throw IllegalArgumentException.
          colorInfo.setVibrantColor(Color.parseColor(homeBannerList.get(count - 1).getFont_color()));
        }
      } else if (i == count + 1) { //首位
        colorInfo.setImgUrl(homeBannerList.get(0).getCover());
        if (!TextUtils.isEmpty(homeBannerList.get(0).getFont_color())) {
          colorInfo.setVibrantColor(Color.parseColor(homeBannerList.get(0).getFont_color()));
        }
      } else {
        int index = i - 1; //实际位置
        colorInfo.setImgUrl(homeBannerList.get(index).getCover());
        if (!TextUtils.isEmpty(homeBannerList.get(index).getFont_color())) {
          colorInfo.setVibrantColor(Color.parseColor(homeBannerList.get(index).getFont_color()));
        }
      }
      colorList.add(colorInfo);
    }
    //设置banner样式
    imageLoader = new BannerImageLoader();
    banner.setImageLoader(imageLoader);
    //设置图片集合
    banner.setImages(bannerImgs);
    // Pages change every 4000 ms while auto play runs. The scroll listener, reqChidrenSongs and
    // onHiddenChanged start and stop auto play.
    banner.setDelayTime(4000);
    //设置点击事件
    banner.setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(int position) {
        if (!optBefore()) return;
        Map<String, String> map = new HashMap<>();
        // The banner position indexes homeBannerList directly, in the same order as bannerImgs.
        map.put("adware_id", homeBannerList.get(position).getId() + "");
        mEnlightenmentPresenter.reqAdwareClicks(map);
        CommonAdvertBannerHelper.setHomeBannerClickListener(getActivity(), position, homeBannerList);
      }
    });
    ////ViewPage滑动监听
    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset > 1) {
          return;
        }
        // Position 0 is treated as count and anything above count as 1, then offset = (position+1)
        // % count picks the ColorInfo index. With count 3, position 0 becomes 3 and gives offset
        // 1, blending entries 1 and 2, while position 2 gives offset 0, blending entries 0 and 1.
        // offset stays within 0 to count-1, so offset+1 always lies inside the count+2 entries.
        if (position == 0) {
          position = count;
        } else if (position > count) {
          position = 1;
        }
        int offset = ((position + 1) % count);

        // blendARGB mixes the two colors by positionOffset: 0 gives the first color and 0.5 gives
        // an even mix.
        int integer =
            ColorUtils.blendARGB(colorList.get(offset).getVibrantColor(), colorList.get(offset + 1).getVibrantColor(),
                positionOffset);
        curColor = integer;
        layoutRoot.setBackgroundColor(integer);
        // The root background always takes the blended color, and the arc header only while the
        // page is above distance.
        if (isChange) {
          avBannerHeadBg.setmBgColor(integer);
        }
      }

      @Override
      public void onPageSelected(int position) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    banner.start();

    isBannerInit = true;
  }

  /**
   * Number of banner images, shared with the page listener to wrap positions. isBannerInit is set
   * after the first non-empty setBanner and is never cleared in this class.
   */
  private int count;
  private boolean isBannerInit;

  /**
   * Presenter callback for the ad request. It takes the same path as the cache replay in
   * loadCache.
   */
  @Override public void reqHomeAllAdwareData(HomeAllAdwareBean baseBean) {
    setHomeAdvertData(baseBean);
  }

  // 推荐位 banner 体验课 直播 数据初始化
  private void setHomeAdvertData(HomeAllAdwareBean bean) {
    // The JSON is stored before the null and empty checks, so even an empty answer replaces the
    // cached one.
    String homeAdwareStr = JSONUtils.parseBeanToJson(bean);
    SPUtils.put(Global.mContext, "CACHE_HOMEPAGE_ADWARE", homeAdwareStr);
    if (bean == null || bean.getActivitys().size() <= 0) return;

    List<GetHomeAllAdwareBean> tileAreaCourseBeanList = new ArrayList<>();
    List<GetHomeAllAdwareBean> homeBannerList = new ArrayList<>();
    List<GetHomeAllAdwareBean> homeExperienceList = new ArrayList<>();
    List<GetHomeAllAdwareBean> homeLiveList = new ArrayList<>();

    // The four lists are local and filled only by this thread before the post, so the main thread
    // reads them only after they are complete.
    new Thread(new Runnable() {
      @Override
      public void run() {

        for (int i = 0; i < bean.getActivitys().size(); i++) {
          String positionIds = bean.getActivitys().get(i).getPosition_id();

          // position_id arrives as a string and is compared with each constant through
          // String.valueOf. An item that matches none of the six constants is dropped.
          if (String.valueOf(Constant.BANNER_TYPE.HOME_TILE_AREA_1).equals(positionIds)
              || String.valueOf(Constant.BANNER_TYPE.HOME_TILE_AREA_2).equals(positionIds)
              || String.valueOf(Constant.BANNER_TYPE.HOME_TILE_AREA_3).equals(positionIds)
          ) {
            // 下方推荐位
            GetHomeAllAdwareBean tileAreaAdBean = new GetHomeAllAdwareBean();
            tileAreaAdBean.setActivity_type(bean.getActivitys().get(i).getActivity_type());
            tileAreaAdBean.setActivity_url(bean.getActivitys().get(i).getActivity_url());
            tileAreaAdBean.setCategory_id(bean.getActivitys().get(i).getCategory_id());
            tileAreaAdBean.setDescription(bean.getActivitys().get(i).getDescription());
            tileAreaAdBean.setFont_color(bean.getActivitys().get(i).getFont_color());
            tileAreaAdBean.setPosition_id(bean.getActivitys().get(i).getPosition_id());
            tileAreaAdBean.setUrl(bean.getActivitys().get(i).getUrl());
            tileAreaAdBean.setName(bean.getActivitys().get(i).getName());
            tileAreaAdBean.setCover(bean.getActivitys().get(i).getCover());
            tileAreaAdBean.setUrl_title(bean.getActivitys().get(i).getUrl_title());
            tileAreaAdBean.setId(bean.getActivitys().get(i).getId());
            tileAreaAdBean.setGood_type(bean.getActivitys().get(i).getGood_type());

            tileAreaCourseBeanList.add(tileAreaAdBean);
          } else if (String.valueOf(Constant.BANNER_TYPE.HOMEPAGE_BANNER).equals(positionIds)) {
            // banner
            GetHomeAllAdwareBean bannerBean = new GetHomeAllAdwareBean();
            bannerBean.setActivity_type(bean.getActivitys().get(i).getActivity_type());
            bannerBean.setActivity_url(bean.getActivitys().get(i).getActivity_url());
            bannerBean.setCategory_id(bean.getActivitys().get(i).getCategory_id());
            bannerBean.setDescription(bean.getActivitys().get(i).getDescription());
            bannerBean.setFont_color(bean.getActivitys().get(i).getFont_color());
            bannerBean.setPosition_id(bean.getActivitys().get(i).getPosition_id());
            bannerBean.setUrl(bean.getActivitys().get(i).getUrl());
            bannerBean.setName(bean.getActivitys().get(i).getName());
            bannerBean.setCover(bean.getActivitys().get(i).getCover());
            bannerBean.setUrl_title(bean.getActivitys().get(i).getUrl_title());
            bannerBean.setId(bean.getActivitys().get(i).getId());
            bannerBean.setGood_type(bean.getActivitys().get(i).getGood_type());

            homeBannerList.add(bannerBean);
          } else if (String.valueOf(Constant.BANNER_TYPE.HOMEPAGE_EXPERIENCE_AD).equals(positionIds)) {
            // 体验课
            GetHomeAllAdwareBean experienceBean = new GetHomeAllAdwareBean();
            experienceBean.setActivity_type(bean.getActivitys().get(i).getActivity_type());
            experienceBean.setActivity_url(bean.getActivitys().get(i).getActivity_url());
            experienceBean.setCategory_id(bean.getActivitys().get(i).getCategory_id());
            experienceBean.setDescription(bean.getActivitys().get(i).getDescription());
            experienceBean.setFont_color(bean.getActivitys().get(i).getFont_color());
            experienceBean.setPosition_id(bean.getActivitys().get(i).getPosition_id());
            experienceBean.setUrl(bean.getActivitys().get(i).getUrl());
            experienceBean.setName(bean.getActivitys().get(i).getName());
            experienceBean.setCover(bean.getActivitys().get(i).getCover());
            experienceBean.setId(bean.getActivitys().get(i).getId());
            experienceBean.setUrl_title(bean.getActivitys().get(i).getUrl_title());
            experienceBean.setGood_type(bean.getActivitys().get(i).getGood_type());

            homeExperienceList.add(experienceBean);
          } else if (String.valueOf(Constant.BANNER_TYPE.HOMEPAGE_LIVE_BANNER).equals(positionIds)) {
            // 直播
            GetHomeAllAdwareBean liveBean = new GetHomeAllAdwareBean();
            liveBean.setActivity_type(bean.getActivitys().get(i).getActivity_type());
            liveBean.setActivity_url(bean.getActivitys().get(i).getActivity_url());
            liveBean.setCategory_id(bean.getActivitys().get(i).getCategory_id());
            liveBean.setDescription(bean.getActivitys().get(i).getDescription());
            liveBean.setFont_color(bean.getActivitys().get(i).getFont_color());
            liveBean.setPosition_id(bean.getActivitys().get(i).getPosition_id());
            liveBean.setUrl(bean.getActivitys().get(i).getUrl());
            liveBean.setName(bean.getActivitys().get(i).getName());
            liveBean.setCover(bean.getActivitys().get(i).getCover());
            liveBean.setId(bean.getActivitys().get(i).getId());
            liveBean.setUrl_title(bean.getActivitys().get(i).getUrl_title());
            liveBean.setGood_type(bean.getActivitys().get(i).getGood_type());

            homeLiveList.add(liveBean);
          }
        }

        // View work returns to handler because the loop above runs off the main thread.
        handler.post(new Runnable() {
          @Override
          public void run() {
            // 下方推荐位
            setHomeTileAreaView(tileAreaCourseBeanList);
            // banner
            setBanner(homeBannerList);
            // 体验课
            setExperienceBanner(homeExperienceList);
            // 直播
            setLiveBanner(homeLiveList);
          }
        });
      }
    }).start();
  }

  /**
   * Fills the three tile images only when at least three tile ads arrived. With fewer, the tiles
   * keep their earlier images and listeners, and items past the third are ignored. The first tile
   * uses 3x1 placeholders and the other two use 16x9.
   */
  private void setHomeTileAreaView(List<GetHomeAllAdwareBean> tileAreaCourseBean) {
    if (tileAreaCourseBean.size() >= 3) {
      // 1
      if (!TextUtils.isEmpty(tileAreaCourseBean.get(0).getCover())) {
        ImageLoadUtils.loadImage(Global.mContext, ivCourseOne, tileAreaCourseBean.get(0).getCover(),
            R.mipmap.icon_loading_3x1, R.mipmap.icon_loading_error_3x1, false);
      } else {
        ImageLoadUtils.loadImage(Global.mContext, ivCourseOne, R.mipmap.icon_loading_none_3x1);
      }
      // 2
      if (!TextUtils.isEmpty(tileAreaCourseBean.get(1).getCover())) {
        ImageLoadUtils.loadImage(Global.mContext, ivCourseTwo, tileAreaCourseBean.get(1).getCover(),
            R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9, false);
      } else {
        ImageLoadUtils.loadImage(Global.mContext, ivCourseTwo, R.mipmap.icon_loading_none_16x9);
      }
      // 3
      if (!TextUtils.isEmpty(tileAreaCourseBean.get(2).getCover())) {
        ImageLoadUtils.loadImage(Global.mContext, ivCourseThree, tileAreaCourseBean.get(2).getCover(),
            R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9, false);
      } else {
        ImageLoadUtils.loadImage(Global.mContext, ivCourseThree, R.mipmap.icon_loading_none_16x9);
      }
      // Tile taps pass only their index to CommonAdvertBannerHelper. They record no click and do
      // not call optBefore.
      ivCourseOne.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          CommonAdvertBannerHelper.setHomeBannerClickListener(getActivity(), 0, tileAreaCourseBean);
        }
      });
      ivCourseTwo.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          CommonAdvertBannerHelper.setHomeBannerClickListener(getActivity(), 1, tileAreaCourseBean);
        }
      });
      ivCourseThree.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          CommonAdvertBannerHelper.setHomeBannerClickListener(getActivity(), 2, tileAreaCourseBean);
        }
      });
    }
  }

  /**
   * Butter Knife binds the listed raw resource ids to this method. The switch reacts to four R.id
   * values, and any other id does nothing once optBefore passes.
   */
  @OnClick(
      {
          2131231008, 2131231237, 2131231952, 2131232070, 2131232239, 2131231920, 2131231474, 2131232244,
          2131231043, 2131231047, 2131231046
      }) public void onViewClicked(View view) {
    if (!optBefore()) return;
    Intent intent;
    switch (view.getId()) {
      case R.id.layout_userInfo_stick_view: //孩子信息
        ChildManagerListActivity.startChildManagerListActivity(getActivity());
        break;
      case R.id.tv_book_special_all://所有绘本
        startActivity(new Intent(getActivity(), LandscapeBookSpecialActivity.class));
        break;

      case R.id.tv_childrenSong_all:// 所有儿歌
        startActivity(new Intent(getActivity(), ChildrenSongActivity.class));
        break;

      case R.id.tv_masterCourse_all:// 大师课
        intent = new Intent(getActivity(), CourseCategoryActivity.class);
        // masterCouseId stays null until a home response with a master course has arrived.
        intent.putExtra("id", masterCouseId);
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  // 点击事件前做的操作
  private boolean optBefore() {
    if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
      ToastUtil.showToast(getString(R.string.text_netError));
      return false;
    }
    if (!isLogin()) {
      startActivity(new Intent(getActivity(), LoginActivity.class));
      return false;
    }
    return true;
  }

  /**
   * Picks one of the two onboarding popups. ACTIVITY_RECEIVE 0 selects the new-person popup,
   * unless the global flag says it is already up, and any other value goes to the gift popup.
   */
  public void isShowNewPersonReceivePop() {
    int isOld = (int) SPUtils.get(Global.mContext, "ACTIVITY_RECEIVE", 0);
    if (isOld == 0) {//新人
      boolean isShowedNewPersonPop = Global.mContext.isShowedNewPersonPop();
      if (!isShowedNewPersonPop) {
        showReceiveNewPerson();
      }
    } else {
      isShowGift();
    }
  }

  /**
   * Builds the full-screen new-person popup and shows it once its image has loaded. The global
   * flag is set before anything else and cleared on dismiss, so a second call while the popup is
   * pending or open returns at once.
   */
  private void showReceiveNewPerson() {
    boolean isShowedNewPersonPop = Global.mContext.isShowedNewPersonPop();
    if (isShowedNewPersonPop) return;
    Global.mContext.setShowedNewPersonPop(true);
    //弹出新人领取红包弹窗
    CustomPopupWindow newPersonPop = new CustomPopupWindow.Builder().setContext(getActivity()).setContentView(
        R.layout.pop_receive_new_person).setwidth(ViewGroup.LayoutParams.MATCH_PARENT).setheight(
        ViewGroup.LayoutParams.MATCH_PARENT).setFouse(true).setTouchable(true).setOutSideCancel(true).setAnimationStyle(
        R.style.popup_anim_style).builder();
    newPersonPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
        Global.mContext.setShowedNewPersonPop(false);
      }
    });
    ImageView ivCover = newPersonPop.getItemView(R.id.iv_redenvelope_cover);
    ivCover.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The tap acts only when AppTools.isFastClick(1000) returns true; the same check guards
        // every popup button below.
        if (AppTools.isFastClick(1000)) {
          // When logged in, the tap also tries the gift popup and opens the new-people gift page
          // in the web view. When logged out, it only opens login. Either way the popup is then
          // dismissed.
          if (isLogin()) {
            isShowGift();
            Intent intent = new Intent(getActivity(), X5WebviewActivity.class);
            intent.putExtra("id", "H5_TitleBar");
            intent.putExtra("url", UrlConfig.H5_NEW_PEOPLE_GIFT);
            startActivity(intent);
          } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
          }
          newPersonPop.dismiss();
        }
      }
    });
    String activityReceiveUrl = (String) SPUtils.get(Global.mContext, "ACTIVITY_RECEIVE_URL", "");
    ImageView ivNewPersonClose = newPersonPop.getItemView(R.id.iv_redenvelope_close);
    ivNewPersonClose.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (AppTools.isFastClick(1000)) {
          //弹出新人礼包
          isShowGift();
          newPersonPop.dismiss();
        }
      }
    });
    if (newPersonPop.isShowing()) {
      return;
    }
    if (!NetworkUtil.isNetworkAvailable(getActivity())) return;
    String url = "";
    // Logged out, the image comes from the home response's activity_img. Logged in, it comes from
    // ACTIVITY_RECEIVE_URL.
    if (!isLogin()) {
      url = activityImg;
    } else {
      url = activityReceiveUrl;
    }
    // The popup shows only after Glide delivers the bitmap. The screen dims to 0.5 at once, the
    // popup appears 500 ms later centered on layoutRoot, and dismissing it restores alpha 1.0.
    Glide.with(Global.mContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
      @Override public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        ivCover.setImageBitmap(resource);
        ScreenUtils.setScreentAlpha(getActivity(), 0.5f);
        new Handler().postDelayed(new Runnable() {
          @Override public void run() {
            newPersonPop.showAtLocation(layoutRoot, Gravity.CENTER, 0, 0);
          }
        }, 500);
      }
    });
  }

  @Override protected void onFragmentVisibleChange(boolean isVisible) {
    super.onFragmentVisibleChange(isVisible);
  }

  /**
   * Shows the gift popup when ACTIVITY_GIFT_ID is above 0 and the global gift flag is not set.
   * Dismissing the popup resets the id to 0, which blocks later calls.
   */
  public void isShowGift() {
    int giftId = (int) SPUtils.get(Global.mContext, "ACTIVITY_GIFT_ID", 0);
    boolean isShowedNewPersonPop = Global.mContext.isShowedGift();
    if (giftId <= 0) {
      return;
    }
    if (!isShowedNewPersonPop) {
      showReceiveGift();
    }
  }

  /**
   * Requests the ads for one position id. The answer arrives in reqAdwareData.
   */
  private void getAdwareData(int giftId) {
    Map<String, String> map = new HashMap<>();
    map.put("position_id", giftId + "");
    mEnlightenmentPresenter.reqAdwareData(map);
  }

  /**
   * Follows the new-person popup pattern, but takes its image from ACTIVITY_GIFT_URL. The cover
   * tap opens the plan product page, and dismissing clears both the flag and ACTIVITY_GIFT_ID.
   */
  private void showReceiveGift() {
    boolean isShowedNewPersonPop = Global.mContext.isShowedGift();
    if (isShowedNewPersonPop) return;
    Global.mContext.setShowedGift(true);
    //弹出领取新人礼包弹窗
    CustomPopupWindow giftPop = new CustomPopupWindow.Builder().setContext(getActivity()).setContentView(
        R.layout.pop_gift).setwidth(ViewGroup.LayoutParams.MATCH_PARENT).setheight(
        ViewGroup.LayoutParams.MATCH_PARENT).setFouse(true).setTouchable(true).setOutSideCancel(true).setAnimationStyle(
        R.style.popup_anim_style).builder();
    giftPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
        Global.mContext.setShowedGift(false);
        SPUtils.put(Global.mContext, "ACTIVITY_GIFT_ID", 0);
      }
    });
    ImageView ivCover = giftPop.getItemView(R.id.iv_gift_cover);
    String activityReceiveUrl = (String) SPUtils.get(Global.mContext, "ACTIVITY_GIFT_URL", "");
    ivCover.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (AppTools.isFastClick(1000)) {
          // The flag and the gift id are reset before dismiss, and the dismiss listener resets
          // them again.
          Global.mContext.setShowedGift(false);
          SPUtils.put(Global.mContext, "ACTIVITY_GIFT_ID", 0);
          Intent intent = new Intent(getActivity(), PlanGoodsDetailActivity.class);
          startActivity(intent);
          giftPop.dismiss();
        }
      }
    });
    ImageView ivNewPersonClose = giftPop.getItemView(R.id.iv_close);
    ivNewPersonClose.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (AppTools.isFastClick(1000)) {
          giftPop.dismiss();
        }
      }
    });
    if (giftPop.isShowing()) {
      return;
    }
    if (!NetworkUtil.isNetworkAvailable(getActivity())) return;
    Glide.with(Global.mContext).load(activityReceiveUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
      @Override public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        ivCover.setImageBitmap(resource);
        ScreenUtils.setScreentAlpha(getActivity(), 0.5f);
        new Handler().postDelayed(new Runnable() {
          @Override public void run() {
            giftPop.showAtLocation(layoutRoot, Gravity.CENTER, 0, 0);
          }
        }, 500);
      }
    });
  }

  /**
   * Result of click tracking. Only a non-zero code is surfaced, as a toast with the server
   * message.
   */
  @Override public void reqAdwareClicks(BaseBean baseBean) {
    if (baseBean.getCode() != 0) {
      ToastUtil.showToast(baseBean.getMsg());
    }
  }

  //获取到广告数据
  @Override public void reqAdwareData(AdwareListBean baseBean) {
    adwareListBeans.clear();
    if (baseBean.getCode() == 0) {
      List<AdwareListBean.DataBean.ActivitysBean> data = baseBean.getData().getActivitys();
      adwareListBeans.addAll(data);
      isShowHomeAdPopup();
    }
  }

  /**
   * Shows the next queued ad if there is one. It runs again after each close or click, so ads
   * appear one at a time until the queue is empty; with three ads, three popups appear in turn.
   */
  private void isShowHomeAdPopup() {
    if (adwareListBeans.size() > 0) {
      showHomeAdPopup();
    }
  }

  /**
   * Builds a popup for the ad at index 0. Nothing shows when there is no network or that ad has no
   * cover, and the queue is not advanced then, so the chain stops until reqAdwareData refills it.
   */
  private void showHomeAdPopup() {

    //弹出广告图
    CustomPopupWindow newPersonPop = new CustomPopupWindow.Builder().setContext(getActivity()).setContentView(
        R.layout.pop_home_ad_popup).setwidth(ViewGroup.LayoutParams.MATCH_PARENT).setheight(
        ViewGroup.LayoutParams.MATCH_PARENT).setFouse(true).setTouchable(true).setOutSideCancel(true).setAnimationStyle(
        R.style.popup_anim_style).builder();
    newPersonPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
      }
    });
    ImageView ivCover = newPersonPop.getItemView(R.id.iv_popup_cover);
    ivCover.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (AppTools.isFastClick(1000)) {
          if (!optBefore()) return;
          // The tap copies the first ad's fields into an AdBannerClickBean and passes it to
          // setAdBannerClick, which records the click and opens the target.
          AdBannerClickBean adBannerClickBean = new AdBannerClickBean();
          adBannerClickBean.setCategoryId(adwareListBeans.get(0).getCategory_id());
          adBannerClickBean.setUrl(adwareListBeans.get(0).getUrl());
          adBannerClickBean.setAdvertId(adwareListBeans.get(0).getId());
          adBannerClickBean.setUrl_title(adwareListBeans.get(0).getUrl_title());
          adBannerClickBean.setName(adwareListBeans.get(0).getName());
          adBannerClickBean.setActivity_type(adwareListBeans.get(0).getActivity_type());
          adBannerClickBean.setActivity_url(adwareListBeans.get(0).getActivity_url());
          adBannerClickBean.setGood_type(adwareListBeans.get(0).getGood_type());
          setAdBannerClick(0, adBannerClickBean);
          // dismiss comes before the removal, so the dismiss listener restores the screen alpha
          // before the next popup is built.
          newPersonPop.dismiss();
          if (adwareListBeans.size() > 0) {
            adwareListBeans.remove(0);
          }
          isShowHomeAdPopup();
        }
      }
    });
    ImageView ivNewPersonClose = newPersonPop.getItemView(R.id.iv_close);
    ivNewPersonClose.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (AppTools.isFastClick(1000)) {
          newPersonPop.dismiss();
          if (adwareListBeans.size() > 0) {
            adwareListBeans.remove(0);
          }
          isShowHomeAdPopup();
        }
      }
    });

    if (newPersonPop.isShowing()) {
      return;
    }
    if (!NetworkUtil.isNetworkAvailable(getActivity())) return;
    if (!TextUtils.isEmpty(adwareListBeans.get(0).getCover())) {
      Glide.with(Global.mContext).load(adwareListBeans.get(0).getCover()).asBitmap().into(new SimpleTarget<Bitmap>() {
        @Override public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
          ivCover.setImageBitmap(resource);
          // Unlike the other popups, this one dims the screen inside the 500 ms delay, together
          // with showing.
          new Handler().postDelayed(new Runnable() {
            @Override public void run() {
              ScreenUtils.setScreentAlpha(getActivity(), 0.5f);
              newPersonPop.showAtLocation(layoutRoot, Gravity.CENTER, 0, 0);
            }
          }, 500);
        }
      });
    }
  }

  /**
   * optBefore runs again here after the popup's own check. Then the click is recorded under the ad
   * id and CommonAdvertBannerHelper opens the popup target.
   */
  private void setAdBannerClick(int position, AdBannerClickBean adBannerBean) {
    if (!optBefore()) return;
    Map map = new HashMap<>();
    map.put("adware_id", adBannerBean.getAdvertId());
    mEnlightenmentPresenter.reqAdwareClicks(map);

    CommonAdvertBannerHelper.setPopupClickListener(getActivity(), adBannerBean);
  }

  /**
   * On success, opens the coupon list with from set to parent. Otherwise it shows the server
   * message.
   */
  @Override public void reqReceiveCouponData(AdwareListBean baseBean) {
    if (baseBean.getCode() != 0) {
      ToastUtil.showToast(baseBean.getMsg());
    } else {
      Intent intent = new Intent(getActivity(), MyCouponActivity.class);
      intent.putExtra("from", "parent");
      startActivity(intent);
    }
  }

  /**
   * Claims the coupon for the ad id carried by event type 171. The answer comes back through the
   * reqReceiveCouponData callback that takes an AdwareListBean.
   */
  private void reqReceiveCouponData(int adId) {
    Map map = new HashMap<>();
    map.put("ad_id", adId);
    mEnlightenmentPresenter.reqReceiveCouponData(map);
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_enlightenment;
  }

  @Override public void startLoading() {
    super.startLoading();
  }

  @Override public void stopLoading() {
    super.stopLoading();
  }

  /**
   * Each state callback ends the pull-to-refresh animation and hides the loading view.
   */
  @Override public void showContent() {
    smartlayout.finishRefresh();
    //隐藏loading
    stopLoading();
  }

  @Override public void showRetry() {
    smartlayout.finishRefresh();
    //隐藏loading
    stopLoading();
    // Also sets isDark, so the next freshUi passes true to StatusBarUtils.
    isDark = true;
  }

  @Override public void showEmpty() {
    //隐藏loading
    stopLoading();
    smartlayout.finishRefresh();
  }

  @Override public void showLoading() {
    //隐藏loading
    stopLoading();
    smartlayout.finishRefresh();
  }

  /**
   * Replaces the stored play queue with the songs from this response and opens the player. Each
   * entry adds its first English audio resource, and entries without one are skipped. The CurSong
   * table is wiped before the new songs are counted, so when no entry has audio the table is left
   * empty and the no-songs toast shows.
   */
  @Override public void reqChidrenSongs(ChildrenSongsBean baseBean) {
    stopLoading();
    // Banner auto play resumes whether or not the response is usable.
    if (banner != null) {
      banner.startAutoPlay();
    }
    if (baseBean == null) return;
    if (baseBean.getCode() != 0) {
      ToastUtil.showToast(baseBean.getMsg());
    } else {
      if (baseBean == null || baseBean.getData().getList().size() == 0) {
        ToastUtil.showToast("暂无歌曲");
        return;
      }
      List<ChildrenSongsBean.DataBean.ListBean> list = baseBean.getData().getList();
      LiteOrmDBUtil.deleteAll(CurSong.class);
      List<CurSong> curSongs = new ArrayList<>();
      for (int i = 0; i < list.size(); i++) {
        if (list.get(i).getAudio_en_resource().size() > 0) {
          String categoryId = list.get(i).getAudio_en_resource().get(0).getCategory_id() + "";
          String categoryName = list.get(i).getAudio_en_resource().get(0).getCategory_name() + "";
          String id = list.get(i).getAudio_en_resource().get(0).getId() + "";
          String name = list.get(i).getAudio_en_resource().get(0).getName();
          String audioFile = list.get(i).getAudio_en_resource().get(0).getAudio_file();
          String timeLrc = list.get(i).getAudio_en_resource().get(0).getTime_lrc();
          String audioCover = list.get(i).getAudio_en_resource().get(0).getCover_mobile();
          curSongs.add(
              new CurSong("1", 5, categoryId, categoryName, "", false, 0, 0, 0, false, 0, 0,
                  id, "", name, "", audioFile, "", timeLrc, "", audioCover, "", 1));
        }
      }
      LiteOrmDBUtil.insertAll(curSongs);
      if (curSongs == null || curSongs.size() == 0) {
        ToastUtil.showToast("暂无歌曲");
        return;
      }
      // Playback starts from index 0, and the player is opened with PLAYER_TYPE 162.
      SPUtils.put(Global.mContext, "CURRENT_INDEX", 0);
      Intent intent = new Intent(getActivity(), MusicPlayerActivity.class);
      intent.putExtra("PLAYER_TYPE", 162);
      startActivity(intent);
    }
  }

  @Override public void reqBookSpecialChange(BookSpecialChangeBean baseBean) {
    stopLoading();
    if (baseBean.getCode() != 0) {
      ToastUtil.showToast(baseBean.getMsg());
    }
  }

  @Override public void reqReadBookChange(ReadBookChangeBean baseBean) {
    stopLoading();
    if (baseBean.getCode() != 0) {
      ToastUtil.showToast(baseBean.getMsg());
    }
  }

  @Override public void reqGuessLike(GuessLikeBean bookLibraryBean) {

  }

  @Override public void reqHomeTileAreaData(HomeTileAreaAdListBean homeTileAreaBean) {

  }

  /**
   * Event bus handler on the main thread. Type 63 reloads the child info, 190 reloads the home
   * page, 171 claims a coupon using the int payload and 173 sets isReqAdwareData; other types are
   * ignored.
   */
  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMsgReceiver(BaseEvent baseEvent) {
    switch (baseEvent.getType()) {
      case 63:
        intChildInfo();
        break;
      case 190:
        reqEnlightenMent();
        break;
      case 171:
        // The payload must be an Integer, or the cast throws ClassCastException.
        reqReceiveCouponData((int) baseEvent.getT());
        break;
      case 173:
        isReqAdwareData = true;
        break;
      default:
        break;
    }
  }

  /**
   * Requests account data only when logged in. The answer lands in reqMe.
   */
  public void intChildInfo() {
    if (isLogin()) {
      Map<String, String> params = new HashMap<>();
      mEnlightenmentPresenter.reqMe(params);
    }
  }

  /**
   * Redraws the status bar spacers and the header only when Global.mContext.getCurIndex() returns
   * 0.
   */
  @Override public void onResume() {
    super.onResume();
    if (Global.mContext.getCurIndex() == 0) {
      setStatusBar(viewEnlightenment, 0);
      setStatusBar(viewEnlightenmentStickView, 0);
      freshUi();
    }
  }

  /**
   * On success, stores ADARD_RECEIVE as 1 and opens MyMoneyActivity. Otherwise it shows the server
   * message.
   */
  @Override public void reqFrozenAward(BaseBean baseBean) {
    if (baseBean.getCode() != 0) {
      ToastUtil.showToast(baseBean.getMsg());
    } else {
      ToastUtil.showToast("领取成功");
      SPUtils.put(Global.mContext, "ADARD_RECEIVE", 1);
      startActivity(new Intent(getActivity(), MyMoneyActivity.class));
    }
  }

  /**
   * Shows a guide overlay from main_mask_hint_5 placed above the experience course image. All
   * three callbacks are empty, so taps on it trigger nothing in this class.
   */
  private void showMaskHint() {
    View customGuideView = getLayoutInflater().inflate(R.layout.main_mask_hint_5, null, false);
    HintView.Builder.newInstance(getActivity())
        .setTargetView(mExperienceCourseIv)
        .setCustomGuideView(customGuideView)
        .setDirction(HintView.Direction.ABOVE)
        .setOnclickListener(new HintView.OnClickCallback() {
          @Override public void onClickedGuideView() {

          }

          @Override public void onClickedNoNotify() {

          }

          @Override public void hide() {

          }
        })
        .build()
        .show();
  }

  /**
   * Runs when the fragment is shown or hidden. When shown, it measures distance again if it is
   * still 0, redraws the status bar and header, clears isReqAdwareData, restarts the 2-second
   * timer while its flag is set and resumes banner auto play. When hidden, it cancels the timer
   * and pauses the banner.
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    LogUtils.e("onHiddenChanged:", "enli" + "   hidden:" + hidden);
    if (!hidden) {
      // A zero distance means there is no usable measurement yet, so it is read again after the
      // next layout through post.
      if (distance == 0) {
        avBannerHeadBg.post(() -> {
          distance = avBannerHeadBg.getBottom() - layoutTopbarStickView.getBottom();
          LogUtils.e("distance", "AA- distance->" + distance);
        });
      }
      setStatusBar(viewEnlightenment, 0);
      setStatusBar(viewEnlightenmentStickView, 0);
      freshUi();
      if (isReqAdwareData) {
        isReqAdwareData = false;
      }

      if (isNeedInitAdwareData) {
        handler.postDelayed(runnable, 2000);
      }
      if (banner != null) {
        banner.startAutoPlay();
      }
    } else {
      // Removing the runnable makes the 2-second countdown start over on the next show.
      handler.removeCallbacks(runnable);
      if (banner != null) {
        banner.stopAutoPlay();
      }
    }
  }
}
