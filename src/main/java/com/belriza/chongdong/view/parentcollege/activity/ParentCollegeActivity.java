/*
 * Loads a signed store page into a WebView and lets the page call back into the app. initData
 * reads the saved phone number and user ID, builds a query string with forms fixed at 3, signs it
 * and loads the URL. initView registers two JavaScript bridges: 'webpage' shows toasts and 'share'
 * goes back. The presenter made in initPresenter is not called from this class.
 */
package com.belriza.chongdong.view.parentcollege.activity;

import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.Md5Utils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parentcollege.impl.IParentCollegeView;
import com.belriza.chongdong.view.parentcollege.presenter.ParentCollegePresenter;
import com.tencent.smtt.sdk.WebView;

public class ParentCollegeActivity extends BaseDataActivity<IParentCollegeView, ParentCollegePresenter> implements IParentCollegeView {

    @BindView(R.id.webview)
    WebView webview;
    /**
     * Same object that initPresenter returns; this class keeps it but does not read it again.
     */
    private ParentCollegePresenter shoppingpresenter;


    @Override
    public ParentCollegePresenter initPresenter() {
        shoppingpresenter = new ParentCollegePresenter(this);
        return shoppingpresenter;
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.white);
        webview.addJavascriptInterface(new AndroidtoJs(), "webpage");
        webview.addJavascriptInterface(new JStoAndroid() ,"share");
    }

    /**
     * Bridge methods are invoked off the UI thread, so back() posts its work with runOnUiThread
     * before touching the WebView or the activity.
     */
    public class JStoAndroid {

        @JavascriptInterface
        public void back() {
            runOnUiThread(() -> {
                // Steps back through the page history while any exists, and closes the activity
                // only once it is at the first page.
                if (webview!=null&&webview.canGoBack()) {
                    webview.goBack();
                }else {
                    finish();
                }
            });
        }
    }

    @Override
    public void initData() {
        String mPhone = (String) SPUtils.get(Global.mContext, "MOBILE", "");
        // When nothing was saved, the defaults give an empty phone and ID 0, and the URL is still
        // built. Example: ID 7 gives the string phone=<phone>&app_user_id=7&forms=3&sign=<MD5 of
        // salt>, and the MD5 of that string becomes sign_c.
        int mID = (int) SPUtils.get(Global.mContext, "ID", 0);
        //签名：参数串拼接盐值的MD5后，再整体取MD5
        String url = "https://shop.example/appshop/index/index/?phone="+mPhone+"&app_user_id="+mID+"&forms="+3+
                "&sign_c="+Md5Utils.md5Decode32("phone="+mPhone+"&app_user_id="+mID+"&forms="+3+"&sign="+Md5Utils.md5Decode32("YOUR_SIGN_SALT"));
        LogUtils.e("校园商店 url--->",url);
        webview.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parent_college;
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
    }
}
