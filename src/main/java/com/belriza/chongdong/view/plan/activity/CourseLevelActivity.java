/*
 * Shows a course's detail HTML in a web view under a status overlay, with a bottom bar for
 * studying or buying that depends on where the screen was opened from. initData reads the extras,
 * sets up the bottom buttons, clears cookies, configures the web view and asks the presenter for
 * the detail. The answer arrives in reqCourseLevel(CoueseLevelBean), which switches the
 * StatusLayout. onViewClicked routes clicks: study and free trial post an event and open
 * MainActivity, and buy opens the product page.
 */
package com.belriza.chongdong.view.plan.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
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
import com.belriza.chongdong.utils.HtmlUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.plan.CoueseLevelBean;
import com.belriza.chongdong.view.plan.impl.ICourseLevelView;
import com.belriza.chongdong.view.plan.presenter.CourseLevelPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.belriza.chongdong.weight.ProgressWebView;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 *Describe:课程的课程详情
 */

public class CourseLevelActivity extends BaseDataActivity<ICourseLevelView, CourseLevelPresenter> implements ICourseLevelView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;
    @BindView(R.id.webview)
    ProgressWebView webview;
    @BindView(R.id.layout_container)
    RelativeLayout layoutContainer;
    /**
     * Set in initPresenter. reqCourseLevel() calls through it, so initPresenter has to run before
     * initData issues the first request.
     */
    private CourseLevelPresenter courseLevelPresenter;
    //课程详情的id
    private String id;
    /**
     * Both are built in initView. Every show* method below delegates to statusLayout, so calling
     * any of them before initView throws a NullPointerException.
     */
    NetResultStatusView statusView;
    StatusLayout statusLayout;
    @BindView(R.id.bottom_view)
    RelativeLayout bottom_view;
    @BindView(R.id.btn_study)
    TextView btn_study;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.btn_free)
    TextView btn_free;
    @BindView(R.id.btn_buy)
    TextView btn_buy;
    /**
     * Both are overwritten from intent extras in initData and passed unchanged to the product page
     * by the buy button. getStringExtra yields null for a missing extra, which replaces these
     * empty defaults.
     */
    private String ageId = "";
    private String goods_sku_id = "";
    private int lock;

    @Override
    public CourseLevelPresenter initPresenter() {
        courseLevelPresenter = new CourseLevelPresenter(this);
        return courseLevelPresenter;
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_f9f9f9);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Retry shows the loading state and repeats the detail request with the same id.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
               showLoading();
                reqCourseLevel();
            }
        });
        // Uses layoutContainer as the content and statusView for the loading, empty and retry
        // states.
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView).build();

        showContent();
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        ageId = getIntent().getStringExtra("age_id");
        String from = getIntent().getStringExtra("from");
        String appbarTitle = getIntent().getStringExtra("name");
        // isBuy and lock default to 0 when absent, which selects the not-bought and unlocked
        // branches below.
        int isBuy = getIntent().getIntExtra("isBuy", 0);
        goods_sku_id = getIntent().getStringExtra("goods_sku_id");
        int lock = getIntent().getIntExtra("lock",0);
        tvGlobalTitle.setText(appbarTitle);

        // From the home plan screen the bottom bar is shown. isBuy 1 shows only the study button;
        // any other value, for example the default 0, shows the free-trial and buy pair instead.
        if (!TextUtils.isEmpty(from)&&"homePlan".equals(from)){
            LogUtils.e("学科分级-","from="+from);
            //底部视图，免费试读,立即购买/开始学习
            bottom_view.setVisibility(View.VISIBLE);
            if (isBuy==1){
                btn_study.setVisibility(View.VISIBLE);
                ll_buy.setVisibility(View.GONE);
                btn_study.setText("开始学习");
            }else {
                btn_study.setVisibility(View.GONE);
                ll_buy.setVisibility(View.VISIBLE);
                btn_buy.setText("立即购买");
                btn_free.setText("免费试读");
            }

        }else if (!TextUtils.isEmpty(from)&&"homeLand".equals(from)){
            bottom_view.setVisibility(View.GONE);
            if (lock==1){
                btn_study.setVisibility(View.GONE);
                ll_buy.setVisibility(View.GONE);
                btn_study.setText("开始学习");
            }else {
                btn_study.setVisibility(View.GONE);
                btn_buy.setVisibility(View.VISIBLE);
                btn_buy.setText("立即购买");
                btn_free.setVisibility(View.GONE);
            }
        }else {
            // A missing or unknown origin hides the bottom bar.
            bottom_view.setVisibility(View.GONE);
        }
        // Cookies are wiped before the web view is set up and the detail is requested.
        removeAllCookie();
        // JavaScript has to stay enabled for the 'webpage' bridge registered below to be callable
        // from the page.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDisplayZoomControls(false);
        //使用QbSdk的WebView
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.addJavascriptInterface(new AndroidtoJs(), "webpage");
        // The loading state stays until the presenter answers through reqCourseLevel(bean), which
        // replaces it with the content, empty or retry state.
        showLoading();
        reqCourseLevel();
    }

    /**
     * Sends the course id as the only parameter; the value is null if the intent had no id extra.
     */
    private void reqCourseLevel() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        courseLevelPresenter.reqCourseLevel(map);
    }

    @OnClick({R.id.iv_back,R.id.btn_study,R.id.btn_free,R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Follows the same rule as onBackPressed: step back in the page history first, and
                // finish only at the first page.
                if (webview!=null&&webview.canGoBack()) {
                    webview.goBack();
                }else {
                    finish();
                }
                break;
            case R.id.btn_study://开始学习
                //通知跳转,finish-after
                EventBus.getDefault().post(new BaseEvent<>(238));
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("flag","3");
                startActivity(intent);
                break;
            case R.id.btn_free://免费试读
                //通知跳转,finish-after
                EventBus.getDefault().post(new BaseEvent<>(238));
                Intent intent1 = new Intent(getActivity(), MainActivity.class);
                intent1.putExtra("flag","3");
                startActivity(intent1);
                break;
            case R.id.btn_buy://立即购买
                // Opens the product page with an empty option_names and with the SKU and age id
                // taken from the launching intent.
                Intent intent2 = new Intent(getActivity(), SinglePlanGoodDetailActivity.class);
                intent2.putExtra("option_names","");
                intent2.putExtra("goods_sku_id",goods_sku_id);
                intent2.putExtra("age_id",ageId);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Turns cookie acceptance on, then removes the session cookies and all stored cookies from the
     * SDK's cookie store.
     */
    private void removeAllCookie() {
        CookieSyncManager.createInstance(Global.mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();//移除
        cookieManager.removeAllCookie();
    }

    /**
     * 根据课程分类Id获取课程详情
     */
    @Override
    public void reqCourseLevel(CoueseLevelBean bean) {
        // Code 0 shows the content and loads the info HTML prepared by HtmlUtils, with a null base
        // URL. Code 1 shows the empty view. Any other code, for example 2, shows retry and toasts
        // the server's message.
        switch (bean.getCode()) {
            case 0:
                showContent();
                webview.loadDataWithBaseURL(null, HtmlUtils.getHtmlData(bean.getData().getInfo()), "text/html", "UTF-8", null);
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
     * Configures a platform android.webkit.WebView rather than the SDK one. It turns JavaScript
     * on, zoom off and overview mode on, adds a client that shows the content when a page
     * finishes, and picks a layout algorithm by API level.
     */
    private void initWebview(android.webkit.WebView mWebView) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);
                showContent();
            }
        });
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // TEXT_AUTOSIZING exists only from API 19 (KITKAT), so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_courselevel;
    }

    /**
     * 如果返回网页的上一页面
     */
    @Override
    public void onBackPressed() {
        if(webview!=null&&webview.canGoBack()){
            webview.goBack();
        }else{
            super.onBackPressed();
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
        // Each of these four methods delegates to the StatusLayout built in initView.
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
     * Android和js交互
     * 1、webpage是在js里面的一个对象
     * 2、js可以通过
     * window.webpage.showTips();
     */
    public class AndroidtoJs {
        //由JavaScript调用，弹出提示
        @JavascriptInterface
        public void showTips(String str) {
            ToastUtil.showToast(str);
        }

        //由JavaScript调用，分享（暂无处理）
        @JavascriptInterface
        public void share(String str) {
        }

        //由JavaScript调用，关闭当前页面
        @JavascriptInterface
        public void closePage() {
            CourseLevelActivity.this.finish();
        }
    }
}
