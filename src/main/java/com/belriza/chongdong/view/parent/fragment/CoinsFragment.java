/*
 * Shows the coin balance and a grid of recharge packages, lets the user pick one package and a
 * payment channel, and starts the purchase. initData asks MyAccountPresenter for the balance and
 * the package list, and the presenter answers through the IMyAccountView callbacks reqCoins and
 * reqReCharge. Tapping buy calls makeOrder, which records the chosen channel in type; the
 * reqMakeOrder reply then hands the order to PayHelper for WeChat or Alipay. Results come back
 * through the PayHelper listener on the Alipay path and through the payment-result event in
 * onMsgReceiver, and a success re-requests the balance.
 */
package com.belriza.chongdong.view.parent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.pay.PayHelper;
import com.belriza.chongdong.pay.WEXModel;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.AccountDetailBean;
import com.belriza.chongdong.view.parent.AwardBean;
import com.belriza.chongdong.view.parent.CoinsBean;
import com.belriza.chongdong.view.parent.DiamondsBean;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.parent.ReChargeBean;
import com.belriza.chongdong.view.parent.activity.AccountDetailActivity;
import com.belriza.chongdong.view.parent.impl.IMyAccountView;
import com.belriza.chongdong.view.parent.presenter.MyAccountPresenter;
import com.belriza.chongdong.weight.CustomGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 蟲洞币
 */
public class CoinsFragment extends BaseFragment<IMyAccountView, MyAccountPresenter> implements IMyAccountView {
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.iv_look_detail)
    ImageView ivLookDetail;
    @BindView(R.id.gv_recharge)
    CustomGridView gvRecharge;
    @BindView(R.id.rb_topup_wechat)
    RadioButton rbTopupWechat;
    @BindView(R.id.layout_topup_wechat)
    RelativeLayout layoutTopupWechat;
    @BindView(R.id.rb_topup_ali)
    RadioButton rbTopupAli;
    @BindView(R.id.layout_topup_ali)
    RelativeLayout layoutTopupAli;
    @BindView(R.id.tv_goBuy)
    TextView tvGoBuy;
    /**
     * Grid adapter built in initData over the same list object held below, which reqReCharge
     * refills in place before notifying the adapter.
     */
    private CommonAdapter<ReChargeBean.DataBean.GoodsBean> commonAdapter;
    private List<ReChargeBean.DataBean.GoodsBean> list = new ArrayList<>();
    /**
     * Grid position of the selected package; it starts at 0, so the first package is highlighted
     * once the list loads, and makeOrder bounds-checks it because the list can still be empty.
     */
    private int curIndex = 0;
    /**
     * Set only in initPresenter; every request helper in this class calls through it.
     */
    private MyAccountPresenter myAccountPresenter;

    public static CoinsFragment newInstance() {
        Bundle args = new Bundle();
        CoinsFragment fragment = new CoinsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coins;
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
        // The balance request goes out before the adapter exists; its reply only touches
        // tvTotalMoney, not the grid.
        reqCoins();
        commonAdapter = new CommonAdapter<ReChargeBean.DataBean.GoodsBean>(getActivity(), list, R.layout.item_recharge) {
            @Override
            protected void convertView(View v, ReChargeBean.DataBean.GoodsBean item, int position) {
                TextView tv_price = v.findViewById(R.id.tv_recharge_price);
                TextView tv_name = v.findViewById(R.id.tv_recharge_name);
                ImageView iv_bg = v.findViewById(R.id.iv_recharge);
                // Each package name is shown twice, with 元 swapped for 虫洞币 as the name and
                // unchanged as the price, so a name of 10元 shows as 10虫洞币 and 10元.
                tv_name.setText(item.getName().replace("元", "虫洞币"));
                tv_price.setText(item.getName());
                // Only the item at curIndex gets the selected state and background; every other
                // item is reset explicitly so none keeps a stale selected look.
                if (curIndex == position) {
                    tv_price.setSelected(true);
                    tv_name.setSelected(true);
                    iv_bg.setImageResource(R.mipmap.bg_recharge_price_select);
                } else {
                    tv_price.setSelected(false);
                    tv_name.setSelected(false);
                    iv_bg.setImageResource(R.mipmap.bg_recharge_price_unselect);
                }
            }
        };
        gvRecharge.setAdapter(commonAdapter);
        gvRecharge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Re-tapping the selected package does nothing; a new choice redraws the whole
                // grid so the old and new items swap highlight.
                if (curIndex != position) {
                    curIndex = position;
                    commonAdapter.notifyDataSetChanged();
                }
            }
        });
        showLoading();
        reqReCharge();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        // 254: payment result event
        if (event.getType() == 254) {
            // The payload is cast to int: 0 toasts success and refreshes the balance, -1 toasts
            // failure, -2 toasts cancellation, and any other value is ignored.
            switch ((int) event.getT()) {
                case 0:
                    ToastUtil.showToast("支付成功!");
                    reqCoins();
                    break;
                case -1:
                    ToastUtil.showToast("支付失败!");
                    break;
                case -2:
                    ToastUtil.showToast("取消付款!");
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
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
    public void reqAccountDetail(AccountDetailBean accountDetailBean) {

    }

    @Override
    public void reqAward(AwardBean awardBean) {

    }

    private void reqCoins() {
        HashMap<String, String> map = new HashMap<>();
        myAccountPresenter.reqCoins(map);
    }

    @Override
    public void reqCoins(CoinsBean coinsBean) {
        tvTotalMoney.setText(coinsBean.getCoins());
    }

    @Override
    public void reqDiamonds(DiamondsBean diamondsBean) {
    }

    @Override
    public void reqReCharge(ReChargeBean reChargeBean) {
        // Code 0 replaces the whole package list with the returned goods, 1 shows the empty state,
        // and any other code only toasts the server message, leaving the old list in place.
        switch (reChargeBean.getCode()) {
            case 0:
                showContent();
                list.clear();
                list.addAll(reChargeBean.getData().getGoods());
                commonAdapter.notifyDataSetChanged();
                break;
            case 1://没数据
                showEmpty();
                break;
            default:
                ToastUtil.showToast(reChargeBean.getMsg());
                break;
        }
    }

    public void reqReCharge() {
        HashMap<String, String> map = new HashMap<>();
        myAccountPresenter.reqReCharge(map);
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

    @Override
    public void reqMakeOrder(MakeOrderBean makeOrderBean) {
        // A nonzero code only toasts the message; otherwise type, saved by makeOrder before the
        // request, picks the channel.
        if (makeOrderBean.getCode() != 0) {
            ToastUtil.showToast(makeOrderBean.getMsg());
        } else {
            if (type.equals("1")) {//微信
                // WeChat parameters are read from the first entry of wx_pay: its prepay id, nonce,
                // sign and timestamp.
                WEXModel wexModel = new WEXModel("YOUR_WX_APP_ID", "YOUR_WX_PARTNER_ID", makeOrderBean.getData().getWx_pay().get(0)
                        .getPrepayId(), makeOrderBean.getData().getWx_pay().get(0).getNonceStr(), makeOrderBean.getData().getWx_pay()
                        .get(0).getSign(), makeOrderBean.getData().getWx_pay().get(0).getTimeStamp());
                wxPay(wexModel);
            } else if (type.equals("2")) {//支付宝
                // Alipay gets the whole order; aliPay passes its pay field to the SDK as a trimmed
                // string.
                aliPay(makeOrderBean);
            }
        }
    }

    /**
     * Channel of the last order request, 1 for WeChat and 2 for Alipay; written in makeOrder and
     * read when the reqMakeOrder reply arrives.
     */
    private String type;

    private void makeOrder(String type) {
        // Does nothing when no package is selectable, such as before the recharge list loads or
        // when it came back empty.
        if (curIndex < 0 || curIndex >= list.size()) {
            return;
        }
        this.type = type;
        // A raw Map lets String and int values share it; the amount is the selected package price,
        // and recharge, pay_type and the three zero amounts are sent as given.
        Map map = new HashMap<>();
        map.put("amount", list.get(curIndex).getPrice());
        map.put("recharge", "1");
        map.put("pay_type", type);
        map.put("amount_coin", 0);
        map.put("amount_diamond", 0);
        map.put("amount_award", 0);
        startLoading();
        myAccountPresenter.reqMakeOrder(map);
    }

    private void aliPay(MakeOrderBean orderBean) {
        // The listener callbacks toast the outcome, and onSuccess re-requests the balance so
        // tvTotalMoney shows the new total.
        PayHelper.getInstance().AliPay(getActivity(), String.valueOf(orderBean.getData().getPay()).trim());
        PayHelper.getInstance().setIPayListener(new PayHelper.IPayListener() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast("支付成功!");
                reqCoins();
            }

            @Override
            public void onCancle() {
                ToastUtil.showToast("取消付款!");
            }

            @Override
            public void onFail() {
                ToastUtil.showToast("支付失败!");
            }
        });
    }

    private void wxPay(WEXModel wexModel) {
        // Only launches the WeChat payment; no result listener is attached on this path.
        PayHelper.getInstance().WexPay(wexModel);
    }

    @OnClick({R.id.iv_look_detail, R.id.rb_topup_wechat, R.id.rb_topup_ali, R.id.layout_topup_wechat, R.id.layout_topup_ali, R.id.tv_goBuy})
    public void onViewClicked(View view) {
        // Each radio button and its surrounding row set both buttons, so the pair acts as one
        // choice; buy orders with whichever is checked, WeChat first, and does nothing if neither
        // is.
        switch (view.getId()) {
            case R.id.iv_look_detail:
                // Opens the shared account detail screen with account_type coins, where
                // DiamondsFragment passes diamons.
                Intent intent = new Intent(getActivity(), AccountDetailActivity.class);
                intent.putExtra("account_type", "coins");
                startActivity(intent);
                break;
            case R.id.rb_topup_wechat:
                rbTopupWechat.setChecked(true);
                rbTopupAli.setChecked(false);
                break;
            case R.id.rb_topup_ali:
                rbTopupWechat.setChecked(false);
                rbTopupAli.setChecked(true);
                break;
            case R.id.layout_topup_wechat:
                rbTopupWechat.setChecked(true);
                rbTopupAli.setChecked(false);
                break;
            case R.id.layout_topup_ali:
                rbTopupWechat.setChecked(false);
                rbTopupAli.setChecked(true);
                break;
            case R.id.tv_goBuy:
                if (rbTopupWechat.isChecked()) {
                    makeOrder("1");//微信
                } else if (rbTopupAli.isChecked()) {
                    makeOrder("2");//支付宝
                }
                break;
        }
    }
}
