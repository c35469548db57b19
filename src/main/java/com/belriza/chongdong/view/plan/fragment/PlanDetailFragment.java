/*
 * Shows the plan tasks for one week and day, and passes navigation and state to other screens
 * through EventBus. initView reads week and day from the arguments and builds the status layout,
 * and initData then sets up the list and starts the first request. reqPlanTask(map) asks the
 * presenter for the tasks, and the presenter answers through reqPlanTask(ResponseBody), which
 * parses the body, refills the shared datas list and switches the status view. The fragment posts
 * events 170, 250, 251 and 252, and it handles events 189 and 253 only while it is visible.
 */
package com.belriza.chongdong.view.plan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.JSONUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NumberFormatUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.parent.activity.SpecialCourseDetailActivity;
import com.belriza.chongdong.view.plan.PlanBean;
import com.belriza.chongdong.view.plan.PlanDetailDateBean;
import com.belriza.chongdong.view.plan.PlanTaskBean;
import com.belriza.chongdong.view.plan.adapter.PlanTaskAdapter;
import com.belriza.chongdong.view.plan.impl.IPlanDetailView;
import com.belriza.chongdong.view.plan.presenter.PlanDetailPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 计划推荐的任务
 */
public class PlanDetailFragment extends BaseFragment<IPlanDetailView, PlanDetailPresenter> implements IPlanDetailView {
    public static final String TAG = "PlanDetailFragment";

    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;

    @BindView(R.id.rv_learnTask)
    RecyclerView rvLearnTask;


    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;

    /**
     * Bound to the iv_plan_none id but typed as a LinearLayout; it is the placeholder shown when
     * no task survives filtering.
     */
    @BindView(R.id.iv_plan_none)
    LinearLayout layoutPlanNone;
    @BindView(R.id.tv_planTask)
    TextView tvPlanTask;
    @BindView(R.id.iv_plan_left)
    ImageView ivPlanLeft;
    @BindView(R.id.iv_plan_right)
    ImageView ivPlanRight;
    @BindView(R.id.tv_course_status)
    TextView tvCourseStatus;

    /**
     * Set in initPresenter; reqPlanTask() calls through it, so the base class must create the
     * presenter before initData runs.
     */
    private PlanDetailPresenter planDetailPresenter;
    private PlanTaskAdapter planTaskAdapter;
    /**
     * Wraps layoutContainer and is built in initView; every show* method uses it, so initView must
     * run before initData calls showLoading().
     */
    StatusLayout statusLayout;
    NetResultStatusView statusView;
    /**
     * The adapter is given this same list, so responses clear and refill it in place and then
     * notify the adapter; assigning a new list would leave the adapter showing the old one.
     */
    private List<PlanBean> datas = new ArrayList<>();
    /**
     * Day and week requested by this page; both stay 0 when the fragment has no arguments.
     */
    int day;
    int week;
    /**
     * Filled from each successful response and used only to decide when to hide the right arrow.
     */
    int totalWeek;
    /**
     * Updated by onFragmentVisibleChange; onMsgReceiver ignores events 189 and 253 while this is
     * false.
     */
    private boolean fragmentIsVisable;//fragment是否可见

    /**
     * Stores week and day in the arguments so that initView can read them back, including after
     * the fragment is recreated.
     */
    public static PlanDetailFragment newInstance(int week, int day) {
        Bundle args = new Bundle();
        args.putInt("week", week);
        args.putInt("day", day);
        PlanDetailFragment fragment = new PlanDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PlanDetailPresenter initPresenter() {
        planDetailPresenter = new PlanDetailPresenter(this);
        return planDetailPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plandetail;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            week = getArguments().getInt("week");
            day = getArguments().getInt("day");
        }

        // The retry action shows the loading state and sends the same request again.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                showLoading();
                reqPlanTask();
            }
        });
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();
    }

    @Override
    protected void initData() {
        // Provisional title from the arguments; a successful response replaces it with the week
        // and day sent back by the server.
        String week_str = NumberFormatUtil.toChinese("" + week);
        String title = "第" + week_str + "周 Day" + day;
        tvPlanTask.setText(title);


        // Both overrides only delegate or return true, so this behaves like a plain vertical
        // LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLearnTask.setLayoutManager(linearLayoutManager);
        planTaskAdapter = new PlanTaskAdapter(getActivity(), datas);
        rvLearnTask.setAdapter(planTaskAdapter);
        rvLearnTask.setNestedScrollingEnabled(true);
        planTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_leanplan_img:
                    case R.id.layout_detail:
                        // A locked task (lock == 1) opens nothing and posts event 170 instead.
                        if (datas.get(position).getTasksBean().getLock() == 1) {
                            EventBus.getDefault().post(new BaseEvent(170));
                        } else {
                            // A task with id 0 opens the web activity with the fixed id "13",
                            // passing the task's own plan, week and do_day as strings.
                            if (datas.get(position).getTasksBean().getId() == 0) {
                                Intent intent = new Intent(getActivity(), X5WebviewActivity.class);
                                intent.putExtra("id", "13");
                                intent.putExtra("plan_id", datas.get(position).getTasksBean().getPlan_id() + "");
                                intent.putExtra("week", datas.get(position).getTasksBean().getWeek() + "");
                                intent.putExtra("day", datas.get(position).getTasksBean().getDo_day() + "");
                                startActivity(intent);
                            } else {
                                // Other tasks open the course detail page. Week and day come from
                                // this fragment's fields, not from the task, and plan_id and
                                // course_id are passed without string conversion, unlike in the
                                // web branch.
                                String currentGooodskuId = (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_GOODSSKUID", "0");
                                Intent intent = new Intent(getActivity(), SpecialCourseDetailActivity.class);
                                intent.putExtra("lesson_name", datas.get(position).getTasksBean().getLesson_name());
                                intent.putExtra("lesson_id", datas.get(position).getTasksBean().getLesson_id() + "");
                                intent.putExtra("category_id", datas.get(position).getTasksBean().getCourse_category_id() + "");
                                intent.putExtra("goods_course_id", currentGooodskuId);
                                intent.putExtra("plan_id", datas.get(position).getTasksBean().getPlan_id());
                                intent.putExtra("course_id", datas.get(position).getTasksBean().getCourse_id());
                                intent.putExtra("from", 0);
                                intent.putExtra("week", week);
                                intent.putExtra("day", day);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                            }

                        }

                        break;
                }
            }
        });
        // Only pull-to-refresh is offered; refreshing sends the same request again.
        smartlayout.setEnableLoadMore(false);//是否启用加载更多功能
        smartlayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reqPlanTask();
            }
        });
        showLoading();
        reqPlanTask();
    }

    /**
     * Sends week, day and the goods SKU id stored in SPUtils, which defaults to "0" when none is
     * stored; the result arrives in reqPlanTask(ResponseBody).
     */
    private void reqPlanTask() {
        String currentGooodskuId = (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_GOODSSKUID", "0");
        Map map = new HashMap<>();
        map.put("week", week);
        map.put("day", day);
        map.put("goods_sku_id", currentGooodskuId);
        planDetailPresenter.reqPlanTask(map);

    }

    @Override
    public void reqPlanTask(ResponseBody responseBody) {
        // A null body means the request failed, so the retry view is shown.
        if (responseBody == null) {
            showRetry();
            return;
        }
        try {
            // string() consumes the body. An IOException is printed and the retry view is
            // shown.
            PlanTaskBean planTaskBean = JSONUtils.json2Bean(responseBody.string(), PlanTaskBean.class);
            // Code 0 fills the list, code 3 shows the empty view, and any other code shows the
            // server message in a toast and then the retry view.
            switch (planTaskBean.getCode()) {
                case 0:
                    showContent();
                    // The whole parsed bean is posted as event 252 before this page updates its
                    // own views.
                    EventBus.getDefault().post(new BaseEvent(252, planTaskBean));
                    totalWeek = planTaskBean.getData().getBase().getWeek_total();
                    // The left arrow is hidden on week 1 day 1 and the right arrow on day 7 of the
                    // last week. Nothing here makes an arrow visible again.
                    if (day == 1 && week == 1) {
                        ivPlanLeft.setVisibility(View.INVISIBLE);
                    } else if (day == 7 && week == totalWeek) {
                        ivPlanRight.setVisibility(View.INVISIBLE);
                    }

                    String week_str = NumberFormatUtil.toChinese("" + planTaskBean.getData().getList().getWeek());
                    String title = "第" + week_str + "周 Day" + planTaskBean.getData().getList().getDay();
                    tvPlanTask.setText(title);

                    datas.clear();
                    // At most eight tasks are shown in full: 5 tasks give 5 rows, 8 give 8, and 9
                    // or more give 7.
                    int showSize = planTaskBean.getData().getList().getTask().size() > 8 ? 7 : planTaskBean.getData().getList().getTask().size();
                    for (int i = 0; i < showSize; i++) {
                        PlanBean planBean = new PlanBean();
                        // Rows alternate between item types 225 and 226 by index (0, 2, 4 → 225;
                        // 1, 3 → 226), so the adapter lays out neighbouring rows differently.
                        if (i % 2 == 0) {
                            planBean.setItemType(225);
                            planBean.setTasksBean(planTaskBean.getData().getList().getTask().get(i));
                        } else {
                            planBean.setItemType(226);
                            planBean.setTasksBean(planTaskBean.getData().getList().getTask().get(i));
                        }
                        datas.add(planBean);
                    }
                    // Only the last row is checked. If it is locked it is dropped; otherwise a
                    // single remaining row with task id 0 is dropped. A single locked row is
                    // removed by the first branch.
                    if (!datas.isEmpty() && datas.get(datas.size() - 1).getTasksBean().getLock() == 1) {
                        datas.remove(datas.size() - 1);
                    } else if (datas.size() == 1) {//只剩一条 id 为 0 的任务时不展示
                        if (datas.get(datas.size() - 1).getTasksBean().getId() == 0) {
                            datas.remove(datas.size() - 1);
                        }
                    }


                    // With no rows left the placeholder is shown and pull-to-refresh is disabled.
                    // Days above 5 get the review message, so day 6 shows it and day 3 shows the
                    // no-courses text.
                    if (datas.size() == 0) {
                        layoutPlanNone.setVisibility(View.VISIBLE);
                        if (day > 5) {
                            tvCourseStatus.setText("今日没有课程哟\n请复习本周的课程吧~");
                        } else {
                            tvCourseStatus.setText("暂无课程");
                        }

                        smartlayout.setEnableRefresh(false);
                    } else {
                        layoutPlanNone.setVisibility(View.GONE);
                        smartlayout.setEnableRefresh(true);
                    }
                    // The adapter is created in initData before the first request, so this check
                    // only matters if a response arrives earlier.
                    if (planTaskAdapter != null) {
                        planTaskAdapter.notifyDataSetChanged();
                    }

                    break;
                case 3://没有课程
                    showEmpty();
                    break;
                default:
                    ToastUtil.showToast(planTaskBean.getMsg());
                    showRetry();
                    break;
            }

        } catch (IOException e) {
            // Reading the body failed, so the retry view is shown as it is for a null body.
            e.printStackTrace();
            showRetry();
        }
    }

    @Override
    public void reqPlanDetailDate(PlanDetailDateBean planDateBean) {

    }

    /**
     * Each status switch also ends a running pull-to-refresh, so the spinner stops whatever the
     * outcome.
     */
    @Override
    public void showLoading() {
        statusLayout.showLoading();
        smartlayout.finishRefresh();
    }

    @Override
    public void showContent() {
        statusLayout.showContent();
        smartlayout.finishRefresh();
    }

    @Override
    public void showRetry() {
        statusLayout.showRetry();
        smartlayout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        statusLayout.showEmpty();
        smartlayout.finishRefresh();
    }

    @Override
    public void showExperienceLoading() {

    }

    @Override
    public void showExperienceContent() {

    }

    @Override
    public void showExperienceRetry() {

    }

    @Override
    public void showExperienceEmpty() {

    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Keeps the visibility reported by the base class for the checks in onMsgReceiver.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
        super.onFragmentVisibleChange(isVisibleToUser);
        fragmentIsVisable = isVisibleToUser;
    }

    /**
     * The arrows don't change week or day themselves; they post event 250 for the previous page or
     * event 251 for the next, and subscribers act on them.
     */
    @OnClick({R.id.iv_plan_left, R.id.iv_plan_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_plan_left:
                EventBus.getDefault().post(new BaseEvent(250));
                break;
            case R.id.iv_plan_right:
                EventBus.getDefault().post(new BaseEvent(251));
                break;
        }
    }

    /**
     * Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsgReceiver(BaseEvent event) {
        switch (event.getType()) {
            // Event 189 reloads the tasks, but only on the visible page.
            case 189:
                if (fragmentIsVisable) {
                    reqPlanTask();
                }
                break;
            // Event 253 carries a Boolean payload that turns nested scrolling of the list on or
            // off. A null payload throws NullPointerException when unboxed, and a payload of
            // another type throws ClassCastException.
            case 253:
                if (fragmentIsVisable) {
                    boolean enable = (boolean) event.getT();
                    rvLearnTask.setNestedScrollingEnabled(enable);
                    LogUtils.e("plandetail", "ENABLE_PLAN_SCROLL:enable: " + enable);
                }
                break;
        }
    }
}
