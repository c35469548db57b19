/*
 * Shows one WebView page whose address, title and top-bar visibility are chosen in initData by the
 * "id" intent extra, usually by building a URL with the stored access token and device=android
 * appended. Pages call back into the app through three JavaScript bridge objects to share, save
 * images, pick photos or video, change orientation, open payment and other screens, or close the
 * page. File uploads run from the WebChromeClient chooser callbacks into stored ValueCallback
 * fields, out through openPhoto/openVideo intents, and back through onActivityResult, which hands
 * the result to the pending callback and clears it. Bridge calls arrive off the UI thread and
 * reach it through mHandler. EventBus events carry learning and game status out and payment
 * results and shop tokens in, while onResume/onPause time course and game pages.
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
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.learn.activity.AllLearnPlanActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.activity.MyCouponActivity;
import com.belriza.chongdong.view.parent.activity.PayActivity;
import com.belriza.chongdong.view.plan.activity.SharePosterActivity;
import com.belriza.chongdong.view.shop.activity.WormholeShopActivity;
import com.belriza.chongdong.weight.CommenProgressWebView;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseCommenActivity, which supplies the getLayoutId/initView/initData hooks and the
 * startLoading, stopLoading, getActivity, startActivityAfterFinishThis and reqAroundShopToken
 * helpers called below.
 */
public class CommenWebviewActivity extends BaseCommenActivity {

    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.title_topbar)
    TextView titleTopbar;
    @BindView(R.id.webview)
    CommenProgressWebView webview;
    @BindView(R.id.layout_root)
    LinearLayout layoutroot;
    /**
     * The native title bar; many ids hide it because the loaded page draws its own header.
     */
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;

    /**
     * Route key from the "id" extra. It is compared with id.equals(...) throughout, so it must be
     * non-null when initData, back(), onBackPressed or onDestroy runs.
     */
    private String id;
    /**
     * Holds the URL the chosen initData branch loaded; stays empty until a branch assigns it.
     */
    private String urlpath = "";
    /**
     * Written by downLoadImage for type "1" just before DOWNLOAD_IMG_URL is sent, then read by
     * saveUrlLocalAlbum on the main thread.
     */
    private String mGetImageUrl = "";
    /**
     * Message codes for mHandler. DOWNLOAD_IMG_BASE64 reaches a case with no action, because
     * base64 images are saved directly inside downLoadImage.
     */
    private final static int DOWNLOAD_IMG_URL = 0x01;
    private final static int DOWNLOAD_IMG_BASE64 = 0x02;
    private final static int OPEN_SHARE_POPWINDOW = 0x03;
    /**
     * Share data filled by sharePopWindow and read later by the popup's click listeners, so each
     * listener uses the values from the latest call.
     */
    private String mShareTitle = "";
    private String mShareUrl = "";
    private String mShareImg = "";
    private String mDescribe = "";
    /**
     * PAGE_FROM extra; "PAGE_SPLASH" or "PAGE_LAND_HOME" makes back navigation open a home screen
     * instead of only finishing.
     */
    private String pageFrom = "";
    /**
     * Set from JavaScript through openMedia before the page opens its file input.
     * onShowFileChooser only takes over when it is "photo" or "video", and openMedia(String) picks
     * the intent from it.
     */
    private String mediaType = "";

    /**
     * Pending upload callbacks, one per open chooser. onActivityResult hands over the result once
     * and then sets the field to null, so the WebView can open another chooser.
     */
    private ValueCallback<Uri> mUploadMessage;//5.0以下
    private ValueCallback<Uri[]> mUploadCallbackAboveL;//5.0以上
    /**
     * ACTION_AFTER_LOGIN extra; only the id "40" button reads it.
     */
    private String afterLoginType;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWNLOAD_IMG_URL:
                    // Reads mGetImageUrl, which downLoadImage set just before sending this
                    // message.
                    saveUrlLocalAlbum();
                    break;
                case DOWNLOAD_IMG_BASE64:
                    break;
                case OPEN_SHARE_POPWINDOW:
                    // Uses the mShare* fields stored by sharePopWindow just before sending this
                    // message.
                    openSharePop();
                    break;
            }
        }
    };


    @Override
    public int getLayoutId() {
        // Supplies the views that the @BindView fields above are bound to.
        return R.layout.activity_commen_webview;

    }

    @Override
    public void initView() {
        // White status bar with dark icons; the LIGHT_STATUS_BAR flag switches the icons to dark
        // so they stay visible on white.
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Wipes session and persistent WebView cookies before any page is loaded here, so each
        // opening of this screen starts without cookies left by earlier pages.
        removeAllCookie();

        // Three bridge names for the page: webpage maps to AndroidtoJs, share to AndroidtoJs_, and
        // android to JsToAndroid, so a page calls for example android.openMedia("photo").
        webview.addJavascriptInterface(new AndroidtoJs(), "webpage");//AndroidtoJs类对象映射到js的webpage对象
        webview.addJavascriptInterface(new AndroidtoJs_(), "share");
        webview.addJavascriptInterface(new JsToAndroid(), "android");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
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
                // Every other URL keeps the WebView's default loading.
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden. Below 100 it is shown again if a finished page had
                // hidden it, for example when the page navigates to a new address, and then
                // updated.
                if (newProgress == 100) {
                    webview.progressbarIsVisibility(false);
                    return;
                } else {
                    if (webview.getProgressbar() != null && webview.getProgressbar().getVisibility() == View.GONE) {
                        webview.getProgressbar().setVisibility(View.VISIBLE);
                    }
                    if (webview.getProgressbar() != null)
                        webview.getProgressbar().setProgress(newProgress);
                }

            }

            // For Android 5.0
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning false leaves filePathCallback unused and gives the page the WebView's
                // default handling. Returning true commits this class to calling the callback
                // later from onActivityResult.
                if (!"photo".equals(mediaType) && !"video".equals(mediaType)) {
                    return false;
                }
                // Stores the callback and params, then launches the camera/chooser intent for the
                // current mediaType.
                sendmUploadCallbackAboveL(filePathCallback, fileChooserParams);
                return true;
            }

            // For Android 3.0
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // These openFileChooser overloads carry no @Override; they only run where a
                // WebView looks them up by signature, and each routes into the same single-Uri
                // path.
                sendmUploadMessage(uploadMsg);
                // Stores the same callback that sendmUploadMessage already stored.
                mUploadMessage = uploadMsg;
            }

            // For Android 3.0+
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                sendmUploadMessage(uploadMsg);
            }

            // For Android 4.1
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                sendmUploadMessage(uploadMsg);
            }
        });
    }


    //清除webview cookie
    private void removeAllCookie() {
        // Older Android versions need CookieSyncManager created before CookieManager is used; on
        // newer ones the class is deprecated.
        CookieSyncManager.createInstance(Global.mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();             // 移除
        cookieManager.removeAllCookie();
    }

    @Override
    public void initData() {
        // Read before the branch chain below. "id" selects the branch, and the other two extras
        // affect only back navigation and the id "40" button.
        id = getIntent().getStringExtra("id");
        pageFrom = getIntent().getStringExtra("PAGE_FROM");
        afterLoginType = getIntent().getStringExtra("ACTION_AFTER_LOGIN");

        // Branches that only set a title fall through to the default special?id= URL at the end;
        // branches that return load their own URL. Example: id "3" sets the agreement title and
        // then loads host + "special?id=3".
        if (id.equals("2")) {
            titleTopbar.setText("修改登录密码流程");
        } else if (id.equals("1")) {//绘本阅读指导
            titleTopbar.setText("绘本阅读指导");
        } else if (id.equals("3")) {//使用协议
            titleTopbar.setText("用户服务协议");
        } else if (id.equals("5")) {
            titleTopbar.setText("邀请有礼规则说明");
        } else if (id.equals("11")) {
            titleTopbar.setText("用户隐私协议");
        } else if (id.equals("12")) {
            // Loads the "url" extra exactly as given, with no token appended and the top bar
            // hidden.
            layoutTop.setVisibility(View.GONE);
            urlpath = getIntent().getStringExtra("url");
            webview.loadUrl(urlpath);
            return;
        } else if (id.equals("13")) {
            layoutTop.setVisibility(View.GONE);
            String token = (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            String plan_id = getIntent().getStringExtra("plan_id");
            String week = getIntent().getStringExtra("week");
            String day = getIntent().getStringExtra("day");

            // Values are concatenated without URL encoding, so a missing extra shows up as the
            // text "null" in the query.
            urlpath = UrlConfig.getHost() + "goods/reportday?token=" + token + "&plan_id=" + plan_id + "&week=" + week + "&day=" + day + "&device=android";
            webview.loadUrl(urlpath);
            return;
        } else if (id.equals("14")) {//幼小成就成绩单
            layoutTop.setVisibility(View.GONE);
            String token = (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            urlpath = UrlConfig.getHost() + "users/achievement?token=" + token + "&device=android";
            webview.loadUrl(urlpath);
            return;
        } else if (id.equals("15")) {//幼小勋章集
            layoutTop.setVisibility(View.GONE);
            String token = (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            urlpath = UrlConfig.getHost() + "medal/list?token=" + token + "&device=android";
            webview.loadUrl(urlpath);
            return;
        } else if (id.equals("Android_TitleBar")) {//有头部
            String title = getIntent().getStringExtra("name");
            urlpath = getIntent().getStringExtra("url");
            urlpath = setTokenDevice(urlpath);
            if (!TextUtils.isEmpty(title)) {
                titleTopbar.setText(title);
            }
            // Loads the url extra with token and device appended; the native bar is hidden only
            // when the URL contains "wormholeEC2020".
            layoutTop.setVisibility(urlpath.contains("wormholeEC2020") ? View.GONE : View.VISIBLE);
            webview.loadUrl(urlpath);
            return;
        } else if (id.equals("H5_TitleBar")) {//无头部
            String url = getIntent().getStringExtra("url");
            layoutTop.setVisibility(View.GONE);
            urlpath = setTokenDevice(url);
            webview.loadUrl(urlpath);
            return;
        } else if (id.equals("17")) {
            titleTopbar.setText("充值提现说明");
        } else if (id.equals("18")) {
            titleTopbar.setText("用户资产说明");
        } else if (id.equals("系统消息详情")) {//手机收到系统消息
            // Example: umsg_id "9" gives host + "message/detail?umsg_id=9", and setTokenDevice
            // sees the "?" and adds "&token=<token>&device=android".
            titleTopbar.setText(R.string.text_sysdetail);
            String umsg_id = getIntent().getStringExtra("umsg_id");
            urlpath = UrlConfig.getHost() + "message/detail?umsg_id=" + umsg_id;
            urlpath = setTokenDevice(urlpath);
            webview.loadUrl(urlpath);
            return;
        } else if (id.equals("20")) {//积分商城
            layoutTop.setVisibility(View.GONE);
            String userPhone = (String) SPUtils.get(Global.mContext, "MOBILE", "");
            // The cast needs SPUtils to hold an Integer under "ID"; 0 is used when nothing is
            // stored.
            int mUserId = (int) SPUtils.get(Global.mContext, "ID", 0);
            // sign_c is md5Decode32 of the exact text "phone=…&app_user_id=…&forms=3&sign="
            // followed by md5Decode32 of the fixed salt. Any change to parameter order or spelling
            // here changes the signature value.
            urlpath = "https://shop.example/appshop/index/index/?phone=" + userPhone + "&app_user_id=" + mUserId + "&forms=3" + "&sign_c=" + Md5Utils.md5Decode32("phone=" + userPhone + "&app_user_id=" + mUserId + "&forms=3&sign=" + Md5Utils.md5Decode32("YOUR_SIGN_SALT"));
            webview.loadUrl(urlpath);
            return;
        } else if (id.equals("21")) {//虫洞商城
            layoutTop.setVisibility(View.GONE);
            String userPhone = (String) SPUtils.get(Global.mContext, "MOBILE", "");
            // Appends token and device after the phone parameter, using "&" because the URL
            // already has "?".
            urlpath = setTokenDevice("https://shop.example/edushop/app/paid_worm/?phone=" + userPhone);
            webview.loadUrl(urlpath);
            return;
        } else if (id.equals("22")) {//帮助中心
            layoutTop.setVisibility(View.GONE);
            String token = (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            urlpath = UrlConfig.getHost() + "help/list?token=" + token;
            webview.loadUrl(urlpath);
            return;
        } else if (id.equals("23")) {
            titleTopbar.setText("代金券说明");
        } else if (id.equals("26")) {
            titleTopbar.setText("专栏介绍");

        } else if (id.equals("27")) {//指定店铺的商城
            layoutTop.setVisibility(View.GONE);
            String userPhone = (String) SPUtils.get(Global.mContext, "MOBILE", "");
            int mUserId = (int) SPUtils.get(Global.mContext, "ID", 0);
            String shopId = getIntent().getStringExtra("shop_id");
            // shop_id is added to the URL but not to the signed text, so sign_c equals the id "20"
            // value for the same user.
            urlpath = "https://shop.example/appshop/index/index/?phone=" + userPhone + "&app_user_id=" + mUserId + "&forms=3&shop_id=" + shopId + "&sign_c=" + Md5Utils.md5Decode32("phone=" + userPhone + "&app_user_id=" + mUserId + "&forms=3&sign=" + Md5Utils.md5Decode32("YOUR_SIGN_SALT"));
            webview.loadUrl(urlpath);
            return;
        } else if (id.equals("31")) {//我的购买
            layoutTop.setVisibility(View.GONE);
            String token = (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            urlpath = UrlConfig.getHost() + "parent/university/mybuy?&token=" + token + "&device=android";
            webview.loadUrl(urlpath);
            return;
        } else if (id.equals("32")) {// 课程详情页面
            layoutTop.setVisibility(View.GONE);
            // The bundle must be set before sendLearnStatusNotify, which returns early on a null
            // bundle; onPause also needs it to post the duration.
            bundle = getIntent().getBundleExtra("bundle");
            sendLearnStatusNotify("1");
            String token = (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            String course_id = getIntent().getStringExtra("course_id");
            urlpath = UrlConfig.getHost() + "course/detail?course_id=" + course_id + "&token=" + token;
            webview.loadUrl(urlpath);
            return;
        } else if (id.equals("33")) {//我的订单
            layoutTop.setVisibility(View.GONE);
            // Loads a fixed address with no token or device parameters.
            urlpath = "http://shop.example/appshop/index/order_list/";
            webview.loadUrl(urlpath);
            return;
        } else if (id.equals("34")) {//  学科等级页
            String course_id = getIntent().getStringExtra("course_id");
            String title = getIntent().getStringExtra("name");
            titleTopbar.setText(title);
            String token = (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");

            urlpath = UrlConfig.getHost() + "course/discipline/info?id=" + course_id + "&token=" + token + "&device=android";
            webview.loadUrl(urlpath);

            return;
        } else if (id.equals("游戏互动")) {//游戏
            // Same start sequence as id "32" (bundle, then status "1"), followed by hiding the
            // status bar and forcing landscape.
            bundle = getIntent().getBundleExtra("bundle");
            sendLearnStatusNotify("1");
            LogUtils.e("readbookcontent", "  GAME_INTERACTION");
            setStateBarHideOrShow(false);
            String token = (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");//游戏互动必须携带token
            setActivityOrientation();//横屏
            layoutTop.setVisibility(View.GONE);
            // "&token=" is appended directly, so the incoming url must already contain a "?" for
            // the query to stay well-formed.
            urlpath = getIntent().getStringExtra("url") + "&token=" + token;
            webview.loadUrl(urlpath);
            return;
        } else if (id.equals("36")) {
            titleTopbar.setText("虫洞币规则说明");
        } else if (id.equals("38")) {
            titleTopbar.setText("虫洞钻规则说明");
        } else if (id.equals("37")) {
            titleTopbar.setText("奖金规则说明");
        } else if (id.equals("39")) {
            titleTopbar.setText("虫洞卡使用规则说明");
        } else if (id.equals("40")) {
            String title = getIntent().getStringExtra("name");
            urlpath = getIntent().getStringExtra("url");
            String fromType = getIntent().getStringExtra("fromType");
            // The "完成" button is hidden when opened from ParentFragment and shown otherwise;
            // setOnClick then gives it its click handler.
            if ("ParentFragment".equals(fromType)) {
                tvOther.setText("");
                tvOther.setVisibility(View.GONE);
            } else {
                tvOther.setText("完成");
                tvOther.setVisibility(View.VISIBLE);
            }
            titleTopbar.setText(title);
            webview.loadUrl(urlpath);
            //绑定事件
            setOnClick(id);
            return;
        } else if (id.equals("41")) {//家长研修社H5地址

            String token = (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            layoutTop.setVisibility(View.GONE);
            urlpath = UrlConfig.H5_PARENT_UNIVERSITY_HOME + "&token=" + token + "&device=android";
            webview.loadUrl(urlpath);
            return;
        } else if (id.equals("42")) {//家长研修社详情H5地址
            String token = (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            layoutTop.setVisibility(View.GONE);
            // This local id shadows the field, so the field keeps "42" for back handling.
            String id = getIntent().getStringExtra("goods_id");
            urlpath = UrlConfig.getHost() + "parent/university/coursedetail?&token=" + token + "&goods_id=" + id + "&device=android";
            webview.loadUrl(urlpath);
            return;
        } else if (id.equals("43")) {
            String token = (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
            layoutTop.setVisibility(View.GONE);
            urlpath = UrlConfig.getHost() + "parent/university/coursedetail?&token=" + token + "&device=android";
            webview.loadUrl(urlpath);
            return;
        } else if (id.equals("PARENT_UNIVERSITY")) {//家长研修社
            String url = getIntent().getStringExtra("url");
            layoutTop.setVisibility(View.GONE);
            urlpath = setTokenDevice(url);
            webview.loadUrl(urlpath);
            return;
        }
        // Default for ids that only set a title and for any id not matched above.
        urlpath = UrlConfig.getHost() + "special?id=" + id;
        webview.loadUrl(urlpath);
    }

    /**
     * 设置事件
     */
    private void setOnClick(String id) {

        // Only id "40" gets a listener; for other ids tvOther keeps whatever state the layout gave
        // it.
        if (id.equals("40")) {
            tvOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (afterLoginType != null) {
                        switch (afterLoginType) {
                            // This value opens MainActivity with flag "3" and leaves this screen
                            // open. Any other value, or none, opens MainActivity and finishes this
                            // screen.
                            case "SKIP_PAGR_MAIN_THREE":
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                intent.putExtra("flag", "3");
                                startActivity(intent);
                                break;
                            default:
                                startActivityAfterFinishThis(MainActivity.class);
                                break;
                        }
                    } else {
                        startActivityAfterFinishThis(MainActivity.class);
                    }
                }
            });
        }
    }

    /**
     * 拼接token & device
     */
    private String setTokenDevice(String url) {
        // Chooses "&" or "?" by whether the URL already has a query. Example: "a/b" becomes
        // "a/b?token=T&device=android", and "a/b?x=1" becomes "a/b?x=1&token=T&device=android".
        // url must be non-null.
        String rUrl = "";
        if (url.contains("?")) {
            rUrl = url + "&token=" + (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "") + "&device=android";
        } else {
            rUrl = url + "?token=" + (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "") + "&device=android";
        }
        return rUrl;
    }

    /**
     * Learning or game data from the "bundle" extra, set only for id "32" and "游戏互动". It is null
     * for other ids, so status events and child-mode duration events are skipped there.
     */
    private Bundle bundle;

    /***
     * 内部js页面交互H5->android
     */
    public class JsToAndroid {

        @JavascriptInterface
        public void GoWormholeShop() {
            // The base class performs the request. In onMsgReceiver, type 79 is the case that
            // opens WormholeShopActivity with a token.
            reqAroundShopToken();//孩子、家长统一进入
        }

        @JavascriptInterface
        public void GoMyCouponListPage() {//家长进入
            Intent intent = new Intent(getActivity(), MyCouponActivity.class);
            startActivity(intent);
        }

        /**
         * 原生分享
         *
         * @param s_title
         * @param s_url
         * @param s_img
         * @param s_des
         * @param s_type  1 朋友  其他 朋友圈
         */
        @JavascriptInterface
        public void shareWeiXinListener(String s_title, String s_url, String s_img, String s_des, String s_type) {
            LogUtils.e("s_title=" + s_title, "/s_url=" + s_url + "/s_img=" + s_img + "/s_des=" + s_des + "/s_type=" + s_type);
            // s_type "1" shares to WEIXIN; any other value, including null, goes to WEIXIN_CIRCLE.
            if ("1".equals(s_type)) {
                ShareUtils.shareWeb(getActivity(), s_url, s_title, s_des, s_img, R.mipmap.logo, SHARE_MEDIA.WEIXIN);
            } else {
                ShareUtils.shareWeb(getActivity(), s_url, s_title, s_des, s_img, R.mipmap.logo, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        }

        /**
         * 设置要选择的媒体类型，无存储权限时先申请权限
         */
        @JavascriptInterface
        public void openMedia(String type) {
            // mediaType is stored in both branches, so the chooser type is known even while the
            // permission dialog is open. The request asks for storage and camera together, and the
            // answer arrives in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mediaType(type);
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
            } else {
                mediaType(type);
            }

        }

        @JavascriptInterface
        public void closePage(String path, String status, String id, String plan_id, String arrangement_id) {
            // The arguments are not used. WebView history is walked back one step at a time, and
            // the activity finishes only when no earlier page remains.
            mHandler.post(() -> {
                if (webview != null && webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            });
        }

        /**
         * 开始分享
         * 发送给web链接
         */
        @JavascriptInterface
        public void shareMethod(String _type, String title, String url, String shareImg, String describe) {
            LogUtils.e("shareMethod--->分享类型=" + _type, "/url=" + url + "/title=" + title + "/shareImg=" + shareImg + "/describe=" + describe);
            // Same "1" versus everything-else mapping as shareWeiXinListener, with a different
            // argument order.
            if ("1".equals(_type)) {
                ShareUtils.shareWeb(getActivity(), url, title, describe, shareImg, R.mipmap.logo, SHARE_MEDIA.WEIXIN);
            } else {
                ShareUtils.shareWeb(getActivity(), url, title, describe, shareImg, R.mipmap.logo, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        }

        /**
         * 开始分享
         * 启动分享的 PopWindow
         *
         * @param title
         * @param url
         * @param shareImg
         * @param describe
         */
        @JavascriptInterface
        public void sharePopWindow(String title, String url, String shareImg, String describe) {
            LogUtils.e("shareMethod--->", "/url=" + url + "/title=" + title + "/shareImg=" + shareImg + "/describe=" + describe);
            // The fields are stored first and read when the handler opens the popup on the main
            // thread.
            mShareTitle = title;
            mShareUrl = url;
            mShareImg = shareImg;
            mDescribe = describe;
            mHandler.sendEmptyMessage(OPEN_SHARE_POPWINDOW);
        }

        /**
         * 下载图片接口
         *
         * @param _type 1-url 2-base64
         */
        @JavascriptInterface
        public void downLoadImage(String _type, String url) {
            LogUtils.e("downLoadImage--imageType=" + _type, "--/--imageUrl=" + url);
            // An empty type is ignored. Type "1" saves through mHandler so Glide and the loading
            // indicator run on the main thread. Type "2" decodes base64 directly on this bridge
            // thread. Any other type shows a toast.
            if (TextUtils.isEmpty(_type)) return;
            if ("1".equals(_type)) {
                mGetImageUrl = url;
                mHandler.sendEmptyMessage(DOWNLOAD_IMG_URL);
            } else if ("2".equals(_type)) {
                saveBase64ToAlbum(url);
            } else {
                ToastUtil.showToast("图片类型异常");
            }
        }

        @JavascriptInterface
        public void GoAchievementMedal() {
        }

    }


    /**
     * 内部js页面交互
     */
    public class AndroidtoJs_ {
        @JavascriptInterface
        public void back() {
            //返回 判断是家长还是孩子，跳不同的主页
            LogUtils.e("ComWebView--", "share.back()");
            // For "20" and "41", a SOFTWARE_MODE of 2 opens LandMainActivity and 1 opens
            // MainActivity with flag "1". The default is 1 when nothing is stored, and any other
            // value opens nothing and keeps this page.
            if (id.equals("20") || id.equals("41")) {
                int userType = (int) SPUtils.get(Global.mContext, "SOFTWARE_MODE", 1);
                if (userType == 2) {
                    startActivityAfterFinishThis(LandMainActivity.class);
                } else if (userType == 1) {
                    Intent intent = new Intent(Global.mContext, MainActivity.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                    finish();
                }

            } else if (id.equals("27")) {
                // The shop opened for a specific store returns to MainActivity with flag "3".
                Intent intent1 = new Intent(Global.mContext, MainActivity.class);
                intent1.putExtra("flag", "3");
                startActivity(intent1);
                finish();
            } else {//其他页面跳转到主页
                // All other ids return to MainActivity with flag "1" and finish.
                Intent intent2 = new Intent(Global.mContext, MainActivity.class);
                intent2.putExtra("flag", "1");
                startActivity(intent2);
                finish();
            }
        }


    }

    /**
     * 内部js页面交互
     */
    public class AndroidtoJs {
        //绘本专用 ： 关闭页面
        @JavascriptInterface
        public void closePage() {
            // Posted because canGoBack/goBack must run on the UI thread. History is used first,
            // and the activity finishes only at the first page.
            mHandler.post(() -> {
                if (webview != null && webview.canGoBack()) {
                    webview.goBack();
                } else {
                    LogUtils.e("----------->", "closePage");
                    finish();
                }
            });
        }


        //游戏模块相关
        @JavascriptInterface
        public void completeGame() {//完成游戏
            LogUtils.e("x5", "completeGame-->");
            // Status "2" produces event 27 only in SOFTWARE_MODE 2 with a bundle; in other modes
            // it posts 204, the same as the start event.
            sendLearnStatusNotify("2");//用于完成该游戏的统计里程使用。
        }

        //关闭游戏页面
        @JavascriptInterface
        public void closeGamePage() {
            // Finishes without walking history. onDestroy then posts event 29 when the route id is
            // "游戏互动".
            finish();
        }

        //显示提示消息
        @JavascriptInterface
        public void showTips(String message) {
            ToastUtil.showToast(message);
        }

        @JavascriptInterface
        public void showLoading() {
        }

        @JavascriptInterface
        public void hideLoading() {
            // The base class's stopLoading hides the indicator; showLoading above has no body, so
            // pages can hide but not show it.
            stopLoading();
        }

        @JavascriptInterface//分享海报  学习模块
        public void share(String filter_res) {
            Intent intent = new Intent(CommenWebviewActivity.this, SharePosterActivity.class);
            // filter_res is forwarded as course_category_id, with a fromType telling
            // SharePosterActivity which poster to build.
            intent.putExtra("course_category_id", filter_res);
            intent.putExtra("fromType", "course_category_id");
            startActivity(intent);
        }

        @JavascriptInterface//分享学习报告海报
        public void shareHonor(String userId) {
            Intent intent = new Intent(CommenWebviewActivity.this, SharePosterActivity.class);
            // The user id is passed under the "url" key, with fromType "learn_report".
            intent.putExtra("url", userId);
            intent.putExtra("fromType", "learn_report");
            startActivity(intent);
        }

        @JavascriptInterface//跳转：科目等级
        public void skipCourseLeavel(String plan_id) {

            // Exactly three comma-separated parts are required. Example: "7,12,Math" opens a new
            // instance with id "34", course_id "12" and name "Math"; the first part is not used.
            // Any other count shows a toast.
            String arr[] = plan_id.split(",");
            if (arr.length == 3) {
                Intent intent = new Intent(CommenWebviewActivity.this, CommenWebviewActivity.class);
                intent.putExtra("id", "34");
                intent.putExtra("course_id", arr[1]);
                intent.putExtra("name", arr[2]);
                startActivity(intent);

            } else {
                ToastUtil.showToast("学科等级异常!");
            }
        }

        @JavascriptInterface
        public void goLearn() {
            // Stored as a String; the default "0" is taken to mean no plan is open, as the comment
            // below says.
            String currenyPlanGoodssKuId = (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_GOODSSKUID", "0");

            if ("0".equals(currenyPlanGoodssKuId)) {//未开通课程
                Intent intent = new Intent(getActivity(), AllLearnPlanActivity.class);
                intent.putExtra("from", 1);
                startActivity(intent);
            } else {
                // Event 238 is posted before MainActivity opens with flag "3".
                EventBus.getDefault().post(new BaseEvent<>(238));
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("flag", "3");
                startActivity(intent);
            }
            // Both branches finish this screen after starting the next one.
            finish();
        }

        @JavascriptInterface
        public void parentCollegeGoPay(String info) {
            LogUtils.e("x5web", "info:" + info);// goods_id,goods_sku_id,parent_college_type

            // Expects "goods_id,goods_sku_id,parent_college_type". Example: "5,9,2" passes
            // goods_id "5", goods_sku_id "9" and type 2 as an int. Fewer than three parts or a
            // non-numeric third part throws on the bridge thread.
            String arr[] = info.split(",");
            Intent intent = new Intent(CommenWebviewActivity.this, PayActivity.class);
            intent.putExtra("goods_id", arr[0]);
            intent.putExtra("goods_sku_id", arr[1]);
            intent.putExtra("parent_college_type", Integer.parseInt(arr[2]));
            intent.putExtra("from", "pay");
            startActivity(intent);
        }

        @JavascriptInterface
        @SuppressLint("SourceLockedOrientationActivity")
        public void changeActivityOrientation() {
            // 1 is SCREEN_ORIENTATION_PORTRAIT, so portrait switches to landscape full screen. Any
            // other requested value, including unspecified, switches to portrait and clears full
            // screen. Window flags are posted because they must change on the UI thread.
            if (getRequestedOrientation() == 1) {
                //属于横竖屏变化
                LogUtils.e("X5WEB", "changeActivityOrientation");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mHandler.post(() -> {
                    outerActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                });
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mHandler.post(() -> {
                    outerActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                });
            }
        }

        /**
         * 提供外部 Activity 引用
         */
        private CommenWebviewActivity outerActivity() {
            // Lets the posted lambdas reach the activity's window from inside the bridge class.
            return CommenWebviewActivity.this;
        }


    }

    /**
     * 发送事件，统计学习状态 or 游戏状态
     * status 1-开始 2-完成
     */
    private void sendLearnStatusNotify(String status) {
        // Nothing is posted without a bundle. In SOFTWARE_MODE 2, status "1" posts 26 and "2"
        // posts 27 with the bundle, and other statuses post nothing. Every other mode, including
        // the default 0, posts 204 whatever the status.
        LogUtils.e("readbookcontent", "  sendLearnStatusNotify status:" + status);
        if (bundle == null) return;
        int role = (int) SPUtils.get(Global.mContext, "SOFTWARE_MODE", 0);
        if (role == 2) {
            LogUtils.e("readbookcontent", " CHILD");
            if (status.equals("1")) {
                LogUtils.e("readbookcontent", "  sendLearnStatusNotify(1)  LAND_LEARN_START");
                EventBus.getDefault().post(new BaseEvent<>(26, bundle));
            } else if (status.equals("2")) {
                EventBus.getDefault().post(new BaseEvent<>(27, bundle));

            }
        } else {
            EventBus.getDefault().post(new BaseEvent<>(204));
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        // Type 43 calls the page's paySuccess with the int payload. Type 190 does the same except
        // when the code is 5. Type 79 opens the shop with the String token. Each cast assumes the
        // payload type that matches its event type.
        int type = event.getType();
        switch (type) {
            case 43:
                webview.loadUrl("javascript:paySuccess(" + (int) event.getT() + ")");
                break;
            case 190:
                int rep_code = (int) event.getT();
                if (rep_code == 5) {
                    return;
                } else {
                    webview.loadUrl("javascript:paySuccess(" + rep_code + ")");
                }
                break;
            case 79:
                String token = (String) event.getT();
                Intent intent = new Intent(getActivity(), WormholeShopActivity.class);
                intent.putExtra("token", token);
                startActivity(intent);
                break;
        }

    }


    private void saveBase64ToAlbum(String base64Str) {
        // For a data URI such as "data:image/png;base64,AAAA", split on "," takes arr[1], the part
        // after the first comma. Otherwise the whole string is decoded. insertImage adds the
        // bitmap to the shared image store with a fixed title and description.
        if (base64Str.contains("base64,")) {
            String[] arr = base64Str.split(",");
            Bitmap bitmap = ImageToBase64Util.base64ToBitmap(arr[1]);
            MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "虫洞", "虫洞-活动图片");
            ToastUtil.showToast("已保存相册");
        } else {
            String originalUrl = base64Str;
            Bitmap bitmap = ImageToBase64Util.base64ToBitmap(originalUrl);
            MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "虫洞", "虫洞-活动图片");
            ToastUtil.showToast("已保存相册");
        }


    }

    private void saveUrlLocalAlbum() {
        // With no network it returns silently, before the loading indicator is shown.
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            return;
        }
        super.startLoading();
        if (!TextUtils.isEmpty(mGetImageUrl)) {
            // asBitmap makes Glide deliver a Bitmap to the SimpleTarget. On success saveImage
            // stops the loading indicator; on failure onLoadFailed stops it without a toast.
            Glide.with(Global.mContext).load(mGetImageUrl)
                    .asBitmap() //必须
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            ToastUtil.showToast("下载完成");
                            saveImage(resource);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            stopLoading();
                        }
                    });
        } else {
            stopLoading();
            ToastUtil.showToast("无图片资源链接");
        }
    }

    /**
     * The file name carries the current time in milliseconds, for example a name ending
     * "_1700000000000.jpg", so repeated saves do not overwrite each other. If the Pictures
     * directory is missing and cannot be created, nothing is written and no toast appears.
     */
    private void saveImage(Bitmap bitmap) {
        super.stopLoading();
        Long times = System.currentTimeMillis();
        String name = "虫洞图片_" + times + ".jpg";
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        boolean mkdir = true;
        if (!path.exists()) {
            mkdir = path.mkdirs();
        }
        if (mkdir) {
            File file = new File(path, name);
            String imgPath = file.getAbsolutePath();
            OutputStream outputStream;
            try {
                outputStream = new FileOutputStream(file);
                // Full JPEG quality (100); the stream is closed before the media scan so the
                // scanner reads a complete file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.close();
                galleryAddPic(imgPath);
                ToastUtil.showToast("已存入相册");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 通知系统相册刷新
     */
    private void galleryAddPic(String imgPath) {
        // Broadcasting a scan request for the file's Uri lets gallery apps list the new image
        // without a rescan of the whole storage.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(imgPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }


    /**
     * Public setter used by the openMedia bridge method; it only records the type and launches
     * nothing.
     */
    public void mediaType(String _type) {
        LogUtils.d("mediaType.mediaType.", _type);
        this.mediaType = _type;
    }

    // 5.0+ callback
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void sendmUploadCallbackAboveL(ValueCallback<Uri[]> uploadCallbackAboveL, WebChromeClient.FileChooserParams fileChooserParams) {
        // Stores the params so openPhoto can build the chooser with
        // fileChooserParams.createIntent.
        mUploadCallbackAboveL = uploadCallbackAboveL;
        this.fileChooserParams = fileChooserParams;
        openMedia(mediaType);
    }


    // 5.0- callback
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void sendmUploadMessage(ValueCallback<Uri> uploadMessage) {
        mUploadMessage = uploadMessage;
        openMedia(mediaType);
    }

    /**
     * Only "photo" and "video" launch anything; any other value, including empty, opens nothing.
     */
    private void openMedia(String type) {
        if (!TextUtils.isEmpty(type)) {
            if ("photo".equals(type)) {
                openPhoto();
            } else if ("video".equals(type)) {
                openVideo();
            }
        }
    }

    /**
     * Builds a target file Pictures/MyApp/IMG_<millis>.jpg and keeps its Uri in imageUri, so
     * onActivityResult can return it when a camera app reports success without result data.
     */
    @SuppressLint("NewApi")
    private void openPhoto() {
        // Create the storage directory if it does not exist
        File imageStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                , "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        // Create camera captured image file path and name
        File file = new File(
                imageStorageDir + File.separator + "IMG_"
                        + String.valueOf(System.currentTimeMillis())
                        + ".jpg");
        imageUri = Uri.fromFile(file);
        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);

        // One explicit intent per installed camera app, each told to write to imageUri through
        // EXTRA_OUTPUT, so every camera shows as its own option in the chooser.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent i = new Intent(captureIntent);
            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            i.setPackage(packageName);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(i);

        }

        // Create file chooser intent
        Intent chooserIntent = null;
        if (fileChooserParams != null) {
            chooserIntent = fileChooserParams.createIntent();
        } else {
            chooserIntent = new Intent();
            chooserIntent.addCategory(Intent.CATEGORY_OPENABLE);
            chooserIntent.setType("image/*");
            chooserIntent.setAction(Intent.ACTION_PICK);
        }
        // Set multiple selection mode
        chooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        Intent chooser = Intent.createChooser(chooserIntent, "选择照片");
        // Add the camera options.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        // Returns through onActivityResult with FILECHOOSER_RESULTCODE.
        startActivityForResult(chooser, FILECHOOSER_RESULTCODE);


    }

    /**
     * Like openPhoto but for video. Recorders get quality 1 and a 120-second limit and no
     * EXTRA_OUTPUT, so the recorded clip's Uri comes back as the result intent's data. The result
     * uses VIDEO_REQUEST.
     */
    private void openVideo() {
        // Create the storage directory if it does not exist
        File imageStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                , "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }

        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        captureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 120);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent i = new Intent(captureIntent);
            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            i.setPackage(packageName);
            cameraIntents.add(i);

        }

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("video/*");

        Intent chooserIntent = Intent.createChooser(i, "选择视频");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));

        startActivityForResult(chooserIntent, VIDEO_REQUEST);
    }

    /**
     * Camera target from the last openPhoto call, used as the fallback result for photo requests.
     */
    private Uri imageUri;
    /**
     * FILECHOOSER_RESULTCODE and VIDEO_REQUEST tell photo and video results apart in
     * onActivityResult; 104 tags the storage/camera permission request.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    private static final int VIDEO_REQUEST = 2;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Set only through sendmUploadCallbackAboveL and kept between calls, so openPhoto uses the
     * params from the most recent chooser.
     */
    private WebChromeClient.FileChooserParams fileChooserParams;

    /**
     * Photo results for the Uri[] callback only. A null intent means a camera shot, so imageUri is
     * returned. Otherwise ClipData fills the array and a non-null data string then replaces it
     * with one Uri. Example: two gallery picks with no data string give two Uris.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE
                || mUploadCallbackAboveL == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }

        // Cancelling leaves results null, so null is delivered. RESULT_OK with nothing readable
        // delivers imageUri. The callback is cleared in both cases so it is delivered only once.
        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {
            results = resultCode == Activity.RESULT_OK ? new Uri[]{imageUri} : null;
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }
        return;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri result = null;
        // The base class still receives every result before the upload handling.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // Returns when no chooser is waiting, for example when a result arrives after the
            // callback was already delivered.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            if (intent != null && resultCode == Activity.RESULT_OK) {
                result = intent.getData();
            }
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                // result stays null when the intent has no data or the result was not OK, and then
                // the camera target imageUri is delivered.
                if (result == null) {
                    mUploadMessage.onReceiveValue(imageUri);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        } else if (requestCode == VIDEO_REQUEST) {
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            Uri[] results = null;
            if (intent != null && resultCode == Activity.RESULT_OK) {
                result = intent.getData();
            }

            if (mUploadCallbackAboveL != null) {
                // Video with the Uri[] callback delivers the intent data on RESULT_OK and an empty
                // array otherwise. The single-Uri callback gets Uri.EMPTY when not OK.
                if (resultCode == Activity.RESULT_OK) {
                    results = new Uri[]{result};
                    mUploadCallbackAboveL.onReceiveValue(results);
                    mUploadCallbackAboveL = null;
                } else {
                    results = new Uri[]{};
                    mUploadCallbackAboveL.onReceiveValue(results);
                    mUploadCallbackAboveL = null;
                }
            } else if (mUploadMessage != null) {
                if (resultCode == Activity.RESULT_OK) {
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
        // Forwards only the code and results; doNext decides what to do.
        doNext(requestCode, grantResults);
    }

    /**
     * 权限请求返回后，未授权时调用goBack返回并提示用户手动打开权限
     *
     * @param requestCode  权限请求码
     * @param grantResults 可变长度的权限授权结果
     */
    private void doNext(int requestCode, int[] grantResults) {
        // Only the storage/camera request is handled, and only grantResults[0] (storage) is
        // checked. When it was not granted, a toast asks the user to enable the permission and the
        // WebView steps back one page.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) && webview != null) {
                //当前未授权，提示用户手动打开权限
                Toast.makeText(this, "相机权限未打开,请手动打开相机权限", Toast.LENGTH_LONG).show();
                webview.goBack();
            }
        }
    }

    /**
     * Created lazily by openSharePop and set to null by closePop, so each share after a pick
     * rebuilds the popup.
     */
    private CustomPopupWindow mPopupWindow;

    /**
     * 弹出分享的PopWindow
     */
    public void openSharePop() {
        if (null == mPopupWindow) {
            // Width is five sixths of the screen with integer division done first. Example: 1080 /
            // 6 * 5 = 900 pixels.
            mPopupWindow = new CustomPopupWindow.Builder()
                    .setContext(getActivity())
                    .setContentView(R.layout.pop_share_wechat)
                    .setwidth((ScreenUtils.getScreenWidth() / 6 * 5))
                    .setheight(WindowManager.LayoutParams.WRAP_CONTENT)
                    .setFouse(true)
                    .setOutSideCancel(true)
                    .setAnimationStyle(R.style.popup_anim_style)
                    .builder();
            mPopupWindow.getItemView(R.id.share_wx_friend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the popup before sharing; closePop also drops the instance, so the
                    // next openSharePop builds a new one.
                    closePop();
                    //微信好友
                    ShareUtils.shareWeb(getActivity(), mShareUrl, mShareTitle, mDescribe, mShareImg, R.mipmap.logo, SHARE_MEDIA.WEIXIN);
                }
            });

            mPopupWindow.getItemView(R.id.share_wx_circle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePop();
                    //朋友圈
                    ShareUtils.shareWeb(getActivity(), mShareUrl, mShareTitle, mDescribe, mShareImg, R.mipmap.logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            });

            // Restores full window alpha on dismissal, undoing the 0.7 dim applied just before the
            // popup is shown.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
                }
            });

        }
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        // Centred over the decor view; the listeners read the mShare* fields when tapped, not when
        // the popup is built.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void closePop() {
        if (null != mPopupWindow) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }


    @Override
    public void onBackPressed() {
        // Back is ignored in landscape, so game pages leave through closePage, closeGamePage or
        // changeActivityOrientation.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            return;
        }

        // WebView history comes first; leaving the screen only starts once no earlier page
        // remains.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            // Same home-screen rules as the share bridge's back(), using SOFTWARE_MODE with a
            // default of 1.
            if (id.equals("20") || id.equals("41")) {
                int userType = (int) SPUtils.get(Global.mContext, "SOFTWARE_MODE", 1);
                if (userType == 2) {
                    startActivityAfterFinishThis(LandMainActivity.class);
                } else if (userType == 1) {
                    Intent intent = new Intent(Global.mContext, MainActivity.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                    finish();
                }

            } else {
                // Other ids return to the home screen they came from, based on pageFrom, or simply
                // finish.
                if ("PAGE_SPLASH".equals(pageFrom)) {
                    startActivityAfterFinishThis(MainActivity.class);
                } else if ("PAGE_LAND_HOME".equals(pageFrom)) {
                    startActivityAfterFinishThis(LandMainActivity.class);
                } else {
                    finish();
                }
            }
            // Any exception from the base back handling is caught and ignored.
            try {

                super.onBackPressed();
            } catch (Exception ex) {

            }

        }

    }


    @Override
    protected void onDestroy() {

        // Leaving a game screen posts event 29, after any completion event sent earlier through
        // completeGame.
        if ("游戏互动".equals(id)) {//如果是游戏，则为结束游戏。
            EventBus.getDefault().post(new BaseEvent<>(29));
        }
        // Destroyed here and set to null; posted lambdas and other callbacks check for null before
        // using it.
        if (webview != null) {
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }


    @OnClick({R.id.iv_login_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_back:
                // The back icon walks WebView history first, then follows only the pageFrom rules.
                // It has no landscape check and no special case for "20" or "41".
                if (webview != null && webview.canGoBack()) {
                    webview.goBack();
                } else {
                    if ("PAGE_SPLASH".equals(pageFrom)) {
                        startActivityAfterFinishThis(MainActivity.class);
                    } else if ("PAGE_LAND_HOME".equals(pageFrom)) {
                        startActivityAfterFinishThis(LandMainActivity.class);
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.iv_share:
                // The share icon is bound but has no action.
                break;
        }
    }

    //隐藏状态栏并横屏
    @SuppressLint("SourceLockedOrientationActivity")
    private void setActivityOrientation() {
        //全屏
        StatusBarUtils.setTranslucentStatus(this);
        // Switches only from an explicit portrait request; an unspecified orientation is left as
        // it is.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    }

    /**
     * 游戏时长 计时刷新...
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The shared timer runs only while a course page ("32") or game page is in the foreground.
        if ("32".equals(id) || "游戏互动".equals(id)) {
            TimeCountHelper.getInstance().startCount();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if ("32".equals(id) || "游戏互动".equals(id)) {
            // The value from stopCount is divided by 1000 before being stored as duration (95000
            // becomes 95) and sent as event 28 in mode 2, which also needs the bundle. Mode 1
            // sends the undivided value as event 172.
            long targetTime = TimeCountHelper.getInstance().stopCount();
            int categoryType = (int) SPUtils.get(Global.mContext, "SOFTWARE_MODE", 0);
            if (categoryType == 2) {
                if (bundle == null) return;
                bundle.putLong("duration", targetTime / 1000);
                EventBus.getDefault().post(new BaseEvent<>(28, bundle));
            } else if (categoryType == 1) {
                EventBus.getDefault().post(new BaseEvent<>(172, targetTime));
            }

        }
    }

}
