/*
 * Shows a plan's purchase-completion page in a web view and lets the user start the plan. initView
 * wraps the content container in a status layout with a retry view and clears web cookies.
 * initData then shows loading and asks the presenter for completion data for the order number. The
 * presenter answers through reqPlanPayComplete(bean): a non-zero code shows retry, while code 0
 * keeps the bean, copies the plan details into fields, loads the returned URL and reveals the
 * bottom bar. The go-learn tap saves those details to preferences and opens LandMainActivity with
 * the bean.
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
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.parent.PlanPayCompleteBean;
import com.belriza.chongdong.view.parent.impl.IPlanPayCompleteView;
import com.belriza.chongdong.view.parent.presenter.PlanPayCompletePresenter;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.belriza.chongdong.weight.ProgressWebView;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing the view interface is what lets the presenter deliver the response and switch the
 * status layout through the show methods below.
 */
public class PlanPayCompleteActivity extends BaseDataActivity<IPlanPayCompleteView,
        PlanPayCompletePresenter> implements IPlanPayCompleteView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;
    @BindView(R.id.webview)
    ProgressWebView webview;
    @BindView(R.id.tv_goLearn)
    TextView tvGoLearn;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    private String orderno;
    private int week;
    private int day;
    private String ageId;
    private String goodsName;
    private String goodsSkuId;
    /**
     * Retry/no-data view handed to the status layout; tapping retry shows loading again and
     * repeats the request with the same order number.
     */
    NetResultStatusView statusView;
    StatusLayout statusLayout;
    /**
     * Created in initPresenter and used by the private request method. It must exist before
     * initData sends the first request.
     */
    private PlanPayCompletePresenter planPayCompletePresenter;
    /**
     * Stays null until a response with code 0 arrives. The go-learn navigation is skipped while it
     * is null.
     */
    PlanPayCompleteBean mPlanPayCompleteBean;

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public PlanPayCompletePresenter initPresenter() {
        planPayCompletePresenter = new PlanPayCompletePresenter(this);
        return planPayCompletePresenter;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_planpay_complete;
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_f9f9f9);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                showLoading();
                reqPlanPayComplete();
            }
        });
        // The status layout swaps layoutContainer with the status view for the loading, retry and
        // empty states. Every show method depends on it, so initView must run before initData
        // calls showLoading.
        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();

        // Cookies are cleared before any page loads, so the completion page starts without cookies
        // left from earlier web sessions.
        removeAllCookie();

    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvGlobalTitle.setText("支付完成");
        orderno = getIntent().getStringExtra("orderno");
        // Setting a plain client keeps link navigation inside this web view instead of handing it
        // to an outside browser.
        webview.setWebViewClient(new WebViewClient());
        showLoading();
        reqPlanPayComplete();
    }

    /**
     * Builds the request map with the single key "orderno". The public method with the same name
     * is the presenter's callback, not another request.
     */
    private void reqPlanPayComplete() {
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderno);
        planPayCompletePresenter.reqPlanPayComplete(map);
    }

    @Override
    public void reqPlanPayComplete(PlanPayCompleteBean planPayCompleteBean) {
        // Any non-zero code shows retry without reading the data, so the fields keep their
        // previous values.
        if (planPayCompleteBean.getCode() != 0) {
            showRetry();
        } else {
            showContent();
            mPlanPayCompleteBean = planPayCompleteBean;
            // Concatenating with "" turns the values into text whatever their type; for example,
            // an age id of 3 is stored as "3".
            ageId = "" + planPayCompleteBean.getData().getPlan_info().getAge_id();
            goodsName = planPayCompleteBean.getData().getPlan_info().getName();
            goodsSkuId = "" + planPayCompleteBean.getData().getPlan_info().getGoods_sku_id();
            webview.loadUrl(planPayCompleteBean.getData().getUrl());// 加载需要显示的网页
            week = planPayCompleteBean.getData().getPlan_info().getWeek();
            day = planPayCompleteBean.getData().getPlan_info().getDay();
            // The bottom bar holding go-learn only appears after a successful response.
            layoutBottom.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_goLearn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_goLearn:
                // The plan details are written to preferences before the event and the navigation.
                // If no successful response has arrived, the defaults (0 and null) are written
                // instead.
                SPUtils.put(Global.mContext, "CURRENT_WEEK", week);
                SPUtils.put(Global.mContext, "CURRENT_DAY", day);
                SPUtils.put(Global.mContext, "CURRENY_PLAN_NAME", goodsName);
                SPUtils.put(Global.mContext, "CURRENY_PLAN_AGE_ID", ageId);
                SPUtils.put(Global.mContext, "CURRENY_PLAN_GOODSSKUID", goodsSkuId);
                // Event 238 is posted in every software mode, even when no navigation follows.
                EventBus.getDefault().post(new BaseEvent<>(238));
                int softwareMode = (int) SPUtils.get(Global.mContext, "SOFTWARE_MODE", 1);
                // Modes 2 and 1 run the same steps. Any other mode only saves the preferences and
                // posts event 238.
                if (softwareMode == 2) {
                    if (mPlanPayCompleteBean != null) {
                        EventBus.getDefault().post(new BaseEvent<>(46));
                        Intent intent = new Intent(PlanPayCompleteActivity.this, LandMainActivity.class);
                        intent.putExtra("flag", "PAY_PLAN_RESULT_CONTENT");
                        intent.putExtra("planPayCompleteBean", mPlanPayCompleteBean);
                        startActivity(intent);
                        finish();
                    }
                } else if (softwareMode == 1) {
                    if (mPlanPayCompleteBean != null) {
                        EventBus.getDefault().post(new BaseEvent<>(46));
                        Intent intent = new Intent(PlanPayCompleteActivity.this, LandMainActivity.class);
                        intent.putExtra("flag", "PAY_PLAN_RESULT_CONTENT");
                        intent.putExtra("planPayCompleteBean", mPlanPayCompleteBean);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // 拦截手机物理返回键
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed and set to null, so a later onBackPressed call skips it
        // through the null check.
        if (webview != null) {
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showContent() {
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        statusLayout.showLoading();
    }

    /**
     * The sync manager instance is created before the cookie manager is used. Session cookies are
     * removed first, then all cookies, while cookie acceptance stays on for later pages.
     */
    private void removeAllCookie() {
        CookieSyncManager.createInstance(Global.mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }
}
