/*
 * Shows a paged list of learning reports for the plan whose age id is stored in preferences. Each
 * row shows a date and a grid of report entries, and tapping a cell opens a web view with that
 * entry's age id, date and report status. Pull-to-refresh restarts at page 1. Load-more asks for
 * the next page, and each successful reply appends to one shared list that backs the adapter. The
 * list header shows the plan name and opens a plan picker; a pick replaces the age id and reloads
 * from page 1.
 */
package com.belriza.chongdong.view.plan.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.base.CommonViewHolder;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.learn.activity.AllLearnPlanActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.plan.LearnReportBean;
import com.belriza.chongdong.view.plan.impl.ILearnReportView;
import com.belriza.chongdong.view.plan.presenter.LearnReportPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习报告
 */
public class LearnReportActivity extends BaseDataActivity<ILearnReportView, LearnReportPresenter> implements ILearnReportView {

    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.lv_learnReport)
    ListView lvLearnReport;

    @BindView(R.id.layout_smart)
    SmartRefreshLayout layoutSmart;


    private LearnReportPresenter learnReportPresenter;
    private CommonAdapter<LearnReportBean.DataBean.ListBean> commonAdapter;
    /**
     * The shared backing list: appended on every success, and cleared on refresh and on a plan
     * change.
     */
    private List<LearnReportBean.DataBean.ListBean> list=new ArrayList<>();

    StatusLayout statusLayout;
    NetResultStatusView statusView;

    /**
     * Starts from the stored preference, defaulting to "0", and is replaced by the age id returned
     * from the plan picker.
     */
    private String ageId;
    /**
     * One-based page number sent with each request and compared against the reply's total.
     */
    private int pageIdx=1;

    /**
     * Lives in the list header; it is set to the plan name on each successful reply.
     */
    private TextView tvLearnReportName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_learnreport;
    }

    @Override
    public LearnReportPresenter initPresenter() {
        learnReportPresenter=new LearnReportPresenter(this);
        return learnReportPresenter;
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_f9f9f9);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Retry keeps the current page number, so a failed load-more is retried at that same page.
        statusView= NetResultStatusView.getInstance(getActivity(), getString(R.string.text_noLearnReport), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                showLoading();
                reqLearnReport();
            }
        });
        statusLayout=new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();
    }

    @SuppressLint("NewApi")
    @Override
    public void initData() {
        tvTitle.setText("学习报告");

        // The cast assumes the preference was stored as a String.
        ageId=(String)SPUtils.get(Global.mContext, "CURRENY_PLAN_AGE_ID","0");

        View learnReportHeader= LayoutInflater.from(getActivity()).inflate(R.layout.view_learnreport_header,null);
        tvLearnReportName=(TextView) learnReportHeader.findViewById(R.id.tv_learnReport_name);
        ImageView buyButton = (ImageView) learnReportHeader.findViewById(R.id.btn_courseGory_buy);
        buyButton.setColorFilter(getResources().getColor(R.color.color_333333));

        //选择计划
        learnReportHeader.findViewById(R.id.layout_learnreport_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 前往选择计划页
                Intent intent = new Intent(getActivity(), AllLearnPlanActivity.class);
                intent.putExtra("from", 2);
                startActivityForResult(intent, 5);
            }
        });
        // The header is added before setAdapter, so it sits above every report row.
        lvLearnReport.addHeaderView(learnReportHeader);

        commonAdapter=new CommonAdapter<LearnReportBean.DataBean.ListBean>(getActivity(),list,R.layout.item_learn_report) {
            @Override
            protected void convertView(View itemView, LearnReportBean.DataBean.ListBean item, int position) {
                TextView tvReportTime = (TextView) CommonViewHolder.get(itemView, R.id.tv_learnReport_time);


                GridView gvReport = (GridView) CommonViewHolder.get(itemView, R.id.gv_learnReport);
                tvReportTime.setText(list.get(position).getNow_date());
                List<LearnReportBean.DataBean.ListBean.ArrBean> listBeans=item.getArr();

                // A new grid adapter is built on every row bind; within it, position indexes that
                // row's arr entries.
                gvReport.setAdapter(new CommonAdapter<LearnReportBean.DataBean.ListBean.ArrBean>(getActivity(),listBeans,R.layout.item_learnreport_arr) {
                    @Override
                    protected void convertView(View itemView, LearnReportBean.DataBean.ListBean.ArrBean item, int position) {
                        TextView tvReportTime = (TextView) CommonViewHolder.get(itemView, R.id.tv_report_time);
                        TextView tvReportName = (TextView) CommonViewHolder.get(itemView, R.id.tv_report_name);
                        tvReportTime.setText(item.getDate());
                        tvReportName.setText(item.getDate_name());
                    }
                });
                // The listener captures this row's listBeans, so a tap reads the entry at that
                // grid index in this row only.
                gvReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(LearnReportActivity.this, X5WebviewActivity.class);
                        // The numeric fields are turned into strings with + "" because the extras
                        // are read as strings.
                        intent.putExtra("id", "13");
                        intent.putExtra("age_id", listBeans.get(position).getAge_id() + "");
                        intent.putExtra("date", listBeans.get(position).getDate() + "");
                        intent.putExtra("report_status",listBeans.get(position).getReport_status()+"");
                        startActivity(intent);
                    }
                });

            }
        };
        lvLearnReport.setAdapter(commonAdapter);

        layoutSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears and redraws before the request so that page 1 replaces, rather than
                // follows, the old rows.
                list.clear();
                commonAdapter.notifyDataSetChanged();
                pageIdx=1;
                reqLearnReport();

            }
        });
        layoutSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, so the request already carries the
                // next page.
                pageIdx+=1;
                reqLearnReport();
            }
        });
        showLoading();
        reqLearnReport();


    }

    private void reqLearnReport() {
        Map<String,String>map=new HashMap<>();
        map.put("age_id",ageId);
        map.put("page",pageIdx + "");
        learnReportPresenter.reqLearnReport(map);

    }

    @Override
    public void reqLearnReport(LearnReportBean learnReportBean) {
        // Code 0 appends the page. Code 1 shows the empty view. Any other code shows retry and
        // toasts the server's message.
        switch (learnReportBean.getCode()){
            case 0:
                showContent();
                tvLearnReportName.setText(learnReportBean.getData().getName());
                // Appends, so page 2's rows follow page 1's in the same list.
                list.addAll(learnReportBean.getData().getList());

                commonAdapter.notifyDataSetChanged();

                // total is read as a page count; with total 3, loading page 3 makes 3>=3 and turns
                // off further load-more.
                if(pageIdx>=learnReportBean.getData().getTotal()){
                    layoutSmart.finishLoadMoreWithNoMoreData();
                }
                break;
            case 1:
                showEmpty();
                break;
            default:
                showRetry();
                ToastUtil.showToast(learnReportBean.getMsg());
                break;
        }

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is read without a null check, so a result code of 5 must come with an intent.
        if (requestCode==5&&resultCode==5){
            ageId=data.getStringExtra("age_id");
            //切换后需要清空之前的集合
            list.clear();
            pageIdx=1;
            showLoading();
            reqLearnReport();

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
        // Every state change also ends any running refresh or load-more animation, so the header
        // and footer never stay spinning after a reply.
        statusLayout.showContent();
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
    }

    @Override
    public void showRetry() {
        statusLayout.showRetry();
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();

    }

    @Override
    public void showEmpty() {
        statusLayout.showEmpty();
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
    }

    @Override
    public void showLoading() {
        statusLayout.showLoading();
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
    }
}
