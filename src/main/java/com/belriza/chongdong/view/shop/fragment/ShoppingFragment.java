/*
 * Hosts the campus shop page in a WebView inside a fragment. initView styles the status bar and
 * registers a JavaScript bridge. initData clears stored cookies and then requests a shop token,
 * sending values read through SPUtils. On a successful reply the token is appended to the shop URL
 * and the page is loaded; failures are shown as toasts. A static field keeps the last created
 * instance so that callers can reuse it through getInstance.
 */
package com.belriza.chongdong.view.shop.fragment;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.net.UrlConfig;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.shop.bean.AroundShopTokenBean;
import com.belriza.chongdong.view.shop.impl.IShoppingView;
import com.belriza.chongdong.view.shop.presenter.Shoppingpresenter;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingFragment extends BaseFragment<IShoppingView, Shoppingpresenter> implements IShoppingView {
    @BindView(R.id.webview)
    WebView webview;
    private Shoppingpresenter shoppingpresenter;
    /**
     * Every newInstance call writes this field, so it refers to the most recently created
     * fragment.
     */
    public static ShoppingFragment fragment;

    public static ShoppingFragment newInstance() {
        Bundle args = new Bundle();
        fragment = new ShoppingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the stored fragment when there is one; otherwise newInstance creates a fragment and
     * stores it.
     */
    public static ShoppingFragment getInstance() {
        if (fragment != null) {
            return fragment;
        } else {
            return newInstance();
        }
    }


    @Override
    public Shoppingpresenter initPresenter() {
        shoppingpresenter = new Shoppingpresenter(this);
        return shoppingpresenter;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.white);
        // Only showTips is exposed here, as window.webpage.showTips(text), which shows the text as
        // a toast.
        webview.addJavascriptInterface(new AndroidtoJs(), "webpage");//设置js交互接口

    }

    @Override
    protected void initData() {
        // Cookies are cleared first so that the page loaded later in onNext starts without cookies
        // kept from earlier sessions. The token request itself runs asynchronously.
        removeAllCookie();//销毁掉缓存cookie
        reqAroundShopToken();
    }


    /*
     *销毁掉缓存cookie
     * */
    private void removeAllCookie() {
        // createInstance is called before CookieManager is used. Cookie acceptance is switched on
        // so that the page loaded afterwards can still set new cookies.
        CookieSyncManager.createInstance(Global.mContext);
        // 获取CookieManager实例
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // 移除
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    public void reqAroundShopToken() {
        // If the preferences are missing, mobile falls back to an empty string and the school code
        // and name fall back to "0". These values are sent as they are.
        String mobile = (String) SPUtils.get(Global.mContext, "MOBILE", "");
        String school_id = (String) SPUtils.get(Global.mContext, "ORGANIZATION_CODE", "0");
        String school_name = (String) SPUtils.get(Global.mContext, "ORGANIZATION_NAME", "0");
        Map<String, Object> map = new HashMap<>();
        map.put("account", mobile);
        map.put("password", "YOUR_SHOP_PASSWORD");
        map.put("school_id", school_id);
        map.put("school_name", school_name);
        map.put("group_id", "19");
        // The request runs on the io scheduler and the reply is observed on the Android main
        // thread, so loadUrl and the toasts run on the UI thread.
        RetrofitHelper.getInstance().getAroundShopToken().reqAroundShopToken("saas/auth", map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AroundShopTokenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AroundShopTokenBean bean) {
                        // Only code 200 loads the page. For example, a reply with code 401 shows
                        // the server's message as a toast instead.
                        if (bean != null && bean.getCode() == 200) {
                            String token = bean.getData().getToken();
                            String url = UrlConfig.getAroundShopTokenUrl() + "?token=" + token;
                            LogUtils.e("校园商店 url--->", UrlConfig.getAroundShopTokenUrl());
                            webview.loadUrl(url);
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing error shows one fixed retry message, without
                        // the underlying cause.
                        ToastUtil.showToast("请检查网络重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    // js调用java
    public class AndroidtoJs {
        @JavascriptInterface
        public void showTips(String str) {
            ToastUtil.showToast(str);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        int code = (int) event.getT();
        String type = event.getType() + "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopping;
    }

}
