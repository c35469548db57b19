/*
 * Shows a paged list of coin bill entries fetched through MoneyDetailPresenter, with
 * pull-to-refresh and load-more on a SmartRefreshLayout. The private reqMoneyDetail builds the
 * page/limit request from pageIdx and pageSize. The presenter answers through the public
 * reqMoneyDetail callback, which appends rows or switches the StatusLayout to its empty or retry
 * view. Every status method also stops both the refresh and load-more indicators, so each response
 * ends whatever gesture started it.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.utils.TimeUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.MoneyDetailBean;
import com.belriza.chongdong.view.parent.impl.IMoneyDetailView;
import com.belriza.chongdong.view.parent.presenter.MoneyDetailPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//家长中心-我的账户-金币 账单详情
public class MoneyDetailActivity extends BaseDataActivity<IMoneyDetailView, MoneyDetailPresenter> implements IMoneyDetailView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.lv_moneydetail)
    ListView lvMoneydetail;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.layout_smart)
    SmartRefreshLayout layoutSmart;
    /**
     * Backing list shared with commonAdapter; code that changes it must notify the adapter
     * afterwards.
     */
    private List<MoneyDetailBean.DataBean.ResourceBean> list = new ArrayList<>();
    private CommonAdapter<MoneyDetailBean.DataBean.ResourceBean> commonAdapter;
    NetResultStatusView statusView;
    StatusLayout statusLayout;
    /**
     * 1-based page number sent as "page"; it is reset to 1 on refresh and increased before each
     * load-more request.
     */
    private int pageIdx = 1;
    private int pageSize = 10;
    private MoneyDetailPresenter moneyDetailPresenter;


    @Override
    public MoneyDetailPresenter initPresenter() {
        // Kept in a field because the private reqMoneyDetail calls it directly; it must be set
        // before initData issues the first request.
        moneyDetailPresenter = new MoneyDetailPresenter(this);
        return moneyDetailPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_moneydetail;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true).init();
        // After showing the loading state, retry asks for pageIdx as it currently stands, not for
        // page 1.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                showLoading();
                reqMoneyDetail();
            }
        });
        // Wraps layoutContainer so the loading, empty and retry views can take the place of the
        // list content.
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer) //这里填加的ContentView相当于是是正常界面的View
                .setStatusView(statusView)
                .build();


    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvTitle.setText(R.string.text_moneyDetail);
        commonAdapter = new CommonAdapter<MoneyDetailBean.DataBean.ResourceBean>(this, list, R.layout.item_moneydetail) {
            @Override
            protected void convertView(View item, MoneyDetailBean.DataBean.ResourceBean data, int position) {
                TextView tv_moneyDetail_form = (TextView) item.findViewById(R.id.tv_moneyDetail_form);
                TextView tv_moneyDetail_time = (TextView) item.findViewById(R.id.tv_moneyDetail_time);
                TextView tv_moneyDetail_money = (TextView) item.findViewById(R.id.tv_moneyDetail_money);
                tv_moneyDetail_form.setText(data.getType_name());
                tv_moneyDetail_time.setText(TimeUtil.getStringByFormat(data.getCreated_at(), TimeUtil.dateFormatYMD));
                // Type 3 amounts are printed as they are, in grey; every other type gets a leading
                // plus sign in orange, so an amount of 5 shows as "+5".
                if (data.getType() == 3) {
                    tv_moneyDetail_money.setText("" + data.getAmount());
                    tv_moneyDetail_money.setTextColor(getResources().getColor(R.color.color_666666));
                } else {
                    tv_moneyDetail_money.setText("+" + data.getAmount());
                    tv_moneyDetail_money.setTextColor(getResources().getColor(R.color.color_deepOrange));
                }
            }
        };
        lvMoneydetail.setAdapter(commonAdapter);
        layoutSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the request keeps rows from being duplicated, because the
                // callback always appends.
                list.clear();
                commonAdapter.notifyDataSetChanged();
                pageIdx = 1;
                reqMoneyDetail();
            }
        });
        layoutSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the call: after pages 1 and 2, the next request sends page=3.
                pageIdx++;
                reqMoneyDetail();
            }
        });
        showLoading();
        reqMoneyDetail();
    }

    /**
     * Both values are sent as decimal strings, for example page "2" and limit "10".
     */
    private void reqMoneyDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("page", pageIdx + "");
        map.put("limit", pageSize + "");
        moneyDetailPresenter.reqMoneyDetail(map);
    }

    @Override
    public void reqMoneyDetail(MoneyDetailBean moneyDetailBean) {
        // Code 0 appends the page, code 1 shows the empty view, and any other code shows retry
        // plus the server message.
        switch (moneyDetailBean.getCode()) {
            case 0:
                showContent();
                list.addAll(moneyDetailBean.getData().getResource());
                commonAdapter.notifyDataSetChanged();
                // With a total of 23 and a limit of 10, pages bring 10, 10 and 3 rows; once the
                // size reaches 23, load-more is turned off. The check is for exact equality with
                // total.
                if (list.size() == moneyDetailBean.getData().getTotal()) {
                    layoutSmart.finishLoadMoreWithNoMoreData();
                }
                break;
            case 1:
                showEmpty();
                break;
            default:
                showRetry();
                ToastUtil.showToast(moneyDetailBean.getMsg());
                break;
        }

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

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
        // Stops the pull indicators here too, leaving the StatusLayout loading view as the only
        // progress shown.
        statusLayout.showLoading();
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on each resume to colour the status bar spacer view.
        setStatusBar(viewStatus, R.color.color_f9f9f9);
    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar state set up in initView before the activity is torn down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
