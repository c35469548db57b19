/*
 * Shows the shipment tracking entries for one order, whose number arrives in the intent extra
 * "code". initView builds the status layout, the pull-to-refresh handler and the list adapter.
 * initData sends the first request through the presenter. The presenter answers through
 * reqDeliverInfo, which switches between content and empty states. Every show method except
 * showLoading also ends the refresh animation and the base loading indicator. The retry button and
 * pull-to-refresh both resend the request for the same order number.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.view.parent.DeliverInfoBean;
import com.belriza.chongdong.view.parent.adapter.DeliverInfoAdapter;
import com.belriza.chongdong.view.parent.impl.IDeliverInfoView;
import com.belriza.chongdong.view.parent.presenter.DeliverInfoPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DeliverInfoActivity extends BaseDataActivity<IDeliverInfoView, DeliverInfoPresenter> implements IDeliverInfoView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;
    @BindView(R.id.layout_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_container)
    LinearLayout layoutContainer;
    @BindView(R.id.rv_wuliu)
    RecyclerView recyclerView;
    /**
     * Built in initView over the data list; reqDeliverInfo hands it each new result.
     */
    private DeliverInfoAdapter deliverInfoAdapter;
    /**
     * Starts as "" but initView overwrites it with the extra, which is null when the intent
     * carries no "code".
     */
    private String orderNo = "";
    /**
     * The list passed to the adapter at creation; later results reach the adapter through
     * replaceData, not through this field.
     */
    private List<DeliverInfoBean.DataBean.ExpressListBean> data = new ArrayList<>();

    /**
     * Switches layoutContainer between the real list and the loading, retry and empty states drawn
     * by statusView.
     */
    StatusLayout statusLayout;
    NetResultStatusView statusView;

    @Override
    public DeliverInfoPresenter initPresenter() {
        return new DeliverInfoPresenter(this);
    }

    @Override
    public void initView() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvGlobalTitle.setText("订单物流");
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        // The light-status-bar flag makes the status bar icons dark so they stay visible on the
        // white bar set above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Read once here; initData, the retry button and pull-to-refresh all send this same value.
        orderNo = getIntent().getStringExtra("code");


        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                // The loading state is shown before the request so the retry view is replaced
                // immediately.
                showLoading();
                presenter.reqDeliverInfo(orderNo);
            }
        });
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // TextUtils.isEmpty is true for both null and "", so without an order number the
                // pull ends at once and nothing is requested.
                if (!TextUtils.isEmpty(orderNo)) {
                    presenter.reqDeliverInfo(orderNo);
                } else {
                    smartRefreshLayout.finishRefresh();
                }
            }
        });

        deliverInfoAdapter = new DeliverInfoAdapter(R.layout.item_deliver_info_new, data);
        // A vertical, non-reversed list, so entries appear in the order the server returns them.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(deliverInfoAdapter);
    }

    @Override
    public void initData() {
        presenter.reqDeliverInfo(orderNo);
        showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deliver;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showContent() {
        // Each result state ends the pull animation and stops the base loading indicator, so a
        // refresh never keeps spinning after an answer.
        statusLayout.showContent();
        smartRefreshLayout.finishRefresh();
        stopLoading();
    }

    @Override
    public void showRetry() {
        statusLayout.showRetry();
        smartRefreshLayout.finishRefresh();
        stopLoading();
    }

    @Override
    public void showEmpty() {
        statusLayout.showEmpty();
        smartRefreshLayout.finishRefresh();
        stopLoading();
    }

    @Override
    public void showLoading() {
        // Unlike the other states, this leaves any running pull animation alone.
        statusLayout.showLoading();
    }

    @Override
    public void reqDeliverInfo(DeliverInfoBean bean) {
        // Content is shown only when the bean, its data and its express list are all non-null and
        // the list has at least one entry; for example, a reply whose express list is empty goes
        // to showEmpty.
        if (bean != null && bean.getData() != null && bean.getData().getExpress_list() != null && bean.getData().getExpress_list().size() > 0) {
            showContent();
            // The status view switches to content first, and the adapter then receives the new
            // list.
            deliverInfoAdapter.replaceData(bean.getData().getExpress_list());
        } else {
            showEmpty();
        }
    }
}
