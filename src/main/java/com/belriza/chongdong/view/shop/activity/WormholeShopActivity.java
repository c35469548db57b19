/*
 * Shows a shop web page in a ProgressWebView. initView styles the status bar, sets up the WebView
 * and registers two JavaScript bridge objects. initData then builds the page URL from a token
 * passed in the launching Intent and loads it. A page can close the activity through either
 * bridge, and the back key steps through the WebView history before leaving the screen.
 */
package com.belriza.chongdong.view.shop.activity;

import android.util.Log;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.net.UrlConfig;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.shop.impl.IShoppingView;
import com.belriza.chongdong.view.shop.presenter.Shoppingpresenter;
import com.belriza.chongdong.weight.ProgressWebView;

public class WormholeShopActivity extends BaseDataActivity<IShoppingView, Shoppingpresenter> implements IShoppingView {
    @BindView(R.id.webview)
    ProgressWebView webview;
    private Shoppingpresenter shoppingpresenter;

    @Override
    public Shoppingpresenter initPresenter() {
        shoppingpresenter = new Shoppingpresenter(this);
        return shoppingpresenter;
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.white);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置JS可以直接打开窗口，如window.open()
        // Both bridges expose back(), so a page can call window.webpage.back() or
        // window.share.back() to close the activity. Only the webpage bridge also offers showTips.
        webview.addJavascriptInterface(new AndroidtoJs(), "webpage");//设置js交互接口
        webview.addJavascriptInterface(new JStoAndroid(), "share");
    }

    @Override
    public void initData() {
        String token = getIntent().getStringExtra("token");
        // If the Intent has no "token" extra, getStringExtra returns null and the URL ends in
        // ?token=null.
        String url = UrlConfig.getAroundShopTokenUrl() + "?token=" + token;
        webview.loadUrl(url);
    }

    public class JStoAndroid {

        @JavascriptInterface

        public void back() {
            Log.e("sxcdscrf", " back()");
            finish();
        }

    }


    // js调用java
    public class AndroidtoJs {
        @JavascriptInterface
        public void showTips(String str) {
            ToastUtil.showToast(str);
        }

        @JavascriptInterface
        public void back() {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Back presses stay inside the web page while it has history. The activity's own back
        // handling runs only when the WebView cannot go back.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_wormhole_shop;
    }
}
