/*
 * Builds the home page fragment. Its presenter fetches one index response, which fills a banner
 * carousel, up to five age-plan images, a row of course packages, a founders' avatar row with its
 * course list, and a two-column grid of single courses that tabs switch between. The view sets up
 * every list and adapter first, then requests data; pull-to-refresh repeats the request, and each
 * show* callback ends the refresh. The child's name, age and photo come from SPUtils keys that
 * reqMe writes after a profile request, and freshUi redraws them when the page resumes or is shown
 * again. Most taps first pass optBefore, which requires a network connection and a login.
 */
package com.belriza.chongdong.view.enlightenment.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.helper.CommonAdvertBannerHelper;
import com.belriza.chongdong.storage.CurSong;
import com.belriza.chongdong.utils.BannerImageLoader;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LiteOrmDBUtil;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.activity.CourseCategoryListActivity;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.enlightenment.ChildrenSongsBean;
import com.belriza.chongdong.view.enlightenment.GetHomeAllAdwareBean;
import com.belriza.chongdong.view.enlightenment.HomeIndexPageBean;
import com.belriza.chongdong.view.enlightenment.adapter.HomeCoursePackageAdapter;
import com.belriza.chongdong.view.enlightenment.adapter.HomeMasterCourseAdapter;
import com.belriza.chongdong.view.enlightenment.adapter.HomeMasterHeaderAdapter;
import com.belriza.chongdong.view.enlightenment.adapter.HomeSingleCourseAdapter;
import com.belriza.chongdong.view.enlightenment.impl.IHomePageView;
import com.belriza.chongdong.view.enlightenment.presenter.HomePagePresenter;
import com.belriza.chongdong.view.landplan.activity.LandSchoolSyncCourseActivity;
import com.belriza.chongdong.view.landplan.activity.LandWeekPlanActivity;
import com.belriza.chongdong.view.login.activity.BabyInterestTagActivity;
import com.belriza.chongdong.view.login.activity.ExpandChildInfoActivity;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.music.activity.MusicPlayerActivity;
import com.belriza.chongdong.view.plan.activity.PlanGoodsDetailActivity;
import com.belriza.chongdong.view.plan.activity.SinglePlanGoodDetailActivity;
import com.belriza.chongdong.weight.CustomScrollView;
import com.belriza.chongdong.weight.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启蒙首页面
 */


public class HomePageFragment extends BaseFragment<IHomePageView, HomePagePresenter> implements RadioGroup.OnCheckedChangeListener, IHomePageView {

    /**
     * This lower tab group and rgCourseTop below hold the same four course tabs; onCheckedChanged
     * keeps the two groups in step so either can switch the grid.
     */
    @BindView(R.id.rg_course)
    RadioGroup rgCourse;
    @BindView(R.id.rv_course_package)
    RecyclerView rvCoursePackage;
    @BindView(R.id.rl_course_package)
    RelativeLayout rlCoursePackage;
    @BindView(R.id.rv_master_header)
    RecyclerView rvMasterHeader;
    @BindView(R.id.rv_master_course)
    RecyclerView rvMasterCourse;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;
    @BindView(R.id.rb_zonghe_course)
    RadioButton rbZongheCourse;
    @BindView(R.id.rb_english_course)
    RadioButton rbEnglishCourse;
    @BindView(R.id.rb_guoxue_course)
    RadioButton rbGuoxueCourse;
    @BindView(R.id.rb_program_course)
    RadioButton rbProgramCourse;
    @BindView(R.id.btn_into_course)
    Button btnIntoCourse;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.scrollview)
    CustomScrollView scrollview;
    @BindView(R.id.iv_plan_course)
    ImageView ivPlanCourse;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.tv_child_age)
    TextView tvChildAge;
    @BindView(R.id.iv_child_head)
    ImageView ivChildHead;
    @BindView(R.id.rg_course_top)
    RadioGroup rgCourseTop;
    /**
     * The container for the top copy of the tabs, shown only while the scroll view is scrolled
     * past llContainer's height, so the tabs stay reachable once the lower group is off screen.
     */
    @BindView(R.id.ll_top_rg_single_course)
    LinearLayout llTopRgSingleCourse;
    @BindView(R.id.rb_zonghe_course_top)
    RadioButton rbZongheCourseTop;
    @BindView(R.id.rb_english_course_top)
    RadioButton rbEnglishCourseTop;
    @BindView(R.id.rb_guoxue_course_top)
    RadioButton rbGuoxueCourseTop;
    @BindView(R.id.rb_program_course_top)
    RadioButton rbProgramCourseTop;
    @BindView(R.id.iv_cover_age_1)
    ImageView ivCoverAge_1;
    @BindView(R.id.iv_cover_age_2)
    ImageView ivCoverAge_2;
    @BindView(R.id.iv_cover_age_3)
    ImageView ivCoverAge_3;
    @BindView(R.id.iv_cover_age_4)
    ImageView ivCoverAge_4;
    @BindView(R.id.tv_unlock_num)
    TextView tvUnlockNum;
    @BindView(R.id.iv_plan_jack_logo)
    ImageView ivPlanJackLogo;
    @BindView(R.id.iv_plan_current_course)
    ImageView ivPlanCurrentCourse;
    @BindView(R.id.iv_plan_current_course_tag)
    ImageView ivPlanCurrentCourseTag;


    /**
     * Each adapter is built once in initData around one of the lists below; later updates clear
     * and refill that same list and notify the adapter, so the list objects must never be
     * replaced.
     */
    private HomeCoursePackageAdapter coursePackageAdapter;
    private HomeMasterHeaderAdapter masterHeaderAdapter;
    private HomeMasterCourseAdapter masterCourseAdapter;
    private HomeSingleCourseAdapter singleCourseAdapter;
    private HomePagePresenter mHomePagePresenter;
    /**
     * Records which tab was last picked: 0 English, 1 guoxue, 2 zonghe, 3 programming, as assigned
     * in onCheckedChanged.
     */
    private int radioButtonIndex = 0;
    private List<String> masterHeaderList;
    /**
     * Keeps the plan entries in server order, so index 0 is the large current-plan image and 1 to
     * 4 are the small covers; intoStudyPlanCourse reads it on tap and stays null until a response
     * with plan_list arrives.
     */
    List<HomeIndexPageBean.PlanListBean> planCourseList;
    /**
     * Backs the single-course grid and always holds a copy of whichever per-category list the
     * selected tab shows.
     */
    List<HomeIndexPageBean.CourseListBean.CourseBeanX> singleCourseList;
    private List<HomeIndexPageBean.PackBannerBean> coursePackageList;
    /**
     * Built from the package banners in the same order as coursePackageList, so an adapter
     * position also indexes this list when a package tap goes to CommonAdvertBannerHelper.
     */
    private List<GetHomeAllAdwareBean> coursePackageBeanList;
    List<HomeIndexPageBean.MasterBean.CourseBean> masterCourseList;
    /**
     * The four per-category lists are replaced by the server's course lists in
     * handleSingleCourseData and copied into singleCourseList when a tab is chosen.
     */
    List<HomeIndexPageBean.CourseListBean.CourseBeanX> singleEnglishCourseListBean = new ArrayList<>();//英语
    List<HomeIndexPageBean.CourseListBean.CourseBeanX> singleGuoXueCourseListBean = new ArrayList<>();//国学
    List<HomeIndexPageBean.CourseListBean.CourseBeanX> singleZongHeListBean = new ArrayList<>();//综合
    List<HomeIndexPageBean.CourseListBean.CourseBeanX> singleProgramListBean = new ArrayList<>();//编程
    private BannerImageLoader imageLoader;
    /**
     * Set after the banner is first filled and started; setBanner then ignores later responses, so
     * a refresh never changes the carousel images.
     */
    private boolean isBannerInit;
    private String childPhoto = "";
    private boolean isDark = false;//白色字体

    /**
     * The arguments Bundle is empty; the fragment reads all of its data from the presenter and
     * SPUtils.
     */
    public static HomePageFragment newInstance() {
        Bundle bundle = new Bundle();
        HomePageFragment homePageFragment = new HomePageFragment();
        homePageFragment.setArguments(bundle);
        return homePageFragment;
    }

    @Override
    public HomePagePresenter initPresenter() {
        // Kept in a field as well as returned, because the request methods and the banner click
        // handler call the presenter directly.
        mHomePagePresenter = new HomePagePresenter(this);
        return mHomePagePresenter;
    }

    @Override
    protected void initView() {
        // The page asks for the light status-bar style, and onResume, onHiddenChanged and freshUi
        // apply it again with this same flag each time the page comes back.
        isDark = true;
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);

        // Only pull-down refresh is used; load-more and over-scroll are off because the whole page
        // is a single response with no paging.
        smartlayout.setEnableScrollContentWhenRefreshed(true);
        smartlayout.setEnableLoadMore(false);
        smartlayout.setEnableOverScrollDrag(false);
        smartlayout.setEnableOverScrollBounce(false);
        smartlayout.setOnRefreshListener(refreshLayout -> {
            reqIndexPageData();
        });
        // Both tab groups share one listener, so a tap in either one runs through
        // onCheckedChanged.
        rgCourse.setOnCheckedChangeListener(this);
        rgCourseTop.setOnCheckedChangeListener(this);
        scrollview.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            // When the scroll offset passes the height of llContainer, the top tab bar appears;
            // scrolling back above that height hides it again.
            if (y > llContainer.getHeight()) {
                llTopRgSingleCourse.setVisibility(View.VISIBLE);
            } else {
                llTopRgSingleCourse.setVisibility(View.GONE);
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    protected void initData() {
        // The lists and adapters must exist before reqIndexPageData, because the response handler
        // clears and refills these lists and would fail on a null list.
        initCoursePackageList();
        initMasterHeaderList();
        initMasterCourseList();
        initSingleCourseList();
        reqIndexPageData();
    }

    /**
     * 课程包列表
     */
    private void initCoursePackageList() {
        coursePackageList = new ArrayList<>();
        // The layout manager refuses vertical scrolling, so vertical drags go to the outer
        // CustomScrollView while the row still scrolls sideways; the other three lists use the
        // same override.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCoursePackage.setLayoutManager(manager);
        HashMap<String, Integer> decoration = new HashMap<>();
        // The spacing is passed to RecyclerViewSpacesItemDecoration under the key
        // right_decoration, and the two vertical lists below use top_decoration and
        // bottom_decoration.
        decoration.put("right_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_6dp));
        rvCoursePackage.addItemDecoration(new RecyclerViewSpacesItemDecoration(decoration));
        coursePackageAdapter = new HomeCoursePackageAdapter(getActivity(), R.layout.item_home_package_course, coursePackageList);
        rvCoursePackage.setAdapter(coursePackageAdapter);
        coursePackageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // If the check fails, optBefore has already shown a toast or opened the login screen,
            // so the handler only returns.
            if (!optBefore()) {
                return;
            }
            // The adapter position indexes coursePackageBeanList, which handleCoursePackageData
            // builds in the same order as the adapter's list.
            CommonAdvertBannerHelper.setHomeBannerClickListener(getActivity(), position, coursePackageBeanList);
        });
    }

    /**
     * 课程创始团队
     */
    private void initMasterHeaderList() {
        masterHeaderList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMasterHeader.setLayoutManager(manager);
        masterHeaderAdapter = new HomeMasterHeaderAdapter(getActivity(), R.layout.item_home_master_header, masterHeaderList);
        rvMasterHeader.setAdapter(masterHeaderAdapter);
        // A tap on an avatar only runs the network and login check, which may open the login
        // screen; it does not navigate anywhere else.
        masterHeaderAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!optBefore()) {
                return;
            }
        });
        masterHeaderAdapter.notifyDataSetChanged();
    }

    /**
     * 课程创始课程列表
     */
    private void initMasterCourseList() {
        masterCourseList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMasterCourse.setLayoutManager(manager);
        HashMap<String, Integer> decoration = new HashMap<>();
        decoration.put("top_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_5dp));
        rvMasterCourse.addItemDecoration(new RecyclerViewSpacesItemDecoration(decoration));
        masterCourseAdapter = new HomeMasterCourseAdapter(getActivity(), R.layout.item_home_master_course, masterCourseList);
        rvMasterCourse.setAdapter(masterCourseAdapter);
        masterCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!optBefore()) {
                return;
            }
            // The id is turned into a String by concatenation, and the name goes along as the
            // detail screen's title argument.
            CourseDetailActivity.startCourseDetailActivity(getActivity(), masterCourseList.get(position).getId() + "", masterCourseList.get(position).getName());
        });
    }

    /**
     * 单个课程列表
     */
    private void initSingleCourseList() {
        singleCourseList = new ArrayList<>();
        // A two-column grid, so with six courses the grid shows three rows; vertical scrolling is
        // again left to the outer scroll view.
        GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvCourseList.setLayoutManager(gridManager);
        HashMap<String, Integer> decoration = new HashMap<>();
        decoration.put("bottom_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_5dp));
        rvCourseList.addItemDecoration(new RecyclerViewSpacesItemDecoration(decoration));
        singleCourseAdapter = new HomeSingleCourseAdapter(getActivity(), R.layout.item_home_single_course, singleCourseList);
        rvCourseList.setAdapter(singleCourseAdapter);
        singleCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!optBefore()) {
                return;
            }
            // The position indexes singleCourseList, which at that moment holds a copy of the
            // selected tab's list, so the tapped course comes from that tab.
            CourseDetailActivity.startCourseDetailActivity(getActivity(), singleCourseList.get(position).getId() + "", singleCourseList.get(position).getName());

        });
    }


    /**
     * 首页请求成功
     *
     * @param homeIndexPageBean
     */
    @Override
    public void reqIndexPageDate(HomeIndexPageBean homeIndexPageBean) {
        // A null response leaves the whole page unchanged; otherwise each section below is updated
        // on its own, so a missing section keeps or hides only its own views.
        if (homeIndexPageBean != null) {
            //banner广告轮播
            List<HomeIndexPageBean.BannerBean> bannerList = homeIndexPageBean.getBanner();
            // An empty or missing banner list hides the carousel; a non-empty one reaches
            // setBanner, which fills the carousel only the first time.
            if (bannerList != null && bannerList.size() > 0) {
                setBannerData(homeIndexPageBean.getBanner());
                banner.setVisibility(View.VISIBLE);
            } else {
                banner.setVisibility(View.GONE);
            }

            //儿童课程安排列表
            List<HomeIndexPageBean.PlanListBean> planList = homeIndexPageBean.getPlan_list();
            if (planList != null) {
                // A fresh copy is made, so later taps read this response's entries even after the
                // caller's list changes.
                planCourseList = new ArrayList<>();
                planCourseList.clear();
                planCourseList.addAll(planList);
                handlePlanCourseData(planList);
            }

            //课程包列表
            List<HomeIndexPageBean.PackBannerBean> packageBannerBeans = homeIndexPageBean.getPack_banner();
            // Cleared before the null check, so a response without pack_banner empties the package
            // row instead of showing stale packages.
            coursePackageList.clear();
            if (packageBannerBeans != null) {
                coursePackageList.addAll(packageBannerBeans);
                handleCoursePackageData(packageBannerBeans);
            }
            coursePackageAdapter.notifyDataSetChanged();

            //课程创始团队介绍列表
            HomeIndexPageBean.MasterBean masterBean = homeIndexPageBean.getMaster();
            if (masterBean != null) {
                List<String> coverList = masterBean.getCover_arr();
                // The avatars and master courses are replaced only when a master section is
                // present; otherwise the previous ones stay on screen.
                masterHeaderList.clear();
                masterHeaderList.addAll(coverList);
                masterHeaderAdapter.notifyDataSetChanged();

                List<HomeIndexPageBean.MasterBean.CourseBean> courseList = masterBean.getCourse();
                masterCourseList.clear();
                masterCourseList.addAll(courseList);
                masterCourseAdapter.notifyDataSetChanged();

            }
            //单个课程列表。
            handleSingleCourseData(homeIndexPageBean.getCourse_list());
        }
    }

    /**
     * 课程包数据
     *
     * @param packageBannerBeans
     */
    private void handleCoursePackageData(List<HomeIndexPageBean.PackBannerBean> packageBannerBeans) {
        // Each package banner is copied field by field into the common advert bean, so package
        // taps go through the same helper as the main carousel; index i here matches index i in
        // coursePackageList.
        coursePackageBeanList = new ArrayList<>();
        coursePackageBeanList.clear();
        for (int i = 0; i < packageBannerBeans.size(); i++) {
            GetHomeAllAdwareBean bean = new GetHomeAllAdwareBean();
            bean.setActivity_type(packageBannerBeans.get(i).getActivity_type());
            bean.setActivity_url(packageBannerBeans.get(i).getActivity_url());
            bean.setCategory_id(packageBannerBeans.get(i).getCategory_id());
            bean.setDescription(packageBannerBeans.get(i).getDescription());
            bean.setFont_color(packageBannerBeans.get(i).getFont_color());
            bean.setPosition_id(packageBannerBeans.get(i).getPosition_id());
            bean.setUrl(packageBannerBeans.get(i).getUrl());
            bean.setName(packageBannerBeans.get(i).getName());
            bean.setCover(packageBannerBeans.get(i).getCover());
            bean.setUrl_title(packageBannerBeans.get(i).getUrl_title());
            bean.setId(packageBannerBeans.get(i).getId());
            bean.setGood_type(packageBannerBeans.get(i).getGood_type());
            coursePackageBeanList.add(bean);
        }
    }

    /**
     * 处理课程表数据啦
     *
     * @param planCourseList
     */
    private void handlePlanCourseData(List<HomeIndexPageBean.PlanListBean> planCourseList) {
        // Only the first five entries are used: entry 0 sets the large current-plan image and its
        // bought state, and entries 1 to 4 set the small covers. For example, with three entries
        // covers 1 and 2 are updated while covers 3 and 4 keep their old images; a sixth entry
        // matches no case and is ignored.
        if (planCourseList != null) {
            for (int i = 0; i < planCourseList.size(); i++) {
                switch (i) {
                    case 0:
                        changePlanAge(0, planCourseList.get(0).getAge_id() + "");
                        setCurrentPlanAge(planCourseList.get(0).getIs_buy(), planCourseList.get(0).getOrder_num());
                        break;
                    case 1:
                        changePlanAge(1, planCourseList.get(1).getAge_id() + "");
                        break;
                    case 2:
                        changePlanAge(2, planCourseList.get(2).getAge_id() + "");
                        break;
                    case 3:
                        changePlanAge(3, planCourseList.get(3).getAge_id() + "");
                        break;
                    case 4:
                        changePlanAge(4, planCourseList.get(4).getAge_id() + "");
                        break;
                }
            }
        }
    }


    /**
     * 内容解锁状态，购买状态
     *
     * @param isBuy
     */
    private void setCurrentPlanAge(int isBuy, int order_num) {
        // An is_buy of 1 shows the learning button, the logo and the learning tag and hides the
        // unlock count; any other value shows the recommend visuals and the count text, so
        // order_num 120 reads "120人已解锁".
        if (isBuy == 1) {
            btnIntoCourse.setBackgroundResource(R.mipmap.icon_universe_learning);
            tvUnlockNum.setVisibility(View.GONE);
            ivPlanJackLogo.setVisibility(View.VISIBLE);
            ivPlanCurrentCourseTag.setImageResource(R.mipmap.icon_universe_learning_tag);
        } else {
            btnIntoCourse.setBackgroundResource(R.mipmap.icon_universe_know_course);
            tvUnlockNum.setVisibility(View.VISIBLE);
            tvUnlockNum.setText(order_num + "人已解锁");
            ivPlanJackLogo.setVisibility(View.GONE);
            ivPlanCurrentCourseTag.setImageResource(R.mipmap.icon_universe_recommend_tag);
        }
    }

    /**
     * Routes a plan's index to the image it fills: 0 to the large current-plan image, 1 to 4 to
     * the matching small cover; any other index does nothing.
     */
    private void changePlanAge(int position, String ageId) {
        switch (position) {
            case 0:
                setAgeCurrent(ageId);
                break;
            case 1:
                setAge1(ageId);
                break;
            case 2:
                setAge2(ageId);
                break;
            case 3:
                setAge3(ageId);
                break;
            case 4:
                setAge4(ageId);
                break;
        }

    }

    /**
     * 设置当前课程表的年龄Banner
     *
     * @param age
     */
    private void setAgeCurrent(String age) {
        // The age id arrives as a String made from the server value; an id outside these five
        // cases leaves the image as it was.
        switch (age) {
            case "39":
                ivPlanCurrentCourse.setImageResource(R.mipmap.bg_home_universe_current_age_1_2);
                break;
            case "4":
                ivPlanCurrentCourse.setImageResource(R.mipmap.bg_home_universe_current_age_2_3);
                break;
            case "5":
                ivPlanCurrentCourse.setImageResource(R.mipmap.bg_home_universe_current_age_3_4);
                break;
            case "6":
                ivPlanCurrentCourse.setImageResource(R.mipmap.bg_home_universe_current_age_4_5);
                break;
            case "7":
                ivPlanCurrentCourse.setImageResource(R.mipmap.bg_home_universe_current_age_5_6);
                break;
        }
    }

    /**
     * 设置课程表的年龄段1
     *
     * @param age
     */
    private void setAge1(String age) {
        // The same five age ids as setAgeCurrent select the small cover images; the next three
        // methods repeat this mapping for covers 2, 3 and 4.
        switch (age) {
            case "39":
                ivCoverAge_1.setImageResource(R.mipmap.bg_home_universe_age_small_1_2);
                break;
            case "4":
                ivCoverAge_1.setImageResource(R.mipmap.bg_home_universe_age_small_2_3);
                break;
            case "5":
                ivCoverAge_1.setImageResource(R.mipmap.bg_home_universe_age_small_3_4);
                break;
            case "6":
                ivCoverAge_1.setImageResource(R.mipmap.bg_home_universe_age_small_4_5);
                break;
            case "7":
                ivCoverAge_1.setImageResource(R.mipmap.bg_home_universe_age_small_5_6);
                break;
        }
    }

    /**
     * 设置课程表的年龄段2
     *
     * @param age
     */
    private void setAge2(String age) {
        switch (age) {
            case "39":
                ivCoverAge_2.setImageResource(R.mipmap.bg_home_universe_age_small_1_2);
                break;
            case "4":
                ivCoverAge_2.setImageResource(R.mipmap.bg_home_universe_age_small_2_3);
                break;
            case "5":
                ivCoverAge_2.setImageResource(R.mipmap.bg_home_universe_age_small_3_4);
                break;
            case "6":
                ivCoverAge_2.setImageResource(R.mipmap.bg_home_universe_age_small_4_5);
                break;
            case "7":
                ivCoverAge_2.setImageResource(R.mipmap.bg_home_universe_age_small_5_6);
                break;
        }
    }

    /**
     * 设置课程表的年龄段3
     *
     * @param age
     */
    private void setAge3(String age) {
        switch (age) {
            case "39":
                ivCoverAge_3.setImageResource(R.mipmap.bg_home_universe_age_small_1_2);
                break;
            case "4":
                ivCoverAge_3.setImageResource(R.mipmap.bg_home_universe_age_small_2_3);
                break;
            case "5":
                ivCoverAge_3.setImageResource(R.mipmap.bg_home_universe_age_small_3_4);
                break;
            case "6":
                ivCoverAge_3.setImageResource(R.mipmap.bg_home_universe_age_small_4_5);
                break;
            case "7":
                ivCoverAge_3.setImageResource(R.mipmap.bg_home_universe_age_small_5_6);
                break;
        }
    }

    /**
     * 设置课程表的年龄段4
     *
     * @param age
     */
    private void setAge4(String age) {
        switch (age) {
            case "39":
                ivCoverAge_4.setImageResource(R.mipmap.bg_home_universe_age_small_1_2);
                break;
            case "4":
                ivCoverAge_4.setImageResource(R.mipmap.bg_home_universe_age_small_2_3);
                break;
            case "5":
                ivCoverAge_4.setImageResource(R.mipmap.bg_home_universe_age_small_3_4);
                break;
            case "6":
                ivCoverAge_4.setImageResource(R.mipmap.bg_home_universe_age_small_4_5);
                break;
            case "7":
                ivCoverAge_4.setImageResource(R.mipmap.bg_home_universe_age_small_5_6);
                break;
        }
    }

    /**
     * 处理单课程列表数据
     *
     * @param courseBeans
     */
    private void handleSingleCourseData(List<HomeIndexPageBean.CourseListBean> courseBeans) {
        // All four category lists and the grid are emptied first, so unless more than three
        // categories arrive, every tab and the grid stay empty.
        singleZongHeListBean.clear();
        singleProgramListBean.clear();
        singleGuoXueCourseListBean.clear();
        singleEnglishCourseListBean.clear();
        singleCourseList.clear();
        singleCourseAdapter.notifyDataSetChanged();
        if (courseBeans != null && courseBeans.size() > 3) {
            for (int i = 0; i < courseBeans.size(); i++) {
                // Categories are matched by id, and an unknown id is skipped. A category's field
                // takes the server's own list object, so switching tabs later shows the latest
                // response.
                switch (courseBeans.get(i).getId()) {
                    case 86:
                        //编程
                        singleProgramListBean = courseBeans.get(i).getCourse();
                        break;
                    case 87:
                        //英语课程
                        singleEnglishCourseListBean = courseBeans.get(i).getCourse();
                        // Checking the English tab fires onCheckedChanged if it was not already
                        // checked, which copies the English list into the grid; the explicit copy
                        // below then fills the grid even when the tab was already checked. A
                        // refresh therefore always returns the page to the English tab.
                        rbEnglishCourse.setChecked(true);
                        singleCourseList.clear();
                        singleCourseList.addAll(courseBeans.get(i).getCourse());
                        singleCourseAdapter.notifyDataSetChanged();
                        break;
                    case 88:
                        //综合
                        singleZongHeListBean = courseBeans.get(i).getCourse();
                        break;
                    case 89:
                        singleGuoXueCourseListBean = courseBeans.get(i).getCourse();
                        break;
                }
            }
        }
    }

    /**
     * 填充轮播图数据
     *
     * @param beans
     */
    private void setBannerData(List<HomeIndexPageBean.BannerBean> beans) {
        // Each carousel entry is copied into the common advert bean, the form that both the click
        // helper and the click-report request read by position.
        List<GetHomeAllAdwareBean> adwarebeanList = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            GetHomeAllAdwareBean adwarebean = new GetHomeAllAdwareBean();
            adwarebean.setActivity_type(beans.get(i).getActivity_type());
            adwarebean.setActivity_url(beans.get(i).getActivity_url());
            adwarebean.setCategory_id(beans.get(i).getCategory_id());
            adwarebean.setDescription(beans.get(i).getDescription());
            adwarebean.setPosition_id(beans.get(i).getPosition_id());
            adwarebean.setFont_color(beans.get(i).getFont_color());
            adwarebean.setUrl_title(beans.get(i).getUrl_title());
            adwarebean.setCover(beans.get(i).getCover());
            adwarebean.setName(beans.get(i).getName());
            adwarebean.setUrl(beans.get(i).getUrl());
            adwarebean.setId(beans.get(i).getId());
            adwarebean.setGood_type(beans.get(i).getGood_type());
            adwarebeanList.add(adwarebean);
        }
        setBanner(adwarebeanList);
    }

    private List<String> bannerImgList = new ArrayList<>();

    private void setBanner(List<GetHomeAllAdwareBean> adwarebeanList) {
        // Only the first non-empty banner list is ever shown; the click listener keeps that first
        // list, so positions stay matched to the images the carousel displays.
        if (isBannerInit) {
            return;
        }
        bannerImgList.clear();
        for (int i = 0; i < adwarebeanList.size(); i++) {
            bannerImgList.add(adwarebeanList.get(i).getCover());
        }
        if (bannerImgList.size() > 0) {
            imageLoader = new BannerImageLoader();
            banner.setImageLoader(imageLoader);
            banner.setImages(bannerImgList);
            // Each image stays 4000 milliseconds before auto-play turns to the next one.
            banner.setDelayTime(4000);
            banner.setOnBannerListener(position -> {
                if (!optBefore()) {
                    return;
                }
                // The click is reported to the server by adware_id before the helper runs; the
                // result comes back in reqAdwareClicks, which shows a toast only on a non-zero
                // code.
                Map<String, String> clickMap = new HashMap<>();
                clickMap.put("adware_id", adwarebeanList.get(position).getId() + "");
                mHomePagePresenter.reqAdwareClicks(clickMap);
                CommonAdvertBannerHelper.setHomeBannerClickListener(getActivity(), position, adwarebeanList);
            });
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            banner.start();
            // Set only after a non-empty list has started the carousel, so an all-empty first list
            // lets a later response try again.
            isBannerInit = true;
        }
    }

    @Override
    public void reqChidrenSongs(ChildrenSongsBean data) {
        // Whatever the outcome, the loading state ends and carousel auto-play resumes before the
        // response is checked.
        stopLoading();
        if (banner != null) {
            banner.startAutoPlay();
        }
        if (data == null) {
            return;
        }
        // A non-zero code is shown as a toast and nothing is stored.
        if (data.getCode() != 0) {
            ToastUtil.showToast(data.getMsg());
            return;
        }
        //获取数据成功
        if (data == null || data.getData().getList().size() == 0) {
            ToastUtil.showToast("暂无歌曲");
            return;
        }
        List<ChildrenSongsBean.DataBean.ListBean> listBean = data.getData().getList();
        // The saved song table is emptied before the new songs are inserted, so the player sees
        // only this response.
        LiteOrmDBUtil.deleteAll(CurSong.class);
        List<CurSong> songs = new ArrayList<>();
        for (int i = 0; i < listBean.size(); i++) {
            // Only the first English audio resource of each item becomes a song, and items without
            // one are skipped; for example, five items where two have no resource give three
            // songs.
            if (listBean.get(i).getAudio_en_resource().size() > 0) {
                String artistId = listBean.get(i).getAudio_en_resource().get(0).getCategory_id() + "";
                String artistName = listBean.get(i).getAudio_en_resource().get(0).getCategory_name() + "";
                String songId = listBean.get(i).getAudio_en_resource().get(0).getId() + "";
                String songName = listBean.get(i).getAudio_en_resource().get(0).getName();
                String songUrl = listBean.get(i).getAudio_en_resource().get(0).getAudio_file();
                String lyric = listBean.get(i).getAudio_en_resource().get(0).getTime_lrc();
                String cover = listBean.get(i).getAudio_en_resource().get(0).getCover_mobile();
                int year = 1;
                CurSong execlSongData = new CurSong("1", 5, artistId, artistName, "", false, 0, 0, 0, false, 0, 0, songId, "", songName, "", songUrl, "", lyric, "", cover, "", year);
                songs.add(execlSongData);
            }
        }
        LiteOrmDBUtil.insertAll(songs);
        if (songs == null || songs.size() == 0) {
            ToastUtil.showToast("暂无歌曲");
            return;
        }
        // The player starts at index 0 of the stored song list; the PLAYER_TYPE extra is passed to
        // MusicPlayerActivity as the literal 162.
        SPUtils.put(Global.mContext, "CURRENT_INDEX", 0);
        Intent intent = new Intent(getActivity(), MusicPlayerActivity.class);
        intent.putExtra("PLAYER_TYPE", 162);
        startActivity(intent);
    }


    /**
     * 获取用户信息
     */
    public void intChildInfo() {
        // Without a login no request is sent, and the page keeps its logged-out header.
        if (isLogin()) {
            mHomePagePresenter.reqMe(new HashMap<>());
        }
    }


    @Override
    public void reqMe(LoginBean loginBean) {
        if (loginBean.getCode() == 0) {
            // A has_baby of 0 sends the user to fill in the child's details; nothing is stored in
            // that case.
            if (loginBean.getData().getHas_baby() == 0) {//表示有没有完善过宝宝信息
                Intent intent = new Intent(getActivity(), ExpandChildInfoActivity.class);
                startActivity(intent);
            } else {
                if (loginBean.getData().getChildren() != null && loginBean.getData().getChildren().size() > 0) {
                    // Only the first child is saved; freshUi reads these same keys back, so the
                    // key strings must stay identical in both places.
                    SPUtils.put(Global.mContext, "IS_LOGIN", true);
                    SPUtils.put(Global.mContext, "CHILDID", loginBean.getData().getChildren().get(0).getId());
                    SPUtils.put(Global.mContext, "NICKNAME", loginBean.getData().getChildren().get(0).getNickname());
                    SPUtils.put(Global.mContext, "GENDER", loginBean.getData().getChildren().get(0).getGender());
                    SPUtils.put(Global.mContext, "BIRTHDAY", loginBean.getData().getChildren().get(0).getBaby_birthday());
                    SPUtils.put(Global.mContext, "AGE", loginBean.getData().getChildren().get(0).getBaby_age());
                    SPUtils.put(Global.mContext, "CHILD_PHOT0", loginBean.getData().getChildren().get(0).getUserface());
                    SPUtils.put(Global.mContext, "KINDSFOLK_ID", loginBean.getData().getChildren().get(0).getKinsfolk_id() + "");
                    freshUi();
                    // The flag defaults to true and is set to false before the tag screen opens,
                    // so the tag screen opens at most once while the flag stays stored, even if
                    // the child still has no tags.
                    boolean isSelectTag = (boolean) SPUtils.get(Global.mContext, "IS_SELECT_BABY_TAG", true);//是否选择过标签，默认true
                    if (isSelectTag && loginBean.getData().getChildren().get(0).getIs_tags() == 0) {
                        SPUtils.put(Global.mContext, "IS_SELECT_BABY_TAG", false);
                        Intent intent = new Intent(getActivity(), BabyInterestTagActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }
    }


    /**
     * 刷新首页用户数据UI
     */
    private void freshUi() {
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
        // When logged in, the header comes from the stored child fields. Without a stored photo,
        // gender 2 shows the girl avatar and any other value the boy avatar.
        if (isLogin()) {
            String childName = (String) SPUtils.get(Global.mContext, "NICKNAME", "");
            String age = (String) SPUtils.get(Global.mContext, "AGE", "");
            tvChildAge.setText(age);
            tvChildAge.setVisibility(View.VISIBLE);
            tvChildName.setText(childName);
            childPhoto = (String) SPUtils.get(Global.mContext, "CHILD_PHOT0", "");
            int genger = (int) SPUtils.get(Global.mContext, "GENDER", 0);
            if (!TextUtils.isEmpty(childPhoto)) {
                ImageLoadUtils.loadImage(getActivity(), ivChildHead, childPhoto, 0, R.mipmap.im_child_default, true);
            } else {
                if (genger == 2) {
                    ImageLoadUtils.loadImage(Global.mContext, ivChildHead, R.mipmap.icon_girl_head);
                } else {
                    ImageLoadUtils.loadImage(Global.mContext, ivChildHead, R.mipmap.icon_boy_head);
                }
            }
        } else {
            tvChildAge.setText(R.string.text_unknow_childAge);
            tvChildAge.setVisibility(View.GONE);
            tvChildName.setText(R.string.text_noLogin);
            ivChildHead.setImageResource(R.mipmap.im_child_default);
        }
    }


    /**
     * 请求首页数据
     */
    private void reqIndexPageData() {
        // The header is redrawn from stored values before the request is sent, so each refresh
        // also picks up any profile change that reqMe stored.
        freshUi();
        mHomePagePresenter.reqIndexPageData(new HashMap<>());
    }

    @Override
    public void reqAdwareClicks(BaseBean data) {
        if (data.getCode() != 0) {
            ToastUtil.showToast(data.getMsg());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab in one group checks its twin in the other group and loads the same list.
        // Checking the twin fires this listener once more, which loads the list again; it stops
        // there because checking an already-checked button fires no change.
        switch (checkedId) {
            case R.id.rb_english_course:
                radioButtonIndex = 0;
                rbEnglishCourseTop.setChecked(true);
                changeSingleCourse(singleEnglishCourseListBean);
                break;
            case R.id.rb_english_course_top:
                rbEnglishCourse.setChecked(true);
                radioButtonIndex = 0;
                changeSingleCourse(singleEnglishCourseListBean);
                break;

            case R.id.rb_guoxue_course:
                rbGuoxueCourseTop.setChecked(true);
                radioButtonIndex = 1;
                changeSingleCourse(singleGuoXueCourseListBean);
                break;
            case R.id.rb_guoxue_course_top:
                rbGuoxueCourse.setChecked(true);
                radioButtonIndex = 1;
                changeSingleCourse(singleGuoXueCourseListBean);
                break;

            case R.id.rb_program_course:
                rbProgramCourseTop.setChecked(true);
                radioButtonIndex = 3;
                changeSingleCourse(singleProgramListBean);
                break;
            case R.id.rb_program_course_top:
                rbProgramCourse.setChecked(true);
                radioButtonIndex = 3;
                changeSingleCourse(singleProgramListBean);
                break;


            case R.id.rb_zonghe_course:
                rbZongheCourseTop.setChecked(true);
                radioButtonIndex = 2;
                changeSingleCourse(singleZongHeListBean);
                break;
            case R.id.rb_zonghe_course_top:
                rbZongheCourse.setChecked(true);
                radioButtonIndex = 2;
                changeSingleCourse(singleZongHeListBean);
                break;
        }
    }

    /**
     * 切换单课程类型
     *
     * @param singeCourseListBean
     */
    private void changeSingleCourse(List<HomeIndexPageBean.CourseListBean.CourseBeanX> singeCourseListBean) {
        // The grid gets a copy of the category list, so clearing the grid never empties the
        // category list.
        singleCourseList.clear();
        singleCourseList.addAll(singeCourseListBean);
        singleCourseAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.iv_course_package, R.id.iv_plan_course,
            R.id.iv_master_course,
            R.id.rl_master_header_view, R.id.iv_school_syn_course,
            R.id.iv_plan_current_course, R.id.iv_cover_age_1,
            R.id.iv_cover_age_2, R.id.iv_cover_age_3,
            R.id.iv_cover_age_4})
    public void onViewClicked(View view) {
        // One gate covers all these clicks: with no network or no login, nothing below runs.
        if (!optBefore()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_course_package://课程包
                // The number passed to CourseCategoryListActivity is a category id taken as it
                // stands; the master entries below pass 3.
                CourseCategoryListActivity.startCourseCategoryListActivity(getActivity(), 91);
                break;
            case R.id.iv_cover_age_1:
                intoStudyPlanCourse(1);
                break;
            case R.id.iv_cover_age_2:
                intoStudyPlanCourse(2);
                break;
            case R.id.iv_cover_age_3:
                intoStudyPlanCourse(3);
                break;
            case R.id.iv_cover_age_4:
                intoStudyPlanCourse(4);
                break;
            case R.id.iv_plan_current_course:
                intoStudyPlanCourse(0);
                break;
            case R.id.iv_school_syn_course:
                Intent intent2 = new Intent(getActivity(), LandSchoolSyncCourseActivity.class);
                startActivity(intent2);
                break;

            case R.id.iv_master_course:
                CourseCategoryListActivity.startCourseCategoryListActivity(getActivity(), 3);
                break;
            case R.id.rl_master_header_view:
                CourseCategoryListActivity.startCourseCategoryListActivity(getActivity(), 3);
                break;
            case R.id.iv_plan_course:
                Intent intent = new Intent(getActivity(), PlanGoodsDetailActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * position indexes an entry of planCourseList. 0 is the current plan shown in the
     * large image, and 1 to 4 are the small covers, matching the indexes used in
     * handlePlanCourseData. A tap before any plan_list arrived, or on a cover with no matching
     * entry, does nothing.
     */
    private void intoStudyPlanCourse(int position) {
        if (planCourseList == null || position >= planCourseList.size()) {
            return;
        }
        // A bought plan opens the weekly plan with its sku, age, week and day, and posts an event
        // of type 238 that carries the age id. An unbought plan opens the product detail with an
        // empty option_names extra.
        if (planCourseList.get(position).getIs_buy() == 1) {
            Intent intent = new Intent(getActivity(), LandWeekPlanActivity.class);
            intent.putExtra("goods_sku_id", planCourseList.get(position).getId() + "");
            intent.putExtra("age_id", planCourseList.get(position).getAge_id() + "");
            intent.putExtra("week", planCourseList.get(position).getWeek() + "");
            intent.putExtra("day", planCourseList.get(position).getDay() + "");
            startActivity(intent);
            Bundle bundle = new Bundle();
            bundle.putString("age_id", planCourseList.get(position).getAge_id() + "");
            EventBus.getDefault().post(new BaseEvent<>(238, bundle));
        } else {
            Intent intent1 = new Intent(getActivity(), SinglePlanGoodDetailActivity.class);
            intent1.putExtra("option_names", "");
            intent1.putExtra("goods_sku_id", planCourseList.get(position).getId() + "");
            intent1.putExtra("age_id", planCourseList.get(position).getAge_id() + "");
            startActivity(intent1);
        }
    }

    /**
     * 处理接收到的消息
     *
     * @param event
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        // Only events of type 63 are handled here; they reload the child's profile, and every
        // other type is ignored.
        switch (event.getType()) {
            case 63:
                intChildInfo();
                break;
        }
    }


    private boolean optBefore() {
        // Network is checked before login, so when both fail the user sees only the network toast.
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            ToastUtil.showToast(getString(R.string.text_netError));
            return false;
        }
        if (!isLogin()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return false;
        }
        return true;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the page again reapplies the status bar, redraws the child header and resumes
        // auto-play; hiding it stops auto-play. The null checks cover calls made before the views
        // are bound.
        if (!hidden) {
            StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
            freshUi();
            if (banner != null) {
                banner.startAutoPlay();
            }
        } else {
            if (banner != null) {
                banner.stopAutoPlay();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar and header are refreshed only when Global.mContext.getCurIndex() returns
        // 0.
        if (Global.mContext.getCurIndex() == 0) {
            StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
            freshUi();
        }
    }


    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    @Override
    public void showContent() {
        // Every result callback, whether content, retry, empty or loading, ends the
        // pull-to-refresh and the loading state, so the refresh spinner never stays stuck.
        smartlayout.finishRefresh();
        stopLoading();
    }

    @Override
    public void showRetry() {
        smartlayout.finishRefresh();
        stopLoading();
    }

    @Override
    public void showEmpty() {
        stopLoading();
        smartlayout.finishRefresh();
    }

    @Override
    public void showLoading() {
        stopLoading();
        smartlayout.finishRefresh();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound above, because each list is set up in initData
        // without a null check.
        return R.layout.fragment_home_page;
    }
}
