/*
 * Shows four balance figures (total, usable, withdrawable and frozen) and links to related
 * screens, loading the figures through MyMoneyPresenter. initData sets the title and requests the
 * balance; the presenter replies through reqMyMoney(MyMoneyBean), which fills the four text views
 * when the code is 0. A BaseEvent of type 207, delivered on the main thread, triggers the same
 * request again so the figures update while the screen is open. Clicks go through a single
 * onViewClicked that opens other screens depending on the view id.
 */
package com.belriza.chongdong.view.parent.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.parent.MyMoneyBean;
import com.belriza.chongdong.view.parent.impl.IMyMoneyView;
import com.belriza.chongdong.view.parent.presenter.MyMoneyPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMoneyActivity extends BaseDataActivity<IMyMoneyView, MyMoneyPresenter> implements IMyMoneyView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.iv_moneyQuestion)
    ImageView ivMoneyQuestion;
    @BindView(R.id.tv_money_total)
    TextView tvMoneyTotal;
    @BindView(R.id.tv_use_money)
    TextView tvUseMoney;
    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    @BindView(R.id.tv_frozen_money)
    TextView tvFrozenMoney;
    @BindView(R.id.tv_moneyDetail)
    TextView tvMoneyDetail;
    @BindView(R.id.layout_topUp)
    RelativeLayout layoutTopUp;
    @BindView(R.id.layout_withdrawal)
    RelativeLayout layoutWithdrawal;
    @BindView( R.id.layout_setPayPwd)
    RelativeLayout layoutSetPayPwd;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;

    StatusLayout statusLayout;
    NetResultStatusView statusView;

    private MyMoneyPresenter myMoneyPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mymoney;
    }

    @Override
    public MyMoneyPresenter initPresenter() {
        myMoneyPresenter = new MyMoneyPresenter(this);
        return myMoneyPresenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the status spacer is set up again after returning from any
        // screen opened here.
        setStatusBar(viewStatus, R.color.transparent);
    }

    @Override
    public void initView() {
        // Gives the screen a transparent status bar with dark icons; onDestroy performs the
        // matching ImmersionBar teardown.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvTitle.setText(R.string.text_myMoney);
        reqMyMoney();
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();  // must call
        super.onDestroy();
    }

    private void reqMyMoney() {
        // The request carries no parameters; the response comes back through
        // reqMyMoney(MyMoneyBean).
        HashMap<String, String> params = new HashMap<>();
        myMoneyPresenter.reqMyMoney(params);
    }

    @OnClick({R.id.iv_back, R.id.iv_moneyQuestion, R.id.layout_topUp, R.id.layout_setPayPwd, R.id.layout_withdrawal,R.id.tv_moneyDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_moneyQuestion:
                Intent intent1 = new Intent(MyMoneyActivity.this, X5WebviewActivity.class);
                // Passes the string "18" under the key "id", the same key the course screen uses
                // with its own value.
                intent1.putExtra("id", "18");
                startActivity(intent1);
                break;
            case R.id.tv_moneyDetail:
                Intent intent5 = new Intent(MyMoneyActivity.this, MoneyDetailActivity.class);
                startActivity(intent5);
                break;
            case R.id.layout_topUp:
                Intent intent2 = new Intent(MyMoneyActivity.this,TopUpActivity.class);
                // from is passed as the int 2, not as a string, so TopUpActivity has to read it as
                // an int extra.
                intent2.putExtra("from",2);
                startActivity(intent2);
                break;
            case R.id.layout_setPayPwd:
                Intent intent3 = new Intent(MyMoneyActivity.this, IdentifySetPayPwdActivity.class);
                startActivity(intent3);
                break;
            case R.id.layout_withdrawal:
                break;
            default:
                break;
        }
    }

    @Override
    public void reqMyMoney(MyMoneyBean myMoneyBean) {
        // Any non-zero code goes to showRetry, and the figures already on screen are left
        // unchanged.
        if(myMoneyBean.getCode()!=0){
            showRetry();
        }else{
            // Each balance text view shows the matching field of data exactly as the bean returns
            // it.
            tvMoneyTotal.setText(myMoneyBean.getData().getTotal_money());
            tvUseMoney.setText(myMoneyBean.getData().getUse_money());
            tvWithdrawMoney.setText(myMoneyBean.getData().getWithdraw_money());
            tvFrozenMoney.setText(myMoneyBean.getData().getFrozen_money());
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
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showLoading() {
        statusLayout.showLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsgReceiver(BaseEvent event) {
        //充值成功后刷新余额
        if (event.getType() == 207) {
            // Sends the same request as initData, so reqMyMoney(MyMoneyBean) refreshes all four
            // figures.
            reqMyMoney();
        }

    }
}
