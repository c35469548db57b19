/*
 * Drives the password-login screen: each public method shows the view's loading state, then
 * subscribes to the matching request from its own PwdLoginModel. On the first result or an error,
 * it stops loading. A result goes back through the view method of the same name, while an error
 * becomes a toast whose text comes from ExceptionHandle. The Disposable given to onSubscribe is
 * not stored.
 */
package com.belriza.chongdong.view.login.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.login.bean.WeChatLoginBean;
import com.belriza.chongdong.view.login.impl.IPwdLoginView;
import com.belriza.chongdong.view.login.model.PwdLoginModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 密码登录-presenter
 */
public class PwdLoginPresenter extends BasePresenter<IPwdLoginView> {

    /**
     * The view from the constructor is used by every request method and callback, so it must not
     * be null.
     */
    private IPwdLoginView pwdLoginView;
    private PwdLoginModel pwdLoginModel;

    public PwdLoginPresenter(IPwdLoginView pwdLoginView) {
        this.pwdLoginView = pwdLoginView;
        // Each presenter makes one model, and all three requests go through that same instance.
        pwdLoginModel = new PwdLoginModel();
    }

    /**
     * 请求-登录
     */
    public void reqLogin(Map<String, String> map) {
        // Loading starts before subscribing, and both onNext and onError stop it, so the indicator
        // clears whether the request yields a bean or fails.
        pwdLoginView.startLoading();
        pwdLoginModel.reqLogin(map)
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        // Loading is stopped before the bean is handed on, so the view handles the
                        // result with the indicator already cleared.
                        pwdLoginView.stopLoading();
                        pwdLoginView.reqLogin(loginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        pwdLoginView.stopLoading();
                        // The view has no error callback, so a failure reaches the user only as
                        // this toast built from the handled exception's message field.
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 请求-微信登录
     */
    public void reqWeChatLogin(Map<String, String> map) {
        // map.toString() runs before startLoading, so a null map throws here before any loading
        // state is shown.
        LogUtils.e("微信登录请求参数-<", map.toString() + ">");
        pwdLoginView.startLoading();
        pwdLoginModel.reqWeChatLogin(map)
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        LogUtils.e("微信登录请求-onNext->getMsg-", loginBean.getMsg());
                        pwdLoginView.stopLoading();
                        // WeChat login also yields a LoginBean but goes to a separate view method,
                        // which lets the screen tell which login path succeeded.
                        pwdLoginView.reqWeChatLogin(loginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("微信登录请求-onError->getMessage-", e.getMessage());
                        pwdLoginView.stopLoading();
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 请求-绑定微信
     */
    public void reqWeChatBind(Map<String, String> map) {
        LogUtils.e("绑定微信请求参数-<", map.toString() + ">");
        pwdLoginView.startLoading();
        // Binding uses a different response type, WeChatLoginBean, which is passed to the view's
        // reqWeChatBind.
        pwdLoginModel.reqWeChatBind(map)
                .subscribe(new Observer<WeChatLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WeChatLoginBean weChatLoginBean) {
                        LogUtils.e("绑定微信请求-onNext->getMsg-", weChatLoginBean.getMsg());
                        pwdLoginView.stopLoading();
                        pwdLoginView.reqWeChatBind(weChatLoginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("绑定微信请求-onError->getMessage-", e.getMessage());
                        pwdLoginView.stopLoading();
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
