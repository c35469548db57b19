/*
 * Shows the same signed store page inside a fragment, cached in a static field so callers can
 * reuse one instance. initData reads the saved phone number and user ID, builds and signs the
 * query string with forms fixed at 3, and loads it. initView registers only the 'webpage' bridge,
 * which shows toasts. The presenter is created but not called from here.
 */
package com.belriza.chongdong.view.parentcollege.fragment;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.Md5Utils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parentcollege.impl.IParentCollegeView;
import com.belriza.chongdong.view.parentcollege.presenter.ParentCollegePresenter;
import com.tencent.smtt.sdk.WebView;

public class ParentCollegeFragment extends BaseFragment<IParentCollegeView, ParentCollegePresenter> implements IParentCollegeView{

    @BindView(R.id.webview)
    WebView webview;
    /**
     * Set by each newInstance call; while it is non-null, getInstance returns it instead of
     * building another fragment.
     */
    public static ParentCollegeFragment fragment;
    private ParentCollegePresenter shoppingpresenter;
    public ParentCollegeFragment() {

    }

    /**
     * Always builds a new fragment with an empty argument bundle and overwrites the cached one, so
     * later getInstance calls return this new fragment.
     */
    public static ParentCollegeFragment newInstance() {
        Bundle args = new Bundle();
        fragment = new ParentCollegeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ParentCollegeFragment getInstance(){
        if(fragment!=null){
            return fragment;
        }
        return newInstance();
    }

    @Override
    public ParentCollegePresenter initPresenter() {
        shoppingpresenter = new ParentCollegePresenter(this);
        return shoppingpresenter;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.white);
        webview.addJavascriptInterface(new AndroidtoJs(), "webpage");
    }


    @Override
    protected void initData() {
        String mPhone = (String) SPUtils.get(Global.mContext, "MOBILE", "");
        // Missing values fall back to an empty phone and ID 0. For example, ID 7 puts
        // app_user_id=7 both in the query and in the string hashed for sign_c.
        int mID = (int) SPUtils.get(Global.mContext, "ID", 0);
        //签名：参数串拼接盐值的MD5后，再整体取MD5
        String url = "https://shop.example/appshop/index/index/?phone="+mPhone+"&app_user_id="+mID+"&forms="+3+
                "&sign_c="+Md5Utils.md5Decode32("phone="+mPhone+"&app_user_id="+mID+"&forms="+3+"&sign="+Md5Utils.md5Decode32("YOUR_SIGN_SALT"));
        LogUtils.e("家长研修社 url--->",url);
        webview.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopping;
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
