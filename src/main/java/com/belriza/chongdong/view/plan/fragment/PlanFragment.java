/*
 * Shows one week of a plan at a time as seven PlanDetailFragment pages in a ViewPager, with week
 * and day starting from values kept in SPUtils. Users change week by over-scrolling past either
 * end of the pager, through EventBus step events, or by picking a row in a bottom popup whose week
 * list is fetched through PlanDetailPresenter into dataBeans. curIndex (the week whose pages are
 * shown) and middleIndex (the week highlighted in the popup) are the shared state that every week
 * change updates together. A type-252 event carries plan details that set the title, the expiry
 * banner and the try-course button, and trigger the week-list fetch when the list is empty.
 * initView must run before initData, because showExperienceContent uses statusLayoutRoot, which
 * initView builds.
 */
package com.belriza.chongdong.view.plan.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.AnimUtils;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.TimeUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.learn.activity.AllLearnPlanActivity;
import com.belriza.chongdong.base.BaseFragmentPagerAdapter;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.plan.PlanDetailDateBean;
import com.belriza.chongdong.view.plan.PlanTaskBean;
import com.belriza.chongdong.view.plan.activity.PlanTryActivity;
import com.belriza.chongdong.view.plan.activity.SinglePlanGoodDetailActivity;
import com.belriza.chongdong.view.plan.impl.IPlanDetailView;
import com.belriza.chongdong.view.plan.presenter.PlanDetailPresenter;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.belriza.chongdong.weight.CustomScrollView;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the IPlanDetailView for PlanDetailPresenter; initPresenter also keeps the presenter in
 * planDetailPresenter so the fragment can start requests itself.
 */
public class PlanFragment extends BaseFragment<IPlanDetailView, PlanDetailPresenter> implements IPlanDetailView {
    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;
    @BindView(R.id.iv_changeDate)
    ImageView tvChangeDate;
    /**
     * Created lazily by initPopup on the first showPopup and reused after that, so the week list
     * and its adapter survive between openings.
     */
    private PopupWindow popupWindow;
    private WindowManager.LayoutParams params;
    private ListView lvPlandateList;
    private PlanDetailPresenter planDetailPresenter;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.iv_myPlan)
    ImageView tvMyPlan;
    @BindView(R.id.iv_goBuy)
    ImageView tvGoBuy;
    @BindView(R.id.iv_tryCourse)
    ImageView ivTryCourse;
    @BindView(R.id.layout_plan_opt)
    LinearLayout layoutPlanOpt;
    @BindView(R.id.scrollview)
    CustomScrollView scrollView;
    @BindView(R.id.tv_date_tips)
    TextView tvDateTips;
    private View pop;
    private BaseFragmentPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.vp_planTask)
    ViewPager vpPlanTask;
    /**
     * Zero-based index into dataBeans of the week on screen; pages are built with curIndex + 1 as
     * their one-based week number.
     */
    private int curIndex;
    /**
     * Week highlighted in the popup list; it matches curIndex except after the user taps another
     * row and has not yet confirmed.
     */
    private int middleIndex;
    @BindView(R.id.layout_container)
    RelativeLayout layoutContainer;
    @BindView(R.id.layout_date_tips)
    RelativeLayout layoutDatTips;
    /**
     * Mirrors whether the scroll view sits at the top, so an event is posted only when that state
     * flips, not on every scroll step.
     */
    private boolean enableRvScroll = true;
    /**
     * Kept in step with the popup by the dismiss listener, so a dismissal by an outside touch also
     * clears it.
     */
    private boolean mIsShowing = false;
    /**
     * Exists only after initPopup has run, which is why showContent, showRetry, showEmpty and
     * showLoading check it for null.
     */
    StatusLayout statusLayout;
    StatusLayout statusLayoutRoot;
    NetResultStatusView statusView;
    NetResultStatusView statusViewRoot;
    private int currentWeek;
    private int currentDay;
    /**
     * Week list backing the popup adapter; it is emptied when the plan's goods SKU changes so that
     * sendPlanDateInfo fetches it again.
     */
    private List<PlanDetailDateBean.DataBean> dataBeans = new ArrayList<>();
    private CommonAdapter<PlanDetailDateBean.DataBean> dataCommonAdapter;
    /**
     * Latches the last scroll direction so the banner animates once per change of direction rather
     * than on every scroll event.
     */
    private boolean isScrollUp;
    private String amount;
    private int planId;
    /**
     * Compared against each incoming SKU id to tell whether a different plan has arrived.
     */
    private int planGoodsSkuId;
    private String shareIcon;
    /**
     * Image address from the latest type-252 event; showlockPopup loads it each time the lock
     * popup opens.
     */
    private String lockImg;
    ImageView ivLock;
    CustomPopupWindow lockPopupWindow;

    /**
     * Builds the fragment with an empty argument bundle; it reads all of its state from SPUtils
     * and events.
     */
    public static PlanFragment newInstance() {
        Bundle bundle = new Bundle();
        PlanFragment fragment = new PlanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public PlanDetailPresenter initPresenter() {
        planDetailPresenter = new PlanDetailPresenter(this);
        return planDetailPresenter;
    }

    @Override
    protected void initView() {
        // With the over-scroll library used here, state 1 is a drag past the start side and state
        // 2 a drag past the end side. Going back from curIndex 2 (week 3) sets curIndex 1 and
        // calls initViewPager(2, 7), which shows week 2 on its last day.
        OverScrollDecoratorHelper.setUpOverScroll(vpPlanTask).setOverScrollStateListener(new IOverScrollStateListener() {
            @Override
            public void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState) {
                // When offline, a toast is shown and the drag is ignored, so the week stays as it
                // is.
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast(getString(R.string.text_netError));
                    return;
                }
                if (newState == 1) {
                    // Blocks stepping back from the first week, so curIndex never goes below 0
                    // here.
                    if (curIndex > 0) {
                        curIndex = curIndex - 1;
                        middleIndex = curIndex;
                        initViewPager(curIndex + 1, 7);
                    }
                } else if (newState == 2) {
                    // Blocks stepping past the last loaded week; while dataBeans is still empty,
                    // size - 1 is -1, so forward moves are refused.
                    if (dataBeans.size() - 1 > curIndex) {
                        curIndex = curIndex + 1;
                        middleIndex = curIndex;
                        initViewPager(curIndex + 1, 1);
                    }
                }
            }
        });
        statusViewRoot = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
            }
        });
        // Page-wide status layout wrapping layoutContainer, used by the showExperience* methods;
        // its retry listener does nothing.
        statusLayoutRoot = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusViewRoot)
                .build();
        // On each scroll, updates three things: the top-of-page event, the title's visibility and
        // the date banner's slide animation.
        scrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(CustomScrollView view, int x, int y, int oldx, int oldy) {
                // Posts event 253 with true only when the view returns to y 0, and with false only
                // on the first move away from it.
                if (y == 0 && !enableRvScroll) {
                    enableRvScroll = true;
                    EventBus.getDefault().post(new BaseEvent<>(253, true));
                } else if (y != 0 && enableRvScroll) {
                    enableRvScroll = false;
                    EventBus.getDefault().post(new BaseEvent<>(253, false));
                }
                // The title is shown only within the first 200 pixels of scroll.
                if (view.getScrollY() <= 200) {
                    tvGlobalTitle.setVisibility(View.VISIBLE);
                } else {
                    tvGlobalTitle.setVisibility(View.GONE);
                }
                // A movement must be larger than 15 pixels to count. Scrolling down from y 100 to
                // 120 slides the banner out once; a later move from 120 back to 100 slides it in.
                if ((oldy < y) && ((y - oldy) > 15)) {
                    if (!isScrollUp) {
                        isScrollUp = true;
                        if (layoutDatTips.getVisibility() == View.VISIBLE) {
                            AnimUtils.translatePlan(layoutDatTips);
                        }
                    }
                } else if ((oldy > y) && ((oldy - y) > 15) && isScrollUp) {
                    isScrollUp = false;
                    if (layoutDatTips.getVisibility() == View.VISIBLE) {
                        AnimUtils.translateInPlan(layoutDatTips);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The banner stays hidden until sendPlanDateInfo decides whether it should show.
        layoutDatTips.setVisibility(View.GONE);
        // The saved plan name is used as the title, with a fixed default when none is stored; a
        // later type-252 event replaces it.
        String planName = (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_NAME", "智能学习计划详情");
        tvGlobalTitle.setText(planName);
        showExperienceContent();
        // Rebuilds the pager from the stored week and day, which is also how events 238 and 239
        // reload the screen.
        setPlanData();
    }


    @OnClick({R.id.iv_kefu, R.id.iv_changeDate, R.id.iv_myPlan, R.id.iv_goBuy, R.id.iv_tryCourse})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_kefu:
                intent = new Intent(getActivity(), X5WebviewActivity.class);
                intent.putExtra("id", "22");
                startActivity(intent);
                break;
            case R.id.iv_changeDate:
                showPopup();
                break;
            case R.id.iv_myPlan:
                intent = new Intent(getActivity(), AllLearnPlanActivity.class);
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            case R.id.iv_goBuy:
                // Reads the plan name, SKU id and age id saved in SPUtils and passes them as
                // extras to the purchase page; each defaults to an empty string.
                String planName = (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_NAME", "");
                String goodsSkuId = (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_GOODSSKUID", "");
                intent = new Intent(getActivity(), SinglePlanGoodDetailActivity.class);
                intent.putExtra("option_names", planName);
                intent.putExtra("goods_sku_id", goodsSkuId);
                intent.putExtra("age_id", (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_AGE_ID", ""));
                startActivity(intent);
                break;
            case R.id.iv_tryCourse:
                intent = new Intent(getActivity(), PlanTryActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        // Event types 250 and 251 step one day back or forward, crossing into the neighbouring
        // week at either edge. Type 252 delivers plan details, and type 170 opens the lock popup.
        switch (event.getType()) {
            case 238:
            case 239:
                initData();
                break;
            case 250:
                // On page 0, the pager moves to day 7 of the previous week, as an over-scroll
                // does; otherwise it only moves back one page.
                if (vpPlanTask.getCurrentItem() == 0) {
                    if (curIndex > 0) {
                        curIndex = curIndex - 1;
                        middleIndex = curIndex;
                        initViewPager(curIndex + 1, 7);
                    }
                } else {
                    vpPlanTask.setCurrentItem(vpPlanTask.getCurrentItem() - 1);
                }
                break;
            case 251:
                // Page 6 is the last of the seven; from there the pager moves to day 1 of the next
                // week, if one is loaded.
                if (vpPlanTask.getCurrentItem() == 6) {
                    if (dataBeans.size() - 1 > curIndex) {
                        curIndex = curIndex + 1;
                        middleIndex = curIndex;
                        initViewPager(curIndex + 1, 1);
                    }
                } else {
                    vpPlanTask.setCurrentItem(vpPlanTask.getCurrentItem() + 1);
                }
                break;
            case 252:
                PlanTaskBean planTaskBean = ((PlanTaskBean) event.getT());
                // A null payload is ignored. Otherwise expired_at and current_at are parsed with
                // dateFormatYMDHMS into millisecond times for the banner calculation.
                if (planTaskBean != null) {
                    lockImg = planTaskBean.getData().getBase().getLock_img();
                    long expiredTime = TimeUtil.getDateByFormat(planTaskBean.getData().getBase().getExpired_at(), TimeUtil.dateFormatYMDHMS).getTime();
                    long currentTime = TimeUtil.getDateByFormat(planTaskBean.getData().getBase().getCurrent_at(), TimeUtil.dateFormatYMDHMS).getTime();
                    sendPlanDateInfo(planTaskBean.getData().getBase().getPlan_type(), expiredTime, currentTime, planTaskBean.getData().getBase().getPlan_id(), planTaskBean.getData().getBase().getGoods_sku_id(), planTaskBean.getData().getBase().getPlan_name(), planTaskBean.getData().getBase().getAmount(), planTaskBean.getData().getBase().getShare_icon());
                }
                break;
            case 170:
                showlockPopup();
                break;
        }
    }

    @Override
    public void reqPlanTask(ResponseBody responseBody) {
    }

    /**
     * Requests the week list with an empty parameter map; the answer comes back in
     * reqPlanDetailDate(PlanDetailDateBean).
     */
    private void reqPlanDetailDate() {
        HashMap<String, String> map = new HashMap<>();
        planDetailPresenter.reqPlanDetailDate(map);
    }

    private void setPlanData() {
        // CURRENT_WEEK is one-based, so a stored week 3 gives curIndex 2; both values read 0 when
        // nothing is stored.
        currentWeek = (int) SPUtils.get(Global.mContext, "CURRENT_WEEK", 0);
        currentDay = (int) SPUtils.get(Global.mContext, "CURRENT_DAY", 0);
        curIndex = currentWeek - 1;
        middleIndex = curIndex;
        initViewPager(currentWeek, currentDay);

    }

    /**
     * The second parameter, despite its name, is the one-based day page to select. Seven new pages
     * are made for week dataIndex with days 1 to 7. The first call creates the adapter; later
     * calls notify it and post setCurrentItem with a 10 ms delay instead of setting it directly.
     */
    private void initViewPager(int dataIndex, final int currentWeek) {
        // This is the same list instance handed to the adapter at creation, so clearing and
        // refilling it is how a new week reaches the pager.
        fragments.clear();
        for (int i = 0; i < 7; i++) {
            PlanDetailFragment pageFragment = PlanDetailFragment.newInstance(dataIndex, i + 1);
            fragments.add(pageFragment);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            LogUtils.e("plan", "setCurrentItem:" + (currentWeek - 1));
            vpPlanTask.postDelayed(new Runnable() {
                @Override
                public void run() {
                    vpPlanTask.setCurrentItem(currentWeek - 1);
                }
            }, 10);
        } else {
            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.commitAllowingStateLoss();
            adapter = new BaseFragmentPagerAdapter(manager, fragments);
            vpPlanTask.setAdapter(adapter);
            vpPlanTask.setCurrentItem(currentWeek - 1);
            // A limit of 7 keeps all seven day pages alive instead of recreating them while
            // swiping.
            vpPlanTask.setOffscreenPageLimit(7);
            vpPlanTask.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Each newly selected day starts at the top of the scroll view.
                    scrollView.scrollTo(0, 0);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plan;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("top", "plan  Global.mContext.getCurIndex()=" + Global.mContext.getCurIndex());
        // The status bar is changed only when Global.mContext.getCurIndex() returns 2.
        if (Global.mContext.getCurIndex() == 2) {
            StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), false);
        }
    }

    @Override
    public void reqPlanDetailDate(PlanDetailDateBean planDetailDateBean) {
        // Code 0 replaces the whole week list and refreshes the popup adapter if the popup has
        // been built. Code 1 shows the empty view, and any other code shows retry.
        switch (planDetailDateBean.getCode()) {
            case 0:
                dataBeans.clear();
                dataBeans.addAll(planDetailDateBean.getData());
                showContent();
                if (dataCommonAdapter != null) {
                    dataCommonAdapter.notifyDataSetChanged();
                }
                break;
            case 1:
                showEmpty();
                break;
            default:
                showRetry();
                break;
        }
    }

    /**
     * Stores the plan fields and clears dataBeans when the SKU id changes, so the last step
     * fetches the new plan's weeks. Types 1, 2 and 5 hide the try-course button; other types show
     * it. Types 1, 2, 3 and 5 share one banner rule, and type 4 uses an hourly rule. For any other
     * type the banner keeps its previous state.
     */
    public void sendPlanDateInfo(final int planType, long expiredTime, long currentTime, int planId, final int planGoodsSkuId, String planName, String amount, String shareIcon) {
        this.planId = planId;
        this.amount = amount;
        this.shareIcon = shareIcon;
        if (this.planGoodsSkuId != planGoodsSkuId) {
            this.planGoodsSkuId = planGoodsSkuId;
            dataBeans.clear();
        }
        if (tvGlobalTitle != null) {
            tvGlobalTitle.setText(planName);
        }
        int offectMinutes = TimeUtil.getOffectMinutes(currentTime, expiredTime);
        int offectDay = TimeUtil.getOffectDay(currentTime, expiredTime);
        if (planType == 1 || planType == 2 || planType == 5) {
            ivTryCourse.setVisibility(View.GONE);
            // A positive minute offset selects the expired text. A day offset from 0 down to -6
            // shows the days left: 0 shows as 1 and -3 shows as 3. Offsets of -7 or less hide the
            // banner.
            if (offectMinutes > 0) {
                layoutDatTips.setVisibility(View.VISIBLE);
                tvDateTips.setText(Html.fromHtml("您的智能学习计划已到期"));
            } else if (offectDay <= 0 && offectDay > -7) {
                layoutDatTips.setVisibility(View.VISIBLE);
                if (offectDay == 0) {
                    tvDateTips.setText(Html.fromHtml("您的智能学习计划还有<font color='#FF9524'>1</font>天到期"));
                } else {
                    tvDateTips.setText(Html.fromHtml("您的智能学习计划还有<font color='#FF9524'>" + (-offectDay) + "</font>天到期"));
                }
            } else {
                layoutDatTips.setVisibility(View.GONE);
            }
        } else {
            ivTryCourse.setVisibility(View.VISIBLE);
            if (planType == 3) {
                if (offectMinutes > 0) {
                    layoutDatTips.setVisibility(View.VISIBLE);
                    tvDateTips.setText(Html.fromHtml("您的智能学习计划已到期"));
                } else if (offectDay <= 0 && offectDay > -7) {
                    layoutDatTips.setVisibility(View.VISIBLE);
                    if (offectDay == 0) {
                        tvDateTips.setText(Html.fromHtml("您的智能学习计划还有<font color='#FF9524'>1</font>天到期"));
                    } else {
                        tvDateTips.setText(Html.fromHtml("您的智能学习计划还有<font color='#FF9524'>" + (-offectDay) + "</font>天到期"));
                    }
                } else {
                    layoutDatTips.setVisibility(View.GONE);
                }
            } else if (planType == 4) {
                // Type 4 always shows the banner. An hour offset of 0 shows 1 hour and -5 shows 5.
                layoutDatTips.setVisibility(View.VISIBLE);
                if (offectMinutes > 0) {
                    tvDateTips.setText(Html.fromHtml("您的免费体验已到期"));
                } else {
                    int offectHour = TimeUtil.getOffectHour(currentTime, expiredTime);
                    if (offectHour == 0) {
                        tvDateTips.setText(Html.fromHtml("您的免费体验<font color='#FF9524'>1</font>小时后到期"));
                    } else {
                        tvDateTips.setText(Html.fromHtml("您的免费体验还有<font color='#FF9524'>" + (-offectHour) + "</font>小时到期"));
                    }
                }
            }
        }
        layoutPlanOpt.setVisibility(View.VISIBLE);
        // Covers both the first call and a plan change, since each leaves dataBeans empty.
        if (dataBeans.size() == 0) {
            reqPlanDetailDate();
        }
    }

    /**
     * 开始加载
     */
    @Override
    public void startLoading() {
        super.startLoading();
    }

    /**
     * 停止加载
     */
    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    /**
     * The showExperience* methods drive the page-wide statusLayoutRoot, while the plain show*
     * methods below drive the popup's statusLayout.
     */
    @Override
    public void showExperienceContent() {
        stopLoading();
        statusLayoutRoot.showContent();
    }

    @Override
    public void showExperienceRetry() {
        stopLoading();
    }

    @Override
    public void showExperienceEmpty() {
        stopLoading();
        statusLayoutRoot.showEmpty();
    }

    @Override
    public void showExperienceLoading() {
        stopLoading();
        statusLayoutRoot.showLoading();
    }

    @Override
    public void showContent() {
        stopLoading();
        if (statusLayout != null) statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        stopLoading();
        if (statusLayout != null) statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        stopLoading();
        if (statusLayout != null) statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        stopLoading();
        if (statusLayout != null) statusLayout.showLoading();
    }

    public void dismissPopup() {
        if (popupWindow != null && mIsShowing) {
            popupWindow.dismiss();
            mIsShowing = false;
        }
    }

    /**
     * Dims the activity to 0.3 alpha before showing the popup at the bottom; the dismiss listener
     * restores full alpha.
     */
    public void showPopup() {
        if (popupWindow == null) {
            initPopup();
        }
        if (!mIsShowing) {
            ScreenUtils.setScreentAlpha(getActivity(), 0.3f);
            popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            mIsShowing = true;
        }
    }

    /**
     * Builds the week-picker popup, its status layout, its list adapter and the confirm button,
     * then fetches the week list unless it is already loaded.
     */
    private void initPopup() {
        pop = View.inflate(getActivity(), R.layout.popup_plan_detail_date, null);

        // 创建PopupWindow对象，指定宽度和高度
        popupWindow = new PopupWindow(pop, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置背景和动画
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        mIsShowing = false;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIsShowing = false;
                ScreenUtils.setScreentAlpha(getActivity(), 1f);
            }
        });
        LinearLayout layout = pop.findViewById(R.id.layout_container);
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                // Retry empties the list and the adapter before requesting again, so stale rows
                // are not shown during the reload.
                dataBeans.clear();
                dataCommonAdapter.notifyDataSetChanged();
                planDetailPresenter.reqPlanDetailDate(new HashMap<String, String>());
            }
        });
        statusLayout = new StatusLayout.Builder()
                .setContentView(layout)
                .setStatusView(statusView)
                .build();
        // Confirm closes the popup and rebuilds the pager on day 1 of the highlighted week, but
        // only if that week differs from the one on screen.
        pop.findViewById(R.id.iv_plan_date_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
                if (curIndex != middleIndex) {
                    curIndex = middleIndex;
                    initViewPager(curIndex + 1, 1);
                }
            }
        });
        lvPlandateList = pop.findViewById(R.id.lv_plandatelist);
        dataCommonAdapter = new CommonAdapter<PlanDetailDateBean.DataBean>(getActivity(), dataBeans, R.layout.item_plan_detail_date) {
            @Override
            protected void convertView(View views, PlanDetailDateBean.DataBean bean, final int position) {
                TextView tvPlanDetailWeek = views.findViewById(R.id.tv_plan_detail_week);
                // Week w covers days (w - 1) * 7 + 1 to w * 7; for example, week 3 is labelled Day
                // 15～21.
                tvPlanDetailWeek.setText(bean.getWeek_name() + " Day " + ((bean.getWeek() - 1) * 7 + 1) + "～" + bean.getWeek() * 7);
                if (middleIndex == position) {
                    tvPlanDetailWeek.setBackground(getResources().getDrawable(R.drawable.bg_parent_round_9_light_bule));
                } else {
                    tvPlanDetailWeek.setBackground(null);
                }
            }
        };
        lvPlandateList.setAdapter(dataCommonAdapter);
        lvPlandateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only moves the highlight; the pager changes only when confirm is pressed.
                middleIndex = position;
                dataCommonAdapter.notifyDataSetChanged();
            }
        });
        // When data from an earlier request or event already exists, the content is shown at once
        // instead of requesting again.
        if (dataBeans.size() == 0) {
            planDetailPresenter.reqPlanDetailDate(new HashMap<String, String>());
        } else {
            showContent();
        }
    }

    /**
     * Builds the lock popup once, and its image opens the purchase page with the same SPUtils
     * extras as the buy button. A second call while it is open does nothing. Each opening reloads
     * lockImg from the latest event and dims the screen to 0.5 until dismissal.
     */
    private void showlockPopup() {
        if (lockPopupWindow == null) {
            lockPopupWindow = new CustomPopupWindow.Builder()
                    .setContext(getActivity())
                    .setContentView(R.layout.pop_plan_lock)
                    .setwidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                    .setheight(LinearLayout.LayoutParams.WRAP_CONTENT)
                    .setFouse(true)
                    .setTouchable(true)
                    .setOutSideCancel(true)
                    .setAnimationStyle(R.style.popup_anim_style)
                    .builder();
            lockPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
                }
            });
            ivLock = (ImageView) lockPopupWindow.getItemView(R.id.iv_lock);
            ivLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lockPopupWindow.dismiss();
                    String planName = (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_NAME", "");
                    String goodsSkuId = (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_GOODSSKUID", "");
                    Intent intent = new Intent(getActivity(), SinglePlanGoodDetailActivity.class);
                    intent.putExtra("option_names", planName);
                    intent.putExtra("goods_sku_id", goodsSkuId);
                    intent.putExtra("age_id", (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_AGE_ID", ""));
                    startActivity(intent);
                }
            });
        }
        if (lockPopupWindow.isShowing()) {
            return;
        }
        ImageLoadUtils.loadImage(Global.mContext, ivLock, lockImg);
        ScreenUtils.setScreentAlpha(getActivity(), 0.5f);
        lockPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

}
