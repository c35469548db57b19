/*
 * Lists the account's coins, diamons or award records page by page, with pull-to-refresh and
 * load-more. initData reads account_type once, and that one string picks both the title and the
 * presenter request that reqAccountDetail sends. Every reply reaches showDetail, which appends
 * rows to the list shared with the adapter and stops load-more once the list holds total rows.
 * pageIdx, list and the SmartRefreshLayout state are shared by the refresh, load-more and retry
 * paths.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bubu.status.StatusLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.utils.TimeUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.AwardDetailBean;
import com.belriza.chongdong.view.parent.CoinsDetailBean;
import com.belriza.chongdong.view.parent.DiamondsDetailBean;
import com.belriza.chongdong.view.parent.MoneyDetailBean;
import com.belriza.chongdong.view.parent.impl.IAccountDetailView;
import com.belriza.chongdong.view.parent.presenter.AccountDetailPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//家长中心-我的账户-金币/千纸鹤/奖励 明细
public class AccountDetailActivity extends BaseDataActivity<IAccountDetailView, AccountDetailPresenter> implements IAccountDetailView {

    /**
     * account_type extra: "coins" (CoinsFragment), "diamons" (DiamondsFragment) or "award"
     * (AwardFragment). Each picks its own detail list; the rows look like the wallet's.
     */
    public static final String TYPE_COINS = "coins";
    public static final String TYPE_DIAMONDS = "diamons";
    public static final String TYPE_AWARD = "award";

    ImageView ivBack;
    TextView tvTitle;
    ListView lvMoneydetail;
    View viewStatus;
    LinearLayout layoutContainer;
    SmartRefreshLayout layoutSmart;
    /**
     * Holds the rows of every page loaded so far. The adapter reads this same list, so each change
     * must be followed by notifyDataSetChanged.
     */
    private List<MoneyDetailBean.DataBean.ResourceBean> list = new ArrayList<>();
    private CommonAdapter<MoneyDetailBean.DataBean.ResourceBean> commonAdapter;
    NetResultStatusView statusView;
    StatusLayout statusLayout;
    /**
     * A 1-based page number, sent as "page". Refresh resets it to 1, and load-more adds 1 before
     * sending.
     */
    private int pageIdx = 1;
    /**
     * Sent as "limit". With 10 rows per page and a total of 23, pages 1 and 2 give 20 rows and
     * page 3 gives the last 3.
     */
    private int pageSize = 10;
    /**
     * Any value other than the two constants, including null when the extra is missing, falls to
     * the award branch in both initData and reqAccountDetail.
     */
    private String accountType;
    private AccountDetailPresenter accountDetailPresenter;

    @Override
    public AccountDetailPresenter initPresenter() {
        // reqAccountDetail calls this field, so initPresenter must have run before initData sends
        // the first request.
        accountDetailPresenter = new AccountDetailPresenter(this);
        return accountDetailPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_moneydetail;
    }

    @Override
    public void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_global_title);
        lvMoneydetail = (ListView) findViewById(R.id.lv_moneydetail);
        viewStatus = findViewById(R.id.view_status);
        layoutContainer = (LinearLayout) findViewById(R.id.layout_container);
        layoutSmart = (SmartRefreshLayout) findViewById(R.id.layout_smart);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true).init();
        // Retry shows loading and sends the current pageIdx again, so the same page is requested
        // once more.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                showLoading();
                reqAccountDetail();
            }
        });
        // Swaps layoutContainer with statusView for the loading, empty and retry states.
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();
    }

    @Override
    public void initData() {
        accountType = getIntent().getStringExtra("account_type");
        ivBack.setImageResource(R.mipmap.icon_back_black);
        if (TYPE_COINS.equals(accountType)) {
            tvTitle.setText("金币明细");
        } else if (TYPE_DIAMONDS.equals(accountType)) {
            tvTitle.setText("千纸鹤明细");
        } else {
            tvTitle.setText("奖励明细");
        }
        commonAdapter = new CommonAdapter<MoneyDetailBean.DataBean.ResourceBean>(this, list, R.layout.item_moneydetail) {
            @Override
            protected void convertView(View item, MoneyDetailBean.DataBean.ResourceBean data, int position) {
                TextView tv_moneyDetail_form = (TextView) item.findViewById(R.id.tv_moneyDetail_form);
                TextView tv_moneyDetail_time = (TextView) item.findViewById(R.id.tv_moneyDetail_time);
                TextView tv_moneyDetail_money = (TextView) item.findViewById(R.id.tv_moneyDetail_money);
                tv_moneyDetail_form.setText(data.getType_name());
                tv_moneyDetail_time.setText(TimeUtil.getStringByFormat(data.getCreated_at(), TimeUtil.dateFormatYMD));
                // Type 3 is spending: shown as it is, in grey. Every other type is income: "+", orange.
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
                // The list is cleared and the adapter notified before page 1 is requested, so the
                // new page 1 is not appended after the old rows.
                list.clear();
                commonAdapter.notifyDataSetChanged();
                pageIdx = 1;
                reqAccountDetail();
            }
        });
        layoutSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request, and showDetail appends whatever
                // comes back.
                pageIdx++;
                reqAccountDetail();
            }
        });
        // The loading view covers the content until the first reply arrives.
        showLoading();
        reqAccountDetail();
    }

    /**
     * Builds page and limit as strings, for example {page=2, limit=10} for the second page, and
     * sends them with the request that accountType selects.
     */
    private void reqAccountDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("page", pageIdx + "");
        map.put("limit", pageSize + "");
        if (TYPE_COINS.equals(accountType)) {
            accountDetailPresenter.reqCoinsDetail(map);
        } else if (TYPE_DIAMONDS.equals(accountType)) {
            accountDetailPresenter.reqDiamondsDetail(map);
        } else {
            accountDetailPresenter.reqAwardDetail(map);
        }
    }

    /**
     * Each of the three callbacks hands its bean to showDetail as a MoneyDetailBean, so all three
     * account types share one display path.
     */
    @Override
    public void reqAwardDetail(AwardDetailBean bean) {
        showDetail(bean);
    }

    @Override
    public void reqDiamondsDetail(DiamondsDetailBean bean) {
        showDetail(bean);
    }

    @Override
    public void reqCoinsDetail(CoinsDetailBean bean) {
        showDetail(bean);
    }

    /**
     * Code 0 appends the page, code 1 shows empty, any other code shows retry and the message.
     */
    private void showDetail(MoneyDetailBean bean) {
        switch (bean.getCode()) {
            case 0:
                showContent();
                // Rows are appended rather than replaced, because refresh has already emptied the
                // list.
                list.addAll(bean.getData().getResource());
                commonAdapter.notifyDataSetChanged();
                // Compares the rows held with the server total. 23 rows of a total of 23 ends
                // load-more, while 20 of 23 leaves it on.
                if (list.size() >= bean.getData().getTotal()) {
                    layoutSmart.finishLoadMoreWithNoMoreData();
                }
                break;
            case 1:
                showEmpty();
                break;
            default:
                showRetry();
                ToastUtil.showToast(bean.getMsg());
                break;
        }
    }

    /**
     * Each state method also finishes any open refresh and load-more, so the pull indicator stops
     * whatever the reply was. showLoading does the same when a retry starts a new request.
     */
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
        statusLayout.showLoading();
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The spacer color is set again on every resume.
        setStatusBar(viewStatus, R.color.color_f9f9f9);
    }

    @Override
    protected void onDestroy() {
        // Frees the ImmersionBar that initView set up.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
