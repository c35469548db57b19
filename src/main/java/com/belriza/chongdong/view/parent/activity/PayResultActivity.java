/*
 * Shows the screen the user sees once a payment has completed, then sends them on to their next
 * screen depending on which view they tap. initData reads the order number, goods sku id and a
 * parent college type from the launching intent, and onViewClicked later relies on them. The
 * go-learn tap is decided by the SOFTWARE_MODE preference and by the parent college type. It
 * either closes the screen, posts an event, or requests pay-result content keyed by the sku id. A
 * successful request opens LandMainActivity with the returned bean and closes this screen.
 */
package com.belriza.chongdong.view.parent.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.plan.PayResultContentBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseCommenActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;
    @BindView(R.id.tv_lookOrder)
    TextView tvLookOrder;
    @BindView(R.id.tv_goLearn)
    TextView tvGoLearn;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Taken from the "orderno" extra and passed on unchanged to OrderDetailActivity.
     */
    private String orderno;
    /**
     * Overwritten in initData with the "goods_sku_id" extra, then sent to the server under the
     * "goods_course_id" key.
     */
    private String skuId = "";
    private String goodsId;
    @BindView(R.id.tv_backLearn)
    TextView tvBackLearn;
    /**
     * Read from "parent_college_type" with a default of 0. Only the values 4 and 5 change the
     * go-learn path in mode 1.
     */
    private int parentCollegeType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payresult;
    }

    @Override
    public void initView() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvGlobalTitle.setText("支付完成");
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        // Dark status-bar icons are needed so they stay visible on the white bar set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void initData() {
        tvTips.setText("1、您可以在【我的课程】中观看课程。\n" +
                "2、您可以在【我的订单】中查询订单详情或跟踪物流信息。\n" +
                "3、示例教育不会以订单异常、系统升级为由要求您点击任何网址链接进行退款操作。");

        // The extras must be read here, before any click, because every navigation branch in
        // onViewClicked uses these fields.
        orderno = getIntent().getStringExtra("orderno");
        goodsId = getIntent().getStringExtra("goods_id");
        skuId = getIntent().getStringExtra("goods_sku_id");
        parentCollegeType = getIntent().getIntExtra("parent_college_type", 0);
        tvLookOrder.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
        tvLookOrder.getPaint().setAntiAlias(true);// 抗锯齿
    }

    /**
     * One handler serves four views. Each case either navigates or closes the screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_lookOrder, R.id.tv_goLearn, R.id.tv_backLearn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_lookOrder:
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("orderno", orderno);
                startActivity(intent);
                break;
            case R.id.tv_backLearn:
                Intent backMain = new Intent(this, MainActivity.class);
                backMain.putExtra("flag", "1");
                startActivity(backMain);
                break;
            case R.id.tv_goLearn:
                // A missing preference reads as 1. Values other than 1 or 2 make this click do
                // nothing.
                int softwareMode = (int) SPUtils.get(Global.mContext, "SOFTWARE_MODE", 1);

                if (softwareMode == 2) {
                    // Event 207 is posted before the request is made, so it goes out even if the
                    // request later fails.
                    EventBus.getDefault().post(new BaseEvent<>(207));
                    LogUtils.e("test", "单科课程  b");
                    Map<String, String> map = new HashMap<>();
                    map.put("goods_course_id", skuId);
                    reqPayResultContent(map);
                } else if (softwareMode == 1) {
                    // Type 4 only closes the screen. Type 5 also posts event 43 carrying the type.
                    // Any other type, including the default 0 when the extra was absent, requests
                    // content as mode 2 does.
                    if (parentCollegeType == 4) {
                        finish();
                    } else if (parentCollegeType == 5) {
                        EventBus.getDefault().post(new BaseEvent<Integer>(43, parentCollegeType));
                        finish();
                    } else {
                        LogUtils.e("test", "单科课程  a");
                        Map<String, String> map = new HashMap<>();
                        map.put("goods_course_id", skuId);
                        reqPayResultContent(map);
                    }
                }
                break;
        }
    }

    /**
     * The request runs on the io scheduler and its callbacks run on the main thread, which lets
     * them update the loading state and start activities. Every callback stops the loading
     * indicator. Only success navigates, so on an error code or exception the user stays on this
     * screen.
     */
    public void reqPayResultContent(Map<String, String> map) {
        startLoading();
        RetrofitHelper.getInstance().getService().reqPayResultContentBean(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayResultContentBean>() {
                    @Override
                    public void onSuccess(PayResultContentBean payResultContentBean) {
                        stopLoading();
                        LogUtils.e("test", "单科课程  c");
                        Intent intent = new Intent(PayResultActivity.this, LandMainActivity.class);
                        intent.putExtra("flag", "PAY_RESULT_CONTENT");
                        // putExtra only accepts a Serializable or Parcelable object here, so
                        // PayResultContentBean must be one of those.
                        intent.putExtra("content", payResultContentBean);
                        startActivity(intent);
                        // Finishing here keeps a back press from LandMainActivity from returning
                        // to this result screen.
                        finish();
                    }

                    @Override
                    public void onResultCodeErr(int code, String msg) {
                        stopLoading();
                    }

                    @Override
                    public void onThrowableErr(Throwable throwable) {
                        stopLoading();
                    }
                });
    }
}
