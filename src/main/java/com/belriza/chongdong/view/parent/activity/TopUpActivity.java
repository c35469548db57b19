/*
 * Shows a top-up screen where the user picks a preset amount from a grid or types one, chooses one
 * of two pay types, and places a recharge order through TopUpPresenter. initData asks for the
 * presets, and the presenter answers through the ITopUpView callbacks reqReCharge(ReChargeBean)
 * and reqMakeOrder(MakeOrderBean). A successful order response hands its pay string to PayHelper.
 * When payment succeeds, the activity posts an event with code 207 and, depending on the "from"
 * extra, opens one of four follow-up screens. The grid, the amount box and curIndex share state:
 * picking an item writes its whole-number price into the box, which makeOrder later reads as the
 * amount.
 */
package com.belriza.chongdong.view.parent.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.pay.PayHelper;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.parent.ReChargeBean;
import com.belriza.chongdong.view.parent.impl.ITopUpView;
import com.belriza.chongdong.view.parent.presenter.TopUpPresenter;
import com.belriza.chongdong.view.plan.activity.PlanGoodsDetailActivity;
import com.belriza.chongdong.weight.CustomGridView;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值页面
 */
public class TopUpActivity extends BaseDataActivity<ITopUpView, TopUpPresenter> implements ITopUpView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.et_money_total)
    EditText etMoneyTotal;
    @BindView(R.id.gv_recharge)
    CustomGridView gvRecharge;//网格视图
    @BindView(R.id.tv_topup)
    TextView tvTopup;//立即充值
    @BindView(R.id.tv_topup_tips)
    TextView tvTopupTips;//支付提示
    @BindView(R.id.rb_topup_wechat)
    RadioButton rbTopupWechat;//微信单选按钮
    @BindView(R.id.rb_topup_ali)
    RadioButton rbTopupAli;//支付宝单选按钮
    @BindView(R.id.layout_topup_wechat)
    RelativeLayout layoutTopupWechat;//微信布局
    @BindView(R.id.layout_topup_ali)
    RelativeLayout layoutTopupAli;//支付宝布局
    /**
     * Kept here as well as returned from initPresenter so that reqReCharge() and makeOrder can
     * reach the presenter directly.
     */
    private TopUpPresenter topUpPresenter;
    /**
     * Built in initData over the same list object as the field below, so refilling that list and
     * calling notifyDataSetChanged updates the grid.
     */
    private CommonAdapter<ReChargeBean.DataBean.GoodsBean> commonAdapter;
    private List<ReChargeBean.DataBean.GoodsBean> list = new ArrayList<>();//充值方案表
    /**
     * Starts at -1 so that the first tap on any grid item always counts as a change of selection.
     */
    private int curIndex = -1;//当前点击的item的标志，默认什么也没有
    StatusLayout statusLayout;
    NetResultStatusView statusView;
    /**
     * Read from the "from" intent extra, defaulting to 0; only the values 1 to 4 choose a screen
     * to open after a successful payment.
     */
    private int from;//从哪里进来

    /**
     * Called by the base class to create the presenter; it also stores that instance in
     * topUpPresenter.
     */
    @Override
    public TopUpPresenter initPresenter() {
        topUpPresenter = new TopUpPresenter(this);
        return topUpPresenter;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        //网络状态通用View
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata),
                new NetResultStatusView.onRetryClickLister() {
                    @Override
                    public void onRetryClick() {

                    }
                });
        // Wraps layoutContainer so the show* methods below can swap between content, empty, retry
        // and loading states.
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();
        //输入框内容改变的监听
        etMoneyTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Switches the font size on each edit, for example typing "5" into an empty box
                // changes 15sp to 27sp, and deleting it changes it back.
                if (s.length() == 0) {//为空时字号15，否则27
                    etMoneyTotal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                } else {
                    etMoneyTotal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvTitle.setText(R.string.text_topup);//设置标题
        // With no extra, from stays 0 and a successful payment opens no follow-up screen.
        from = getIntent().getIntExtra("from", 0);
        //设置点击文本部分变色 并且有相应操作
        String topup_tips = getString(R.string.text_topup_tips);
        SpannableString spannableString = new SpannableString(topup_tips);
        // Tapping the marked part of the tips text opens X5WebviewActivity with the string extra
        // "id" set to "17".
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {//点击事件的方法处理
                Intent intent = new Intent(TopUpActivity.this, X5WebviewActivity.class);
                intent.putExtra("id", "17");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the clickable part without the underline that a link would usually draw.
                ds.setUnderlineText(false);
            }
        };
        // Only characters at index 14 up to, but not including, index 20 of the tips string become
        // clickable and colored, so the string resource must be at least 20 characters long.
        spannableString.setSpan(clickableSpan, 14, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC020")), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTopupTips.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        tvTopupTips.setMovementMethod(LinkMovementMethod.getInstance());//开启事件响应
        //使用适配器把数据加入到商品网格视图中
        commonAdapter = new CommonAdapter<ReChargeBean.DataBean.GoodsBean>(TopUpActivity.this, list, R.layout.item_recharge) {
            @Override
            protected void convertView(View view, ReChargeBean.DataBean.GoodsBean model, int position) {


            }
        };
        //为网格视图控件添加适配器
        gvRecharge.setAdapter(commonAdapter);

        //给gv添加点击监听事件
        gvRecharge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the item that is already selected does nothing, so a value typed over it
                // is kept.
                if (curIndex != position) {
                    curIndex = position;
                    String price = list.get(position).getPrice().toString();
                    // Keeps only the part of the price before the first dot, for example "100.00"
                    // becomes "100", so the box holds a whole number that the later integer check
                    // can parse.
                    etMoneyTotal.setText(price.substring(0, price.indexOf(".")));//将需要支付的钱显示在编辑框中
                    // Moves the cursor to the end of the newly set text.
                    etMoneyTotal.setSelection(etMoneyTotal.getText().length());
                    commonAdapter.notifyDataSetChanged();
                }
            }
        });
        // Shows the loading state until the presenter's reqReCharge callback picks content, empty
        // or a toast.
        showLoading();
        reqReCharge();


    }


    /**
     * Presenter callback for the preset list: code 0 fills the grid, code 1 shows the empty
     * layout, and any other code only shows the server message.
     */
    @Override
    public void reqReCharge(ReChargeBean bean) {
        switch (bean.getCode()) {
            case 0:
                showContent();
                // Clearing first means a repeated response replaces the presets rather than adding
                // duplicate entries.
                list.clear();
                list.addAll(bean.getData().getGoods());
                commonAdapter.notifyDataSetChanged();
                break;
            case 1:
                showEmpty();
                break;
            // On this path the status layout is not switched, so the loading view from initData
            // stays on screen.
            default:
                ToastUtil.showToast(bean.getMsg());
                break;
        }

    }

    /**
     * Presenter callback for an order: a non-zero code only shows the message, while code 0 passes
     * data.pay, converted to a trimmed string, to PayHelper and registers a listener for the
     * outcome.
     */
    @Override
    public void reqMakeOrder(MakeOrderBean bean) {
        if (bean.getCode() != 0) {
            ToastUtil.showToast(bean.getMsg());
        } else {//调用支付宝支付
            PayHelper.getInstance().AliPay(TopUpActivity.this, String.valueOf(bean.getData().getPay()).trim());
            PayHelper.getInstance().setIPayListener(new PayHelper.IPayListener() {
                @Override
                public void onSuccess() {
                    ToastUtil.showToast("支付成功!");
                    // Tells EventBus subscribers with the code 207 that a top-up succeeded, before
                    // leaving this screen.
                    EventBus.getDefault().post(new BaseEvent<>(207));
                    // Values 1 to 4 each open a different activity and finish this one; any other
                    // value leaves the user on this screen.
                    switch (from) {
                        case 1://跳转至方案详情页
                            startActivityAfterFinishThis(PlanGoodsDetailActivity.class);
                            break;
                        case 2://跳转至我的现金页面
                            startActivityAfterFinishThis(MyMoneyActivity.class);
                            break;
                        case 3:
                            startActivityAfterFinishThis(PayActivity.class);
                            break;
                        case 4:
                            startActivityAfterFinishThis(OrderDetailActivity.class);
                            break;
                    }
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

    }

    /**
     * One handler for all six bound views, chosen by view id; the radio buttons and their
     * surrounding layouts are kept mutually exclusive by hand.
     */
    @OnClick({R.id.iv_back, R.id.tv_topup, R.id.rb_topup_wechat, R.id.rb_topup_ali, R.id.layout_topup_wechat, R.id.layout_topup_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_topup:
                // An empty box is rejected before parsing, so parseInt is never called on "".
                if ("".equals(etMoneyTotal.getText().toString())) {
                    ToastUtil.showToast("请填写金额数大于1");
                    return;
                }
                // Rejects whole amounts below 1, for example "0" is refused and "5" goes on to
                // makeOrder.
                if (Integer.parseInt(etMoneyTotal.getText().toString()) < 1) {
                    ToastUtil.showToast("请填写金额数大于1");
                    return;
                }
                // Sends pay type "1" or "2" to match the checked button; if neither is checked,
                // nothing is ordered.
                if (rbTopupWechat.isChecked()) {
                    makeOrder("1");//微信充值
                } else if (rbTopupAli.isChecked()) {
                    makeOrder("2");//支付宝
                }
                break;
            case R.id.rb_topup_wechat://rb微信
                rbTopupWechat.setChecked(true);
                rbTopupAli.setChecked(false);
                break;
            case R.id.rb_topup_ali://rb支付宝
                rbTopupWechat.setChecked(false);
                rbTopupAli.setChecked(true);
                break;
            // Tapping the row around a radio button checks it the same way as tapping the button
            // itself.
            case R.id.layout_topup_wechat://微信布局，相应的rb微信
                rbTopupWechat.setChecked(true);
                rbTopupAli.setChecked(false);
                break;
            case R.id.layout_topup_ali:
                rbTopupWechat.setChecked(false);
                rbTopupAli.setChecked(true);
                break;

        }
    }

    /**
     * Dims the screen and shows a bottom popup with two pay options and cancel; each option checks
     * the network, calls makeOrder with "1" or "2", then closes the popup.
     */
    private void showPopup() {
        ScreenUtils.setScreentAlpha(getActivity(), (float) 0.7);//设置屏幕透明度


        // The popup is full screen width and two fifths of the screen height, for example 1920 px
        // high gives 768 px.
        CustomPopupWindow mPopupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.pop_pay)
                .setwidth(ScreenUtils.getScreenWidth())
                .setheight(ScreenUtils.getScreenHeight() * 2 / 5)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.anim_menu_bottombar)
                .builder();

        // A final alias so that the anonymous click listeners below can dismiss the popup.
        final CustomPopupWindow mPopupWindow2 = mPopupWindow;


        mPopupWindow.getItemView(R.id.tv_wechatpay)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a network connection no order is made and the popup stays open.
                        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                            ToastUtil.showToast("无网络不可支付");
                            return;
                        }
                        makeOrder("1");
                        mPopupWindow2.dismiss();
                    }
                });
        mPopupWindow.getItemView(R.id.tv_alipay).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast("无网络不可支付");
                    return;
                }
                makeOrder("2");
                mPopupWindow2.dismiss();
            }
        });

        mPopupWindow.getItemView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindow2.dismiss();
            }
        });

        // Restores full screen alpha however the popup closes, whether by a pay button, cancel or
        // a tap outside.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                ScreenUtils.setScreentAlpha(getActivity(), (float) 1);
            }
        });
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * 获取网络请求的充值界面的内容
     */
    public void reqReCharge() {
        // Asks the presenter for the preset list with an empty parameter map; the result arrives
        // in reqReCharge(ReChargeBean).
        topUpPresenter.reqReCharge(new HashMap<>());
    }

    /**
     * 获取订单信息
     *
     * @param pay_type //1微信 2支付宝
     */
    private void makeOrder(String pay_type) {
        // The IS_ADMIN value stored in SPUtils decides where the amount comes from, with 0 as the
        // default when none is stored.
        int is_admin = (int) SPUtils.get(Global.mContext, "IS_ADMIN", 0);//权威账号信息获得
        //获取填写的信息 添加入map中
        Map<String, String> map = new HashMap<>();
        // The map always carries recharge "1", the given pay_type and an amount.
        map.put("recharge", "1");
        map.put("pay_type", pay_type);
        //此处填写支付的价格
        if (is_admin == 1) {  //权威账号
            // When IS_ADMIN is 1, the order amount is fixed at "0.01" whatever the amount box
            // holds.
            map.put("amount", "0.01");
        } else {
            map.put("amount", etMoneyTotal.getText().toString().trim());
        }
        //显示状态
        startLoading();
        //调用presenter去进行相应的操作
        topUpPresenter.reqMakeOrder(map);
    }


    /**
     * 开始加载
     */
    @Override
    public void startLoading() {
        super.startLoading();
    }

    /**
     * 结束加载
     */
    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    /**
     * 显示内容布局
     */
    @Override
    public void showContent() {
        // Each state switch first ends the base class loading indicator, then shows the matching
        // status layout view.
        stopLoading();
        statusLayout.showContent();
    }

    /**
     * 显示重试布局
     */
    @Override
    public void showRetry() {
        stopLoading();
        statusLayout.showRetry();
    }

    /**
     * 显示空布局
     */
    @Override
    public void showEmpty() {
        stopLoading();
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        stopLoading();
        statusLayout.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume so the status bar area uses the light background color
        // whenever the screen comes back.
        setStatusBar(viewStatus, R.color.color_f9f9f9);
    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar state set up in initView before the activity itself is torn
        // down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topup;
    }

}
