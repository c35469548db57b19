/*
 * Shows web pages in an X5 web view and picks the page from the launching intent's "id" extra.
 * initData maps each id to a title bar setting and a URL, which usually carries the stored access
 * token and "device=android"; any id not matched falls back to the host's special?id= page. Three
 * JavaScript bridge objects let the page close itself, share, save images, pick files and open
 * native screens; work that touches views is posted to mHandler on the main looper. File uploads
 * the page asks for are kept as pending callbacks and answered in onActivityResult. For ids "32"
 * and "游戏互动", the time between onResume and onPause is measured and reported over EventBus, and
 * back navigation steps through web history before choosing a native screen.
 */
package com.belriza.chongdong.view.login.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.global.TimeCountHelper;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.net.UrlConfig;
import com.belriza.chongdong.utils.ImageToBase64Util;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.Md5Utils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.ShareUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.activity.CourseCategoryActivity;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.learn.activity.AllLearnPlanActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.activity.MyCouponActivity;
import com.belriza.chongdong.view.parent.activity.PayActivity;
import com.belriza.chongdong.view.plan.activity.PlanGoodsDetailActivity;
import com.belriza.chongdong.view.plan.activity.PlanTryActivity;
import com.belriza.chongdong.view.plan.activity.SharePosterActivity;
import com.belriza.chongdong.view.shop.activity.WormholeShopActivity;
import com.belriza.chongdong.view.shop.bean.AroundShopTokenBean;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.belriza.chongdong.weight.ProgressWebView;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fills the BaseCommenActivity hooks initView, initData and getLayoutId. initData uses the bound
 * title bar and web view, so it depends on the ButterKnife views already being bound.
 */
public class X5WebviewActivity extends BaseCommenActivity {


    /**
     * Message codes for mHandler: 4 routes away from the page, 1 saves the image at mGetImageUrl,
     * and 3 opens the share popup.
     */
    private static final int CLOSE_WEB_PAGE = 4;
    private static final int DOWNLOAD_IMG_URL = 1;    // 1、webview 图片URl保存本地
    private static final int DOWNLOAD_IMG_BASE64 = 2; // 2、webview 图片BASE64保存本地
    private static final int OPEN_SHARE_POPWINDOW = 3; // 分享pop
    @BindView(R.id.title_topbar)
    TextView titleTopbar;
    @BindView(R.id.webview)
    ProgressWebView webview;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.layout_root)
    LinearLayout layoutroot;


    /**
     * Chooses the page in initData and also drives back and close routing. Several paths call
     * id.equals(...), so the launching intent must supply this extra.
     */
    private String id;
    /**
     * "PAGE_SPLASH" sends back navigation to MainActivity and "PAGE_LAND_HOME" sends it to
     * LandMainActivity; any other value simply finishes.
     */
    private String pageFrom = "";
    /**
     * Read only by the "完成" button that setOnClick installs for id "40".
     */
    private String afterLoginType;
    /**
     * The URL initData last built. Android_TitleBar also checks it for "wormholeEC2020" to decide
     * whether to show the top bar.
     */
    private String urlpath = "";
    /**
     * Set only for ids "32" and "游戏互动" from the "bundle" extra. For other ids it stays null, so
     * sendLearnStatusNotify and the mode-2 branch of onPause return early.
     */
    private Bundle bundle;
    /**
     * Written by downLoadImage (type "1") before DOWNLOAD_IMG_URL is posted, then read by
     * saveUrlLocalAlbum on the main thread.
     */
    private String mGetImageUrl = "";
    /**
     * The share fields are filled by sharePopWindow and read only when a popup button is clicked,
     * so the popup always shares the values from the latest call.
     */
    private String mShareTitle = "";
    private String mShareUrl = "";
    private String mShareImg = "";
    private String mDescribe = "";
    private String mWebTitle = "";


    /**
     * Built lazily by openSharePop. closePop sets it back to null, so the next open builds a new
     * popup.
     */
    private CustomPopupWindow mPopupWindow;
    //文件选择回调
    private ValueCallback<Uri>  mUploadMessage;
    /**
     * At most one of the two upload callbacks is answered for each activity result, and each is
     * set to null right after onReceiveValue.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Set by the page through openMedia. "video" selects the video picker; any other value,
     * including the initial empty string, selects the photo picker.
     */
    private String mediaType = "";


    /**
     * Bound to the main looper. Bridge methods post here so that popups, Glide loads and activity
     * switches run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWNLOAD_IMG_URL:
                    saveUrlLocalAlbum();
                    break;
                case OPEN_SHARE_POPWINDOW:
                    openSharePop();
                    break;
                case CLOSE_WEB_PAGE:
                    // Ids "20" and "41" open MainActivity with flag "1" in mode 1. Id "27" always
                    // opens flag "3". Other ids open tab getCurIndex()+1; for example, index 2
                    // gives flag "3". SOFTWARE_MODE defaults to 1, mode 2 goes to
                    // LandMainActivity, and any other mode leaves the page open.
                    if(id.equals("20")||id.equals("41")){
                        int mode = (int) SPUtils.get(Global.mContext, "SOFTWARE_MODE", 1);
                        if (mode == 2) {
                            startActivityAfterFinishThis(LandMainActivity.class);
                        } else if (mode == 1) {
                            Intent intent = new Intent(Global.mContext, MainActivity.class);
                            intent.putExtra("flag", "1");
                            startActivity(intent);
                            finish();
                        }
                    } else if(id.equals("27")) {
                        Intent intent = new Intent(Global.mContext, MainActivity.class);
                        intent.putExtra("flag", "3");
                        startActivity(intent);
                        finish();
                    } else {
                        int mode = (int) SPUtils.get(Global.mContext, "SOFTWARE_MODE", 1);
                        if (mode == 2) {
                            startActivityAfterFinishThis(LandMainActivity.class);
                        } else if (mode == 1) {
                            Intent intent = new Intent(Global.mContext, MainActivity.class);
                            intent.putExtra("flag", String.valueOf((Global.mContext.getCurIndex() + 1)));
                            startActivity(intent);
                            finish();
                        }
                    }
                    break;
            }
        }

    };


    @Override
    public void initView() {
        // The light-status-bar flag gives dark icons, which stay visible on the white bar.
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Clears cookies before any page loads. Pages identify the user through the token query
        // parameter instead of an earlier cookie session.
        removeAllCookie();

        // Pages call these objects by the given names, for example webpage.closePage() or
        // android.openMedia(...).
        webview.addJavascriptInterface(new AndroidtoJs(), "webpage"); //js和用户javaBean加上桥梁
        webview.addJavascriptInterface(new AndroidtoJs_(), "share"); //js和用户javaBean加上桥梁
        webview.addJavascriptInterface(new JsToAndroid(), "android"); //js和用户javaBean加上桥梁
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //处理微信支付页面
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.showToast("请先安装微信");
                    }
                    return true;
                }
                else {
                    // Every other URL gets the default handling.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });

            webview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // At 100 the bar is hidden. Any lower value shows it again if it is GONE, so a
                    // bar hidden when one load ends reappears for the next load.
                    if (newProgress == 100) {
                        //隐藏进度条
                        webview.progressbarIsVisibility(false);
                    } else {

                        if (webview.getProgressbar()!=null
                                && webview.getProgressbar().getVisibility() == View.GONE){
                            webview.getProgressbar().setVisibility(View.VISIBLE);
                        }
                        //设置进度值
                        if (webview.getProgressbar()!=null){
                            webview.getProgressbar().setProgress(newProgress);
                        }
                    }
                }

                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    // Returning true tells the web view that the app owns filePathCallback.
                    // onActivityResult later answers it.
                    sendmUploadCallbackAboveL(filePathCallback, fileChooserParams);
                    return true;
                }

                // Older chooser entry points without @Override; the web view finds them by
                // signature. All of them go through sendmUploadMessage, which already stores
                // uploadMsg, so the extra assignment below stores the same value again.
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                    sendmUploadMessage(uploadMsg);
                    X5WebviewActivity.this.mUploadMessage = uploadMsg;
                }

                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                    sendmUploadMessage(uploadMsg);
                }

                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                    sendmUploadMessage(uploadMsg);
                }
            });

    }

    private void removeAllCookie() {
        // Creates the sync manager before getting the CookieManager. Session cookies are removed,
        // and then all cookies are removed.
        CookieSyncManager.createInstance(Global.mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);// 开启浏览器cookie
        cookieManager.removeSessionCookie();// 清除COOKIE
        cookieManager.removeAllCookie();// 清除COOKIE
    }

    @Override
    public void initData() {

        // All three extras may be absent. pageFrom and afterLoginType are compared null-safely
        // later.
        id = getIntent().getStringExtra("id");
        pageFrom = getIntent().getStringExtra("PAGE_FROM");
       afterLoginType = getIntent().getStringExtra("ACTION_AFTER_LOGIN");

//        02-修改登录密码流程
//        05-邀请有礼规则说明
//        11-用户隐私协议
//        12-活动H5页
//        13-学习报告
//        14-【我的】-【学习成就】
//        15-【我的】-【我的勋章】
//        17-充值提现说明
//        18-用户资产说明
//        20-校园商店
//        22-帮助中心
//        23-代金券说明
//        26-专栏介绍
//        31-已购课程（家长端）
//        32-课程详情
//        36-虫洞币规则说明
//        37-奖金规则说明
//        38-虫洞钻规则说明
//        39-虫洞卡使用规则说明
//        41-家长校园首页
//        仅设置标题的id及未知id，统一加载 special?id=


        if (id.equals("2")) {
            // Ids that only set a title fall through to the generic load at the end. For example,
            // "17" shows its title and loads host + "special?id=17".
            titleTopbar.setText("修改登录密码流程");
        } else if (id.equals("1")) {
            titleTopbar.setText("绘本阅读指导");
        } else if (id.equals("3")) {
            titleTopbar.setText("用户服务协议");
        } else if (id.equals("5")) {
            titleTopbar.setText("邀请有礼规则说明");
        } else if (id.equals("11")) {
            titleTopbar.setText("用户隐私协议");
        } else if(id.equals("12")){
            // Id "12" hides the top bar and loads the "url" extra unchanged, with no token added.
            layoutTop.setVisibility(View.GONE);
            urlpath = getIntent().getStringExtra("url");
            webview.loadUrl(urlpath);
            return;
        }else if(id.equals("13")){
            layoutTop.setVisibility(View.GONE);
            String token=(String)SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            String plan_id = getIntent().getStringExtra("plan_id");
            String week =getIntent().getStringExtra("week");
            String day =getIntent().getStringExtra("day");

            // With token T, plan 5, week 2 and day 3 this gives
            // host/goods/reportday?token=T&plan_id=5&week=2&day=3&device=android. A missing extra
            // is concatenated as the text "null".
            urlpath= UrlConfig.getHost()+"goods/reportday"+"?token="+token
                    +"&plan_id="+plan_id
                    +"&week="+week
                    +"&day="+day
                    +"&device=android";
            webview.loadUrl(urlpath);
            return;
        }else if(id.equals("14")){
            layoutTop.setVisibility(View.GONE);
            String token=(String)SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            urlpath= UrlConfig.getHost()+"users/achievement"+"?token="+token+"&device=android";
            webview.loadUrl(urlpath);
            return;

        }else if(id.equals("15")){
            layoutTop.setVisibility(View.GONE);
            String token=(String)SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            urlpath= UrlConfig.getHost()+"medal/list"+"?token="+token+"&device=android";
            webview.loadUrl(urlpath);
            return;
        }else if(id.equals("Android_TitleBar")){
            // The title comes from "name" only when that extra is non-empty; otherwise the
            // layout's title stays. The top bar is hidden when the built URL contains
            // "wormholeEC2020".
            final String name = getIntent().getStringExtra("name");
            final String url = getIntent().getStringExtra("url");
                urlpath=setTokenDevice(url);
            if(!TextUtils.isEmpty(name)) {
                titleTopbar.setText(name);
            }

            layoutTop.setVisibility(!urlpath.contains("wormholeEC2020")?View.VISIBLE:View.GONE);
            LogUtils.e("URL-->",url);
            webview.loadUrl(urlpath);
            return;
        }else if(id.equals("H5_TitleBar")){
            // Same as Android_TitleBar, except the top bar is always hidden and the title is never
            // set.
            final String url = getIntent().getStringExtra("url");
            layoutTop.setVisibility(View.GONE);
            urlpath=setTokenDevice(url);
            webview.loadUrl(urlpath);
            return;
        }else if (id.equals("17")) {
            titleTopbar.setText("充值提现说明");
        } else if (id.equals("18")) {
            titleTopbar.setText("用户资产说明");
        }else if(id.equals("系统消息详情")){
            // The logged URL lacks the token and device parameters that setTokenDevice adds to the
            // URL actually loaded.
            titleTopbar.setText(R.string.text_sysdetail);
            final String umsgId = getIntent().getStringExtra("umsg_id");
            urlpath=setTokenDevice(UrlConfig.getHost()+"message/detail?umsg_id="+umsgId);
            LogUtils.e("-H5_消息详情-URL-",UrlConfig.getHost()+"message/detail?umsg_id="+umsgId);
            webview.loadUrl(urlpath);
            return;
        }else if(id.equals("20")) {
            // Nothing loads here. The page appears only after reqAroundShopToken2 gets a code-200
            // reply and loads the returned URL.
            layoutTop.setVisibility(View.GONE);
            reqAroundShopToken2();// 家长端
            return;

        }else if(id.equals("21")){
            layoutTop.setVisibility(View.GONE);
            // The phone comes from MOBILE. The URL already contains "?", so setTokenDevice appends
            // "&token=...&device=android".
            urlpath=setTokenDevice("http://m.shop-host.example/edushop/app/paid_worm/"+"?phone="+(String)SPUtils.get(Global.mContext, "MOBILE", ""));
            webview.loadUrl(urlpath);
            return;
        }else if(id.equals("22")){
            layoutTop.setVisibility(View.GONE);
            String token=(String)SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            // Only the token is appended here, with no device parameter.
            urlpath= UrlConfig.getHost()+"help/list"+"?token="+token;
            webview.loadUrl(urlpath);
            return;
        }else if(id.equals("23")){
            titleTopbar.setText("代金券说明");
        }else if(id.equals("26")){
            titleTopbar.setText("专栏介绍");
        }else if(id.equals("27")){
            layoutTop.setVisibility(View.GONE);
            // app_user_id defaults to 0 when "ID" is not stored. sign_p joins phone, app_user_id
            // and forms=3. It is hashed together with "&sign=" and the MD5 of the salt. The URL
            // sends the same three values next to sign_c, so changing one side without the other
            // makes them disagree.
            String phone = (String) SPUtils.get(Global.mContext, "MOBILE", "");
            int app_user_id = (int) SPUtils.get(Global.mContext, "ID", 0);
            String shop_id = getIntent().getStringExtra("shop_id");
            String sign_p = "phone="+phone+"&app_user_id="+app_user_id+"&forms=3";
            String sign_md5 = Md5Utils.md5Decode32("YOUR_SIGN_SALT");
            String sign_c = Md5Utils.md5Decode32(sign_p+"&sign="+sign_md5);
            urlpath= "http://m.shop-host.example/appshop/index/index/?phone="+phone+"&app_user_id="+app_user_id+"&forms=3&shop_id="+shop_id+"&sign_c="+ sign_c;
            webview.loadUrl(urlpath);
            return;
        }else if("31".equals(id)){
            // The path ends in "mybuy?&", so the first query parameter is empty before token.
            layoutTop.setVisibility(View.GONE);
            String token=(String)SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            urlpath= UrlConfig.getHost()+"parent/university/mybuy?&token="+token+"&device=android";
            webview.loadUrl(urlpath);
            return;
        }else if("32".equals(id)){
            layoutTop.setVisibility(View.GONE);
            // The bundle must be read before sendLearnStatusNotify, which does nothing when bundle
            // is null.
            bundle=getIntent().getBundleExtra("bundle");
            //通知主页播放器状态
            sendLearnStatusNotify("1");
            String token=(String)SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            String course_id = getIntent().getStringExtra("course_id");
            urlpath=UrlConfig.getHost()+"course/detail"+"?course_id="+course_id+"&token="+token;
            LogUtils.e("test","course_id:"+course_id);
            webview.loadUrl(urlpath);
            return;
        }else if("33".equals(id)){
            layoutTop.setVisibility(View.GONE);
            // A fixed URL with no token or device parameter.
            urlpath="http://m.shop-host.example/appshop/index/order_list/";
            webview.loadUrl(urlpath);
            return;
        }else if("34".equals(id)){
            // Also reached from skipCourseLeavel, which starts this activity again with id "34",
            // course_id and name.
            String course_id = getIntent().getStringExtra("course_id");
            String  name = getIntent().getStringExtra("name");
            titleTopbar.setText(name);
            String  token=(String)SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            urlpath=UrlConfig.getHost()+"course/discipline/info?id="+course_id+"&token="+token+"&device=android";
            webview.loadUrl(urlpath);
            return;
        }
        else if ("游戏互动".equals(id)) {
            // Reads the bundle first so the notify can post it. Then hides the status bar and
            // forces landscape. "&token=" is appended directly, so the "url" extra must already
            // contain a query string.
            bundle=getIntent().getBundleExtra("bundle");
            //通知主页播放器状态
            sendLearnStatusNotify("1");
            LogUtils.e("readbookcontent","  GAME_INTERACTION");
            setStateBarHideOrShow(false);
            String token = (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            setActivityOrientation();
            layoutTop.setVisibility(View.GONE);
            urlpath = getIntent().getStringExtra("url") + "&token=" + token;
            webview.loadUrl(urlpath);
            return;
        }
        else if("36".equals(id)){
            titleTopbar.setText("虫洞币规则说明");
        }
        else if("38".equals(id)){
            titleTopbar.setText("虫洞钻规则说明");
        }
        else if("37".equals(id)){
            titleTopbar.setText("奖金规则说明");
        }
        else if("39".equals(id)){
            titleTopbar.setText("虫洞卡使用规则说明");
        }
        else if("40".equals(id)){
        // The "完成" button is hidden when fromType is "ParentFragment" and shown otherwise.
        // setOnClick adds a listener only for this id.
        String url = getIntent().getStringExtra("url");
            String  fromType=getIntent().getStringExtra("fromType");
        if("ParentFragment".equals(fromType)) {
            tvOther.setText("");
            tvOther.setVisibility(View.GONE);
        }else{
            tvOther.setText("完成");
            tvOther.setVisibility(View.VISIBLE);
        }
        String name = getIntent().getStringExtra("name");
            titleTopbar.setText(name);
            urlpath = url;
            webview.loadUrl(urlpath);
            setOnClick(id);
            return;
        }
        else if("41".equals(id)) {
            String token = (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            layoutTop.setVisibility(View.GONE);
            // "&token=" is appended directly, so H5_PARENT_UNIVERSITY_HOME must already end in a
            // query string.
            urlpath = UrlConfig.H5_PARENT_UNIVERSITY_HOME
                    + "&token=" + token + "&device=android";
            webview.loadUrl(urlpath);
            return;
        }
        else if("42".equals(id)) {
            String token = (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            layoutTop.setVisibility(View.GONE);
            String goodsId = getIntent().getStringExtra("goods_id");
            // Ids "42" and "43" load the same coursedetail path. Only "42" adds goods_id.
            urlpath = UrlConfig.getHost() + "parent/university/coursedetail"
                    + "?&token=" + token + "&goods_id=" + goodsId + "&device=android";
            webview.loadUrl(urlpath);
            return;
        }
        else if("43".equals(id)) {
            String token = (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            layoutTop.setVisibility(View.GONE);
            urlpath = UrlConfig.getHost() + "parent/university/coursedetail?&token=" + token + "&device=android";
            webview.loadUrl(urlpath);
            return;
        }else if("PARENT_UNIVERSITY".equals(id)){
            // Same as H5_TitleBar, plus a log of the raw URL.
            final String url = getIntent().getStringExtra("url");
            layoutTop.setVisibility(View.GONE);
            urlpath=setTokenDevice(url);
            webview.loadUrl(urlpath);
            LogUtils.e("家长研修社-URL-",url);
            return;
        }
        else if ("SELECT_CHILD_QUESTION".equals(id)) {
            // Shows the top bar and loads special page 58 without a token.
            layoutTop.setVisibility(View.VISIBLE);
            titleTopbar.setText("选择幼儿说明");
            webview.loadUrl("https://service.app-host.example/special?id=58");
            LogUtils.e("选择幼儿说明-URL-","https://service.app-host.example/special?id=58");
            return;
        }
        // Default for title-only ids and any id not matched above.
        urlpath=UrlConfig.getHost()+"special?id="+id;
        webview.loadUrl(urlpath);
    }

    /**
     * 设置点击事件
     * @param id
     */
    private void setOnClick(final String id) {
        // Acts only for "40". afterLoginType "SKIP_PAGR_MAIN_THREE" opens MainActivity on flag "3"
        // without calling finish here. Null or any other value goes through
        // startActivityAfterFinishThis(MainActivity.class).
        if(id.equals("40")){
            tvOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(afterLoginType!=null){
                        switch (afterLoginType){
                            case "SKIP_PAGR_MAIN_THREE":
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                intent.putExtra("flag", "3");
                                startActivity(intent);
                                break;
                            default:
                                startActivityAfterFinishThis(MainActivity.class);
                                break;
                        }
                    }else{
                        startActivityAfterFinishThis(MainActivity.class);
                    }
                }
            });
        }
    }

    private String setTokenDevice(String url) {
        // Example with token T: "a/b" becomes "a/b?token=T&device=android", and "a/b?x=1" becomes
        // "a/b?x=1&token=T&device=android". url must be non-null.
        return  url.contains("?")?
                url+"&token="+(String)SPUtils.get(Global.mContext, "ACCESS_TOKEN", "") + "&device=android"
                : url+"?token="+(String)SPUtils.get(Global.mContext, "ACCESS_TOKEN", "")+ "&device=android";
    }

    /**
     * Does nothing without a bundle. SOFTWARE_MODE defaults to 0 here, so an unset mode takes the
     * else branch and posts event 204 whatever the status. In mode 2, "1" posts 26 and "2" posts
     * 27 with the bundle; any other status posts nothing.
     */
    private void sendLearnStatusNotify(String status) {
        if(bundle==null){
            return;
        }
        int mode = (int)SPUtils.get(Global.mContext, "SOFTWARE_MODE", 0);
        if(mode==2){
            if(status.equals("1")){
                LogUtils.e("readbookcontent","  sendLearnStatusNotify(1)  LAND_LEARN_START");
                EventBus.getDefault().post(new BaseEvent<Bundle>(26, bundle));
            }else if(status.equals("2")) {
                EventBus.getDefault().post(new BaseEvent<Bundle>(27, bundle));
            }
        }else {
            EventBus.getDefault().post(new BaseEvent<>(204));
        }
    }

    /**
     * 64图片保存到本地
     * @param data
     */
    private void saveBase64ToAlbum(String data) {
        // data:image/png;base64,iVBORw0KGgAAAA4AAAASC
        if (data.contains("base64,")) {
            // For a data URI only the part after the first comma is decoded. For example,
            // "data:image/png;base64,<payload>" becomes "<payload>". Plain base64 input goes to
            // the else branch unchanged.
            data = data.split(",")[1];
            Bitmap bitmap = ImageToBase64Util.base64ToBitmap(data);
            // 保存到手机相册
            MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "虫洞", "虫洞-活动图片");
            // Both branches insert the bitmap through MediaStore and always show the saved toast.
            ToastUtil.showToast("已保存相册");
        } else {
            Bitmap bitmap = ImageToBase64Util.base64ToBitmap(data);
            // 保存到手机相册
            MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "虫洞", "虫洞-活动图片");
            ToastUtil.showToast("已保存相册");
        }
    }

    /**
     * 图片URL保存本地
     */
    private void saveUrlLocalAlbum() {
        // Returns without a toast when offline. Otherwise the loading indicator starts here.
        // saveImage stops it on success, onLoadFailed stops it on failure, and the else branch
        // stops it when no URL is set.
        if(!NetworkUtil.isNetworkAvailable(Global.mContext)){
            return;
        }
        super.startLoading();
        if(!TextUtils.isEmpty(mGetImageUrl)){
            // Glide decodes the URL into a Bitmap and hands it to the SimpleTarget callbacks on
            // the main thread.
            Glide.with(Global.mContext)
                    .load(mGetImageUrl)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            ToastUtil.showToast("下载完成");
                            saveImage(resource);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            X5WebviewActivity.this.stopLoading();
                        }
                    });
        }else{
            super.stopLoading();
            ToastUtil.showToast("无图片资源链接");
        }
    }

    /**
     * 图片保存本地
     *
     * @param bmp
     */
    private void saveImage(final Bitmap bmp) {
        // Stops the loading indicator first, so every exit below leaves it cleared. The file is
        // named with the current milliseconds, for example 虫洞图片_1700000000000.jpg.
        super.stopLoading();
        String imageName = "虫洞图片_" + System.currentTimeMillis() + ".jpg";
        final File appDir = Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_PICTURES);
        // If the public Pictures folder cannot be created, the method returns without a toast.
        if (!appDir.exists()) {
            boolean mkdir1 = appDir.mkdirs();
            if (!mkdir1) {
                return;
            }
        }
        File file = new File(appDir, imageName);
        String absolutePath = file.getAbsolutePath();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG quality 100, meaning maximum quality.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the stream is closed again, with any error ignored, before showing the
            // failure toast.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            ToastUtil.showToast("保存失败");
            return;
        }
        // 把文件插入到系统图库
        galleryAddPic(absolutePath);
        ToastUtil.showToast("已存入相册");
    }

    /**
     * 最后通知图库更新
     */
    private void galleryAddPic(String path) {
        // The media scanner broadcast makes the new file show in the gallery. Without it the file
        // exists on disk but is not indexed.
        Intent mediaScanIntent = new Intent(
                "android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }


    /**
     * Called by the page through the android bridge before the web view asks for a file, so the
     * chooser knows whether to offer video.
     */
    public void mediaType(String data) {
        LogUtils.d("mediaType.mediaType.", data);
        mediaType = data;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void sendmUploadCallbackAboveL(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Keeps the callback and chooser params. openPhoto uses the params to build its picker
        // intent.
        this.mUploadCallbackAboveL = filePathCallback;
        this.fileChooserParams = fileChooserParams;
        openMedia(mediaType);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void sendmUploadMessage(ValueCallback<Uri> uploadMsg) {
        // The legacy path stores only the single-Uri callback. fileChooserParams keeps whatever
        // value it had before.
        this.mUploadMessage = uploadMsg;
        openMedia(mediaType);
    }

    //上传图片
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Request codes for startActivityForResult: 1 for the photo chooser and 2 for the video
     * chooser.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    private static final int VIDEO_REQUEST  = 2;
    /**
     * The file the camera apps are asked to write into. It is returned when the result carries no
     * data.
     */
    private Uri imageUri;
    /**
     * Once set by the Lollipop chooser, it stays for later photo picks, including picks started by
     * the legacy path.
     */
    private WebChromeClient.FileChooserParams fileChooserParams;

    /**
     * Any mediaType other than "video" opens the photo chooser.
     */
    private void openMedia(String mediaType) {
        if ("video".equals(mediaType)) {
            openVideo();
        } else {
            openPhoto();
        }
    }

    private void openPhoto() {
        // Creates Pictures/MyApp if needed and reserves IMG_<millis>.jpg there. Each camera app
        // gets its own capture intent that writes to that file. These are offered next to the
        // picker through EXTRA_INITIAL_INTENTS.
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        imageUri = Uri.fromFile(file);
        final List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent i = new Intent(captureIntent);
            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            i.setPackage(packageName);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(i);
        }
        Intent selectionIntent;
            if (fileChooserParams != null) {
                selectionIntent = fileChooserParams.createIntent();
            } else {
                selectionIntent = new Intent();
                selectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                selectionIntent.setType("image/*");
                selectionIntent.setAction(Intent.ACTION_PICK);
            }
            // Multiple selection is allowed. Several picks come back as ClipData, which
            // onActivityResultAboveL expands.
            selectionIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            Intent chooserIntent = Intent.createChooser(selectionIntent, "选择照片");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
            startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }

    private void openVideo() {
        File movieStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "MyApp");
        if (!movieStorageDir.exists()) {
            movieStorageDir.mkdirs();
        }
        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        captureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,120);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent i = new Intent(captureIntent);
            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            i.setPackage(packageName);
            cameraIntents.add(i);
        }
        Intent selectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        selectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        selectionIntent.setType("video/*");
        Intent chooserIntent = Intent.createChooser(selectionIntent, "选择视频");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        startActivityForResult(chooserIntent, VIDEO_REQUEST);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When the result also has a data string, that single Uri replaces the ClipData
                // list.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {
            // Reached when the result is OK but carried neither a data string nor ClipData;
            // imageUri is sent then.
            mUploadCallbackAboveL.onReceiveValue(resultCode == Activity.RESULT_OK ? new Uri[]{imageUri} : null);
            mUploadCallbackAboveL = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                //5.0以上
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                //5.0之前
                if (result == null) {
                    mUploadMessage.onReceiveValue(imageUri);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        } else if (requestCode == VIDEO_REQUEST) {
            // For video, OK sends [data Uri], which is null inside the array when data is null.
            // Cancel sends an empty array on the Lollipop path and Uri.EMPTY on the legacy path.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                if (resultCode == RESULT_OK) {
                    Uri[] uri = new Uri[]{result};
                    mUploadCallbackAboveL.onReceiveValue(uri);
                    mUploadCallbackAboveL = null;
                } else {
                    Uri[] uri = {};
                    mUploadCallbackAboveL.onReceiveValue(uri);
                    mUploadCallbackAboveL = null;
                }
            } else if (mUploadMessage != null) {
                if (resultCode == RESULT_OK) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(Uri.EMPTY);
                    mUploadMessage = null;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode,grantResults);
    }

    /**
     * Reads only the first grant, which is storage. When it is denied, a toast is shown and the
     * web view goes back one page.
     */
    private void doNext(int requestCode, int[] grantResults){
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if(webview!=null) {
                    Toast.makeText(this, "相机权限未打开,请手动打开相机权限", Toast.LENGTH_LONG).show();
                    webview.goBack();
                }
            }
        }
    }

    /**
     * 打开分享
     */
    public void openSharePop() {
        // Width is 5/6 of the screen, with integer division first. For example, 1080 gives
        // 1080/6*5 = 900. Each button closes the popup and then shares the stored fields to
        // friends or to moments.
        if (mPopupWindow == null) {
            mPopupWindow = new CustomPopupWindow.Builder()
                    .setContext(getActivity())
                    .setContentView(R.layout.pop_share_wechat)
                    .setwidth(ScreenUtils.getScreenWidth() / 6 * 5)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFouse(true)
                    .setOutSideCancel(true)
                    .setAnimationStyle(R.style.popup_anim_style)
                    .builder();

            // 分享微信好友
            mPopupWindow.getItemView(R.id.share_wx_friend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // closePop sets mPopupWindow to null, but the dismiss listener still runs and
                    // restores the alpha.
                    closePop();
                    ShareUtils.shareWeb(getActivity(), mShareUrl, mShareTitle, mDescribe, mShareImg, R.mipmap.logo, SHARE_MEDIA.WEIXIN);
                }
            });
            // 分享朋友圈
            mPopupWindow.getItemView(R.id.share_wx_circle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closePop();
                    ShareUtils.shareWeb(getActivity(), mShareUrl, mShareTitle, mDescribe, mShareImg, R.mipmap.logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            });

            // 添加PopupWindow的dismiss监听
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
                }
            });

        }
        // Dims the window to 0.7 while the popup shows. The dismiss listener restores 1.0.
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Dismisses the popup and drops it, so the next openSharePop builds it again.
     */
    public void closePop() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    @Override
    public void onBackPressed() {
        if(null!=webview&&webview.canGoBack()){
            webview.goBack();
        }else{
            if(id.equals("20")||id.equals("41")){
                int mode = (int) SPUtils.get(Global.mContext, "SOFTWARE_MODE", 1);
                if(mode==2){
                    startActivityAfterFinishThis(LandMainActivity.class);
                }else if(mode==1){
                    if(webview!=null&&webview.canGoBack()){
                        webview.goBack();
                        return;
                    }
                    LogUtils.e("AndroidtoJs_---","back--------Constant.SOFTWARE.PARENT");
                    Intent intent = new Intent(Global.mContext, MainActivity.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                    finish();
                }
            }else if("PAGE_SPLASH".equals(pageFrom)){
                startActivityAfterFinishThis(MainActivity.class);
            }else if("PAGE_LAND_HOME".equals(pageFrom)) {
                startActivityAfterFinishThis(LandMainActivity.class);
            }
            else{
                finish();
            }
            // super.onBackPressed also runs after the routing above, and any exception it throws
            // is ignored.
            try {
                super.onBackPressed();
            } catch (Exception e) {
            }
        }

    }

    @Override
    protected void onDestroy() {
        if("游戏互动".equals(id)){
            EventBus.getDefault().post(new BaseEvent<>(29));
        }
        if(null!=webview){
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent baseEvent) {
        if(baseEvent.getType()==79){
            String token=(String) baseEvent.getT();
            Intent it = new Intent(getActivity(), WormholeShopActivity.class);
            it.putExtra("token",token);
            startActivity(it);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_x5webview;
    }

    @OnClick({R.id.iv_login_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                break;
            case R.id.iv_login_back:
                if(null!=webview&&webview.canGoBack()){
                    webview.goBack();
                }else if("PAGE_SPLASH".equals(pageFrom)){
                    startActivityAfterFinishThis(MainActivity.class);
                }else if("PAGE_LAND_HOME".equals(pageFrom)) {
                    startActivityAfterFinishThis(LandMainActivity.class);
                }
                else{
                    finish();
                }
                break;
        }
    }

    /**
     * 游戏界面隐藏状态栏
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void setActivityOrientation() {
        // Makes the status bar translucent, and switches to landscape only when the requested
        // orientation is portrait.
        StatusBarUtils.setTranslucentStatus(this);
        if(getRequestedOrientation()==ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if("32".equals(id)||"游戏互动".equals(id)) {
            TimeCountHelper.getInstance().startCount();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // stopCount returns milliseconds. Mode 2 stores seconds in the shared bundle, for example
        // 95400 ms as 95, and posts event 28. Mode 1 posts the raw milliseconds as event 172. The
        // default of 0 posts nothing.
        if("32".equals(id)||"游戏互动".equals(id)){
            //通知保存时长和点击事件
            long duration = TimeCountHelper.getInstance().stopCount();
            int mode = (int) SPUtils.get(Global.mContext, "SOFTWARE_MODE", 0);
            if (mode == 2) {
                if (bundle == null) {
                    return;
                }
                bundle.putLong("duration", duration / 1000);
                EventBus.getDefault().post(new BaseEvent<>(28, bundle));
            } else if (mode == 1) {
                EventBus.getDefault().post(new BaseEvent<Long>(172, duration));
            }
        }
    }


    /**
     * Exposed as "webpage". Its closePage posts to mHandler so that routing runs on the main
     * thread.
     */
    public class AndroidtoJs {

        // 定义JS需要调用的方法
        // 被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public void closePage() {
            // The routing by id and SOFTWARE_MODE happens in mHandler's CLOSE_WEB_PAGE case.
            mHandler.sendEmptyMessage(CLOSE_WEB_PAGE);
        }

        // 初级课完成===》跳转游戏 证书
        @JavascriptInterface
        public void completeGame() {
            // Status "2" posts event 27 only in mode 2 and only when a bundle exists.
            sendLearnStatusNotify("2");
        }

        @JavascriptInterface
        public void closeGamePage() {
            X5WebviewActivity.this.finish();
        }

        @JavascriptInterface
        public void showTips(String data) {
            ToastUtil.showToast(data);
        }

        @JavascriptInterface
        public void goNextLesson(){
            // Posts event 44 and then finishes this activity.
            EventBus.getDefault().post(new BaseEvent<>(44));
            X5WebviewActivity.this.finish();
        }

        @JavascriptInterface
        public void showLoading(){
        }
        @JavascriptInterface
        public void hideLoading(){
            X5WebviewActivity.this.stopLoading();
        }

        @JavascriptInterface
        public void share(String courseCategoryId){
            // Opens the poster screen tagged with fromType "course_category_id" so it knows the
            // meaning of the id it receives.
            Intent topc = new Intent(X5WebviewActivity.this, SharePosterActivity.class);
            topc.putExtra("course_category_id", courseCategoryId);
            topc.putExtra("fromType", "course_category_id");
            X5WebviewActivity.this.startActivity(topc);
        }

        @JavascriptInterface
        public void shareHonor(String url){
            // The same poster screen, tagged "learn_report", with a URL instead of a category id.
            Intent topc = new Intent(X5WebviewActivity.this, SharePosterActivity.class);
            topc.putExtra("url", url);
            topc.putExtra("fromType", "learn_report");
            X5WebviewActivity.this.startActivity(topc);
        }

        @JavascriptInterface
        public void skipCourseLeavel(String subject){
            //1,subjectd,学科名称
            String [] strings = subject.split(",");
            // Expects exactly three comma fields. For example, "1,7,Math" opens this activity with
            // id "34", course_id "7" and name "Math". The first field is not used.
            if(strings.length==3){
                Intent it = new Intent(X5WebviewActivity.this, X5WebviewActivity.class);
                it.putExtra("id", "34");
                it.putExtra("course_id", strings[1]);
                it.putExtra("name",strings[2]);
                X5WebviewActivity.this.startActivity(it);
            }else{
                ToastUtil.showToast("学科等级异常!");
            }
        }

        @JavascriptInterface
        public void goLearn(){
            // The default "0" means no current plan, so the plan list opens with from=1. Otherwise
            // event 238 is posted and MainActivity opens on flag "3". This page finishes in both
            // cases.
            String currentPlanId = (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_GOODSSKUID", "0");
            if ("0".equals(currentPlanId)) {
                    Intent intent = new Intent(getActivity(), AllLearnPlanActivity.class);
                    intent.putExtra("from", 1);
                    startActivity(intent);
            } else {
                EventBus.getDefault().post(new BaseEvent<>(238));
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("flag", "3");
                startActivity(intent);
            }
            finish();
        }
        /**
         * 跳转到支付界面
         */
        @JavascriptInterface
        public void parentCollegeGoPay(String systemInfo){
            //goods_id,goods_sku_id,parent_college_type
            LogUtils.e("x5web","info:"+systemInfo);
            // Expects "goods,sku,type". For example, "10,22,1" gives goods_id "10", goods_sku_id
            // "22" and int type 1. Fewer fields throw an index error, and a non-numeric type
            // throws NumberFormatException.
            String [] strings = systemInfo.split(",");
            Intent intent = new Intent(X5WebviewActivity.this, PayActivity.class);
            intent.putExtra("goods_id", strings[0]);
            intent.putExtra("goods_sku_id", strings[1]);
            intent.putExtra("parent_college_type", Integer.parseInt(strings[2]));
            intent.putExtra("from", "pay");
            X5WebviewActivity.this.startActivity(intent);
        }

        /**
         * 改变屏幕方向
         */
        @JavascriptInterface
        public void changeActivityOrientation() {
            // Portrait switches to landscape plus fullscreen. Any other requested orientation,
            // including unspecified, switches to portrait and clears fullscreen. The window flag
            // changes are posted to the main thread.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                LogUtils.e("X5WEB", "changeActivityOrientation");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mHandler.post(() -> getOuterActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN));
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mHandler.post(() -> getOuterActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN));
            }
        }

        private X5WebviewActivity getOuterActivity() {
            return X5WebviewActivity.this;
        }
    }
    /**
     * Exposed as "share". back() routes like CLOSE_WEB_PAGE, except that the last branch always
     * uses flag "1" instead of the current tab index. It is called directly, not through mHandler.
     */
    public class AndroidtoJs_ {
        @JavascriptInterface
        public void back(){
            if(id.equals("20")||id.equals("41")){
                int mode = (int) SPUtils.get(Global.mContext, "SOFTWARE_MODE", 1);
                if (mode == 2) {
                    startActivityAfterFinishThis(LandMainActivity.class);
                } else if (mode == 1) {
                    Intent intent = new Intent(Global.mContext, MainActivity.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                    finish();
                }
            } else if(id.equals("27")) {
                Intent intent = new Intent(Global.mContext, MainActivity.class);
                intent.putExtra("flag", "3");
                startActivity(intent);
                finish();
            }  else {
                int mode = (int) SPUtils.get(Global.mContext, "SOFTWARE_MODE", 1);
                if (mode == 2) {
                    startActivityAfterFinishThis(LandMainActivity.class);
                } else if (mode == 1) {
                    Intent intent = new Intent(Global.mContext, MainActivity.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    /**
     * 1、进入虫洞商店 框架调用 校园商店
     */
    public void reqAroundShopToken2() {
        // The value read from MOBILE is sent as account. The organization code and name default to
        // "0", and group_id is fixed at "19". The request runs on the io scheduler and its reply
        // is delivered on the main thread.
        String token =(String)SPUtils.get(Global.mContext, "MOBILE", "");

        String ORGANIZATION_CODE = (String)SPUtils.get(Global.mContext, "ORGANIZATION_CODE", "0");
        String ORGANIZATION_NAME = (String)SPUtils.get(Global.mContext, "ORGANIZATION_NAME", "0");
        Map<String, Object> querys = new HashMap<>();
        querys.put("account", token);
        querys.put("password", "YOUR_SHOP_PASSWORD");
        querys.put("school_id", ORGANIZATION_CODE);
        querys.put("school_name",ORGANIZATION_NAME);
        querys.put("group_id", "19");
        RetrofitHelper.getInstance().getAroundShopToken()
                .reqAroundShopToken("saas/auth", querys)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<AroundShopTokenBean>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(AroundShopTokenBean mRequestBean) {
                        // Code 200 loads the shop URL with the returned token, for id "20". Any
                        // other code shows the server's message.
                        if(mRequestBean!=null&&mRequestBean.getCode()==200){
                            String token = mRequestBean.getData().getToken();
                            String mArondShopUrl = UrlConfig.getAroundShopTokenUrl() + "?token=" + token;
                            LogUtils.e("校园商店 url--->",UrlConfig.getAroundShopTokenUrl());
                            webview.loadUrl(mArondShopUrl);
                        }else{
                            ToastUtil.showToast(mRequestBean.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors only show a retry toast, and the page stays
                        // blank.
                        ToastUtil.showToast("请检查网络重试");
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Exposed as "android". Unlike the "webpage" bridge, its closePage takes five arguments,
     * ignores them, and only steps back or finishes.
     */
    public class JsToAndroid {

        // 定义JS需要调用的方法
        // 被JS调用的方法必须加入@JavascriptInterface注解

        @JavascriptInterface
        public void GoAppLandMainPage(){
            Intent it = new Intent(X5WebviewActivity.this.getActivity(), LandMainActivity.class);
            X5WebviewActivity.this.startActivity(it);
        }

        @JavascriptInterface
        public void GoWormholeShop(){
            reqAroundShopToken();
        }

        @JavascriptInterface
        public void shareWeiXinListener(String s_title, String s_url, String s_img,String s_des, String s_type) {
            LogUtils.e("s_title="+s_title,"/s_url="+s_url+"/s_img="+s_img+"/s_des="+s_des+"/s_type="+s_type);
            if("1".equals(s_type)){
                //分享好友
                ShareUtils.shareWeb(X5WebviewActivity.this.getActivity(), s_url, s_title, s_des, s_img, R.mipmap.logo, SHARE_MEDIA.WEIXIN);
            }else
            {
                //分享朋友圈
                ShareUtils.shareWeb(X5WebviewActivity.this.getActivity(), s_url, s_title, s_des, s_img, R.mipmap.logo, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        }

        @JavascriptInterface
        public void GoMyCouponListPage(){
            Intent it = new Intent(X5WebviewActivity.this.getActivity(), MyCouponActivity.class);
            X5WebviewActivity.this.startActivity(it);
        }

        @JavascriptInterface
        public void GoAchievementMedal(){
        }

        @JavascriptInterface
        public void openMedia(String data) {
            X5WebviewActivity.this.mediaType(data);
            if (ContextCompat.checkSelfPermission(X5WebviewActivity.this.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(X5WebviewActivity.this.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                return;
            }

        }

        /**
         * 关闭H5页面---回到原生页面
         */
        @JavascriptInterface
        public void closePage(String data,String data1,String data2,String data3,String data4) {
            // Posted to the main thread. The page goes back in web history if it can; otherwise
            // the activity finishes.
            mHandler.post(() -> {
            if(null!=webview&&webview.canGoBack()){
                    webview.goBack();
                }else{
                        X5WebviewActivity.this.finish();
                    }
            });
        }

        @JavascriptInterface
            public void shareMethod(String type,String title, String url, String shareImg, String describe) {
                // Type "1" shares to friends, and any other value shares to moments.
                LogUtils.e("shareMethod--->分享类型="+type,"/url="+url+"/title="+title+"/shareImg="+shareImg+"/describe="+describe);
                if("1".equals(type)){
                ShareUtils.shareWeb(X5WebviewActivity.this.getActivity(), url, title, describe, shareImg, R.mipmap.logo, SHARE_MEDIA.WEIXIN);
            }else{
                //分享朋友圈
                ShareUtils.shareWeb(X5WebviewActivity.this.getActivity(), url, title, describe, shareImg, R.mipmap.logo, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        }

        @JavascriptInterface
        public void sharePopWindow(String title, String url, String shareImg, String describe) {
            // Stores the share fields on the bridge thread. The handler then opens the popup on
            // the main thread, which reads them.
            LogUtils.e("shareMethod--->","/url="+url+"/title="+title+"/shareImg="+shareImg+"/describe="+describe);
            mShareTitle = title;
            mShareUrl = url;
            mShareImg = shareImg;
            mDescribe = describe;
            mHandler.sendEmptyMessage(OPEN_SHARE_POPWINDOW);
        }

        @JavascriptInterface
        public void downLoadImage(String imageType, String imageUrl) {
            // Type "1" saves a URL through the handler and Glide, and type "2" saves base64 or a
            // data URI right here. An empty type is ignored silently, and any other type shows a
            // toast.
            LogUtils.e("downLoadImage--imageType="+imageType,"--/--imageUrl="+imageUrl);
            if(!TextUtils.isEmpty(imageType)){
                if("1".equals(imageType)){
                    mGetImageUrl = imageUrl;
                    mHandler.sendEmptyMessage(DOWNLOAD_IMG_URL);
                }else if("2".equals(imageType)){
                    saveBase64ToAlbum(imageUrl);
                }else{
                    ToastUtil.showToast("图片类型异常");
                }
            }
        }

        /**
         * 使用代金券 跳转
         */
        @JavascriptInterface
        public void UseMyCouponType(int type, String sku_id,String course_id,String coursetitlename) {
            // The title is cleaned only when it contains commas. For example, "A,B" becomes "AB"
            // before being passed to the course detail screen.
            String string = "";
            if (!TextUtils.isEmpty(coursetitlename)) {
                if(coursetitlename.contains(",")){
                    string=coursetitlename.replace(",", "");
                    LogUtils.e("goodsTitleName--", string);
                }
            }
            // Type 2 with a course id opens the plan detail screen for "103", the trial screen for
            // "144", or course detail otherwise. Type 3 with sku_id opens the category of its
            // first comma field, so "8,9" gives "8". Everything else opens MainActivity on flag
            // "1".
            if (2 == type && !TextUtils.isEmpty(course_id)) {
                if(course_id.equals("103")){
                    Intent it = new Intent(X5WebviewActivity.this.getActivity(), PlanGoodsDetailActivity.class);
                    X5WebviewActivity.this.startActivity(it);
                }else if(course_id.equals("144")){
                    Intent it = new Intent(X5WebviewActivity.this.getActivity(), PlanTryActivity.class);
                    X5WebviewActivity.this.startActivity(it);
                }else{
                    CourseDetailActivity.startCourseDetailActivity(X5WebviewActivity.this.getActivity(), ""+course_id,string);
                }
            } else if (3 == type && !TextUtils.isEmpty(sku_id)) {
                String[] temp = sku_id.split(",");
                Intent it = new Intent(X5WebviewActivity.this.getActivity(), CourseCategoryActivity.class);
                it.putExtra("id", temp[0]);
                X5WebviewActivity.this.startActivity(it);
            } else {
                Intent it = new Intent(X5WebviewActivity.this.getActivity(), MainActivity.class);
                it.putExtra("flag", "1");
                X5WebviewActivity.this.startActivity(it);
            }

        }
    }
}
