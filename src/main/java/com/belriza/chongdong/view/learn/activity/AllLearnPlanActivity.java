/*
 * Shows learning plans in a pull-to-refresh list whose top bar fades to white as the page scrolls.
 * initData builds the list and asks the presenter for the plans. The answer arrives in
 * reqAllLearnPlan(AllLearnPlanBean), which fills the shared datas list and switches the
 * StatusLayout between content, empty and retry views. Tapping a row saves that plan to shared
 * preferences, then acts on the "from" extra. From 1 posts an event and opens MainActivity; from 2
 * returns the age id to the caller. An event of type 190 reloads the list.
 */
package com.belriza.chongdong.view.learn.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ColorUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.view.learn.AllLearnPlanBean;
import com.belriza.chongdong.view.learn.AllLearnPlanMultiBean;
import com.belriza.chongdong.view.learn.adapter.AllLearnPlanAdapter;
import com.belriza.chongdong.view.learn.impl.IAllLearnPlanView;
import com.belriza.chongdong.view.learn.presenter.AllLearnPlanPresenter;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.plan.activity.SinglePlanGoodDetailActivity;
import com.belriza.chongdong.weight.CustomScrollView;
import com.belriza.chongdong.weight.FastScrollLinearLayoutManager;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 历史学习方案
 */
public class AllLearnPlanActivity extends BaseDataActivity<IAllLearnPlanView, AllLearnPlanPresenter> implements IAllLearnPlanView {


    /**
     * These bound views are filled by AllLearnPlanActivity_ViewBinding and are set back to null by
     * its unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.rv_historyPlan)
    RecyclerView rvHistoryPlan;
    @BindView(R.id.layout_container)
    RelativeLayout layoutContainer;
    @BindView(R.id.layout_smart)
    SmartRefreshLayout layoutSmart;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.scrollview)
    CustomScrollView scrollview;
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;

    /**
     * The same object initPresenter returns; every plan request goes through it.
     */
    private AllLearnPlanPresenter historyPlanPresenter;
    /**
     * Switches layoutContainer between content, loading, empty and retry views; it is built in
     * initView, so initView must run before any show method is called.
     */
    StatusLayout statusLayout;
    NetResultStatusView statusView;
    /**
     * Backing list given to the adapter; the click listeners read rows from it by position, so it
     * must match what the adapter shows.
     */
    private List<AllLearnPlanMultiBean> datas;
    private AllLearnPlanAdapter historyPlanAdapter;

    /**
     * Scroll offset at which the top bar turns fully opaque and the title, back icon and status
     * bar switch to dark.
     */
    private int distance = 200;
    /**
     * True once the page has scrolled to distance or beyond; onResume reapplies it to the status
     * bar.
     */
    private boolean isDark;
    /**
     * Read from the "from" intent extra, default 0; 1 and 2 decide what a row tap does after the
     * plan is saved, and any other value only saves it.
     */
    private int from;

    @Override
    public AllLearnPlanPresenter initPresenter() {
        historyPlanPresenter = new AllLearnPlanPresenter(this);

        return historyPlanPresenter;
    }

    @Override
    public void initView() {
        // The status bar is made transparent with dark icons; onDestroy releases this
        // ImmersionBar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        // Only pull-to-refresh is used; load-more and overscroll effects are turned off.
        layoutSmart.setEnableLoadMore(false);
        layoutSmart.setEnableOverScrollDrag(false);
        layoutSmart.setEnableOverScrollBounce(false);

        // The status view's retry button sends the same request as a pull-down refresh.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                reqAllLearnPlan();
            }
        });
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();
        scrollview.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @SuppressLint("Range")
            @Override
            public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {
                // fade the top bar in as the content scrolls up to "distance"
                layoutTop.setBackgroundColor(ColorUtil.changeAlpha(getResources().getColor(R.color.white), Math.abs(y * 1.0f) / distance));
                // Worked case with distance 200: at y = 100 the bar is white at alpha 0.5 with a
                // white title and back icon. At y = 250 the computed alpha would be 1.25, so the
                // bar is set to plain white, with a black title, a black back icon and dark status
                // bar text.
                if (y >= distance) {
                    layoutTop.setBackgroundColor(getResources().getColor(R.color.white));
                    isDark = true;
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
                    tvTitle.setTextColor(getResources().getColor(R.color.black));
                    ivBack.setImageResource(R.mipmap.icon_back_black);
                } else {
                    isDark = false;
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    ivBack.setImageResource(R.mipmap.icon_back_white);
                }
            }
        });

    }

    @Override
    public void initData() {
        // The starting look matches an unscrolled page: white title and back icon over the
        // transparent header.
        ivBack.setImageResource(R.mipmap.icon_back_white);
        tvTitle.setText(R.string.text_all_learnPlan);
        tvTitle.setTextColor(getResources().getColor(R.color.white));

        from = getIntent().getIntExtra("from", 0);
        datas = new ArrayList<>();
        FastScrollLinearLayoutManager manager = new FastScrollLinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvHistoryPlan.setLayoutManager(manager);
        historyPlanAdapter = new AllLearnPlanAdapter(getActivity(), datas, from);
        rvHistoryPlan.setAdapter(historyPlanAdapter);
        historyPlanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saves the tapped plan's week, day, name, age id and SKU id before any
                // navigation; both ids are stored as strings.
                SPUtils.put(Global.mContext, "CURRENT_WEEK", datas.get(position).getDataBean().getWeek());
                SPUtils.put(Global.mContext, "CURRENT_DAY", datas.get(position).getDataBean().getDay());
                SPUtils.put(Global.mContext, "CURRENY_PLAN_NAME", datas.get(position).getDataBean().getName());
                SPUtils.put(Global.mContext, "CURRENY_PLAN_AGE_ID", datas.get(position).getDataBean().getAge_id() + "");
                SPUtils.put(Global.mContext, "CURRENY_PLAN_GOODSSKUID", datas.get(position).getDataBean().getGoods_sku_id() + "");

                //跳转到学习界面
                if (from == 1) {
                    // From 1: posts event type 238, then opens MainActivity with flag "3".
                    EventBus.getDefault().post(new BaseEvent(238));
                    startActivity(new Intent(getActivity(), MainActivity.class).putExtra("flag", "3"));
                } else if (from == 2) {
                    // From 2: hands the age id back to the caller with result code 5 and closes
                    // this screen.
                    Intent intent = new Intent();
                    intent.putExtra("age_id", datas.get(position).getDataBean().getAge_id() + "");
                    setResult(5, intent);
                    finish();
                }


            }
        });

        historyPlanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the go-buy button is handled; it opens the goods detail page with the row's
                // plan name, age id and SKU id.
                if (view.getId() == R.id.tv_plan_goBuy) {
                    Intent intent = new Intent(getActivity(), SinglePlanGoodDetailActivity.class);
                    intent.putExtra("option_names", datas.get(position).getDataBean().getName());
                    intent.putExtra("age_id", datas.get(position).getDataBean().getAge_id() + "");
                    intent.putExtra("goods_sku_id", datas.get(position).getDataBean().getGoods_sku_id() + "");
                    startActivity(intent);

                }

            }
        });

        // A pull-down sends the same request as the first load.
        layoutSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reqAllLearnPlan();
            }
        });

        // The loading view shown next stays until showContent, showEmpty or showRetry replaces it.
        reqAllLearnPlan();
        showLoading();

    }

    /**
     * Shared entry point for the first load, pull-to-refresh, the retry button and event 190; each
     * call sends an empty parameter map.
     */
    public void reqAllLearnPlan() {
        historyPlanPresenter.reqAllLearnPlan(new HashMap<>());
    }

    //获取所有学习计划
    @Override
    public void reqAllLearnPlan(AllLearnPlanBean allLearnPlanBean) {
        // Code 0 rebuilds the list and code 1 shows the empty view. Any other code shows the
        // retry view, which also ends the loading view and the refresh indicator.
        switch (allLearnPlanBean.getCode()) {
            case 0:
                showContent();
                // Cleared first, so a refresh replaces the rows instead of appending to them.
                datas.clear();
                for (int i = 0; i < allLearnPlanBean.getData().size(); i++) {
                    AllLearnPlanMultiBean temp = new AllLearnPlanMultiBean();

                    // Example: three plans with is_late 0, 1, 0 become item types 242, 241, 242;
                    // any nonzero is_late gives 241.
                    if (allLearnPlanBean.getData().get(i).getIs_late() == 0) {
                        temp.setItemType(242);
                        temp.setDataBean(allLearnPlanBean.getData().get(i));
                    } else {
                        temp.setItemType(241);
                        temp.setDataBean(allLearnPlanBean.getData().get(i));
                    }
                    datas.add(temp);
                }
                historyPlanAdapter.notifyDataSetChanged();
                break;
            case 1:
                // Load-more is already off from initView; datas is not cleared here, so earlier
                // rows remain behind the empty view.
                layoutSmart.setEnableLoadMore(false);
                showEmpty();
                break;
            default:
                showRetry();
                break;
        }
    }


    /**
     * The back arrow closes the screen without setting a result.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Runs on the main thread; only type 190 is handled, and it reloads the list.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent baseEvent) {
        switch (baseEvent.getType()) {
            case 190:
                reqAllLearnPlan();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    /**
     * Each of showContent, showRetry and showEmpty also ends the pull-to-refresh animation and the
     * base loading state, so every response outcome clears both.
     */
    @Override
    public void showContent() {
        layoutSmart.finishRefresh();
        statusLayout.showContent();
        stopLoading();
    }

    @Override
    public void showRetry() {
        statusLayout.showRetry();
        layoutSmart.finishRefresh();
        stopLoading();
    }

    @Override
    public void showEmpty() {
        statusLayout.showEmpty();
        stopLoading();
        layoutSmart.finishRefresh();
    }

    @Override
    public void showLoading() {
        statusLayout.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_historyplan;
    }

    /**
     * Reapplies the status bar icon colour for the current scroll state, since another screen may
     * have changed it while this one was hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
        setStatusBar(viewStatus, 0);
    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar set up in initView before the base class tears down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

}
