/*
 * Shows the user's award total and withdrawable amount, then routes taps on three rows. initData
 * fetches the figures once through the account presenter. The result arrives in the award
 * callback, which writes them into the bound text views. The fragment implements the whole account
 * view interface, but only the award callback has a body. The other callbacks and the loading and
 * status hooks do nothing. reqAward uses the presenter stored by initPresenter, so it relies on
 * initPresenter having run first.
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
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.parent.AccountDetailBean;
import com.belriza.chongdong.view.parent.AwardBean;
import com.belriza.chongdong.view.parent.CoinsBean;
import com.belriza.chongdong.view.parent.DiamondsBean;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.parent.ReChargeBean;
import com.belriza.chongdong.view.parent.activity.AccountDetailActivity;
import com.belriza.chongdong.view.parent.impl.IMyAccountView;
import com.belriza.chongdong.view.parent.presenter.MyAccountPresenter;

import java.util.HashMap;
import java.util.Map;

public class AwardFragment extends BaseFragment<IMyAccountView, MyAccountPresenter> implements IMyAccountView {


    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.layout_withdrawal)
    RelativeLayout layoutWithdrawal;
    @BindView(R.id.layout_award_detail)
    RelativeLayout layoutAwardDetail;
    @BindView(R.id.layout_award_intro)
    RelativeLayout layoutAwardIntro;
    @BindView(R.id.tv_money_award_income)
    TextView tvMoneyAwardIncome;
    private MyAccountPresenter myAccountPresenter;

    /**
     * The arguments bundle is empty; the fragment needs no parameters.
     */
    public static AwardFragment newInstance() {
        Bundle args = new Bundle();
        AwardFragment fragment = new AwardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_award;
    }

    @Override
    public MyAccountPresenter initPresenter() {
        // The same instance is kept in a field for reqAward and returned to the base class.
        myAccountPresenter = new MyAccountPresenter(this);
        return myAccountPresenter;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The request is made only here, so the figures are not reloaded when the fragment becomes
        // visible again.
        reqAward();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @OnClick({R.id.layout_withdrawal, R.id.layout_award_detail, R.id.layout_award_intro})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_withdrawal:
                break;
            case R.id.layout_award_detail:
                // Opens the account detail screen with the extra account_type set to "award".
                intent = new Intent(getActivity(), AccountDetailActivity.class);
                intent.putExtra("account_type", "award");
                startActivity(intent);
                break;
            case R.id.layout_award_intro:
                // Opens the web view screen with the fixed id extra "37".
                intent = new Intent(getActivity(), X5WebviewActivity.class);
                intent.putExtra("id", "37");
                startActivity(intent);
                break;
        }

    }

    @Override
    public void reqCoins(CoinsBean coinsBean) {

    }

    @Override
    public void reqDiamonds(DiamondsBean diamondsBean) {

    }

    @Override
    public void reqReCharge(ReChargeBean bean) {

    }

    @Override
    public void reqMakeOrder(MakeOrderBean bean) {

    }

    @Override
    public void reqAccountDetail(AccountDetailBean accountDetailBean) {

    }

    /**
     * money_award is shown as it arrives. The income is wrapped as "withdrawable amount …元", so an
     * income of "12.50" reads 可提现金额12.50元.
     */
    @Override
    public void reqAward(AwardBean bean) {
        tvTotalMoney.setText(bean.getMoney_award());
        tvMoneyAwardIncome.setText("可提现金额" + bean.getMoney_award_income() + "元");
    }

    /**
     * The request map is empty, so the fragment adds no parameters of its own to the award
     * request.
     */
    private void reqAward() {
        Map<String, String> map = new HashMap<>();
        myAccountPresenter.reqAward(map);
    }
}
