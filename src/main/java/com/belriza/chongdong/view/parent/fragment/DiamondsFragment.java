/*
 * Shows the diamond balance and how many diamonds expire, and links to top-up, account detail and
 * an introduction page. initData asks MyAccountPresenter for the balance, and reqDiamonds fills
 * the two text views from the reply; a type 189 event repeats the request. Of the IMyAccountView
 * callbacks only reqDiamonds does anything here, and the loading and state methods are left empty.
 */
package com.belriza.chongdong.view.parent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.parent.AccountDetailBean;
import com.belriza.chongdong.view.parent.AwardBean;
import com.belriza.chongdong.view.parent.CoinsBean;
import com.belriza.chongdong.view.parent.DiamondsBean;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.parent.ReChargeBean;
import com.belriza.chongdong.view.parent.activity.AccountDetailActivity;
import com.belriza.chongdong.view.parent.activity.CardTopupActivity;
import com.belriza.chongdong.view.parent.impl.IMyAccountView;
import com.belriza.chongdong.view.parent.presenter.MyAccountPresenter;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钻石,虫洞钻
 */
public class DiamondsFragment extends BaseFragment<IMyAccountView, MyAccountPresenter> implements IMyAccountView {
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_money_diamonds_overdue)
    TextView tvDiamondsOverdue;
    @BindView(R.id.layout_diamons_topup)
    RelativeLayout layoutDiamonsTopup;
    @BindView(R.id.layout_diamons_detail)
    RelativeLayout layoutDiamonsDetail;
    @BindView(R.id.layout_diamons_intro)
    RelativeLayout layoutDiamonsIntro;
    /**
     * Set only in initPresenter; reqDiamonds sends its request through it.
     */
    private MyAccountPresenter myAccountPresenter;

    public static DiamondsFragment newInstance() {
        Bundle args = new Bundle();
        DiamondsFragment fragment = new DiamondsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_diamonds;
    }

    @Override
    protected void initView() {
    }

    @Override
    public MyAccountPresenter initPresenter() {
        myAccountPresenter = new MyAccountPresenter(this);
        return myAccountPresenter;
    }

    @Override
    protected void initData() {
        reqDiamonds();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void startLoading() {
    }

    @Override
    public void stopLoading() {
    }


    @Override
    public void reqAccountDetail(AccountDetailBean accountDetailBean) {

    }

    @Override
    public void reqAward(AwardBean awardBean) {

    }

    @Override
    public void reqCoins(CoinsBean coinsBean) {

    }

    @Override
    public void reqDiamonds(DiamondsBean diamondsBean) {
        // Balance and expiring amount are shown as the reply holds them; the expiry line reads,
        // for example, 5.00虫洞钻将在一个月后过期.
        tvTotalMoney.setText(diamondsBean.getDiamonds());
        tvDiamondsOverdue.setText(diamondsBean.getDiamonds_overdue() + "虫洞钻将在一个月后过期");
        // Only the exact string 0.00 hides the expiry line; a value such as 0 or 0.0 keeps it
        // visible.
        if ("0.00".equals(diamondsBean.getDiamonds_overdue())) {
            tvDiamondsOverdue.setVisibility(View.GONE);
        } else {
            tvDiamondsOverdue.setVisibility(View.VISIBLE);
        }
    }

    private void reqDiamonds() {
        HashMap<String, String> map = new HashMap<>();
        myAccountPresenter.reqDiamonds(map);
    }

    @Override
    public void reqReCharge(ReChargeBean reChargeBean) {

    }

    @Override
    public void reqMakeOrder(MakeOrderBean makeOrderBean) {

    }

    @OnClick({R.id.layout_diamons_topup, R.id.layout_diamons_detail, R.id.layout_diamons_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_diamons_topup:
                // Top-up opens CardTopupActivity with no extras.
                Intent intent1 = new Intent(getActivity(), CardTopupActivity.class);
                startActivity(intent1);
                break;
            case R.id.layout_diamons_detail:
                Intent intent2 = new Intent(getActivity(), AccountDetailActivity.class);
                // Passed as account_type to the shared detail screen, where CoinsFragment passes
                // coins.
                intent2.putExtra("account_type", "diamons");
                startActivity(intent2);
                break;
            case R.id.layout_diamons_intro:
                Intent intent3 = new Intent(getActivity(), X5WebviewActivity.class);
                // The introduction page opens in X5WebviewActivity, selected by a fixed id extra.
                intent3.putExtra("id", "38");
                startActivity(intent3);
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        // 189: diamond balance changed
        if (event.getType() == 189) {
            // The event payload is not read; the balance and expiry figures are fetched again from
            // the presenter.
            reqDiamonds();
        }
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent() {

    }


}
