/*
 * Drives the phone-login screen: code request, login, WeChat login and WeChat bind, each sent
 * through LoginModel and answered on the main thread. Login, WeChat login and bind share one
 * pattern. Each logs the parameter names and starts loading. On an answer or an error it logs,
 * stops loading, and then either passes the bean to the view or toasts the message ExceptionHandle
 * derives. The code request shows no loading and reports only failures, by toast.
 */
package com.belriza.chongdong.view.login.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.login.bean.WeChatLoginBean;
import com.belriza.chongdong.view.login.impl.ILoginView;
import com.belriza.chongdong.view.login.model.LoginModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoginPresenter extends BasePresenter<ILoginView> {

  private LoginModel loginModel;
  /**
   * Set once in the constructor and called from every observer; nothing here clears it when the
   * screen goes away.
   */
  private ILoginView loginView;

  public LoginPresenter(ILoginView loginView) {
    this.loginView = loginView;
    loginModel = new LoginModel();
  }

  public void reqPhoneCode(Map<String, String> body) {
    loginModel
        .reqPhoneCode(body)
        .subscribe(
            new Observer<BaseBean>() {
              // Disposables are dropped in every observer here, so this class cancels no request.
              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(BaseBean resultBean) {
                loginView.reqPhoneCode(resultBean);
              }

              @Override
              public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
              }

              @Override
              public void onComplete() {}
            });
  }

  public void reqLogin(Map<String, String> body) {
    // only parameter names are logged, the values are credentials
    LogUtils.e("登录请求参数-<", body.keySet().toString() + ">");
    // Loading starts before subscribing; both onNext and onError stop it, so either an answer or a
    // failure takes it down.
    loginView.startLoading();
    loginModel
        .reqLogin(body)
        .subscribe(
            new Observer<LoginBean>() {
              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(LoginBean resultBean) {
                // Only the answer's getMsg text is logged, not its data.
                LogUtils.e("登录请求-onNext->getMsg-", resultBean.getMsg());
                loginView.stopLoading();
                // The bean goes to the view whatever its status, so the view decides whether login
                // succeeded.
                loginView.reqLogin(resultBean);
              }

              @Override
              public void onError(Throwable e) {
                // Logs the raw throwable message, while the toast below shows the ExceptionHandle
                // message.
                LogUtils.e("登录请求-onError->getMessage-", e.getMessage());
                loginView.stopLoading();
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
              }

              @Override
              public void onComplete() {}
            });
  }

  public void reqWeChatLogin(Map<String, String> body) {
    // As in reqLogin, only the key names are logged.
    LogUtils.e("微信登录请求参数-<", body.keySet().toString() + ">");
    loginView.startLoading();
    loginModel
        .reqWeChatLogin(body)
        .subscribe(
            new Observer<LoginBean>() {
              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(LoginBean resultBean) {
                LogUtils.e("微信登录请求-onNext->getMsg-", resultBean.getMsg());
                loginView.stopLoading();
                // The WeChat login answer is a LoginBean, handed over as is.
                loginView.reqWeChatLogin(resultBean);
              }

              @Override
              public void onError(Throwable e) {
                LogUtils.e("微信登录请求-onError->getMessage-", e.getMessage());
                loginView.stopLoading();
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
              }

              @Override
              public void onComplete() {}
            });
  }

  public void reqWeChatBind(Map<String, String> body) {
    // Again only the keys are logged; the values stay out of the log.
    LogUtils.e("绑定微信请求参数-<", body.keySet().toString() + ">");
    loginView.startLoading();
    loginModel
        .reqWeChatBind(body)
        .subscribe(
            new Observer<WeChatLoginBean>() {
              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(WeChatLoginBean resultBean) {
                LogUtils.e("绑定微信请求-onNext->getMsg-", resultBean.getMsg());
                loginView.stopLoading();
                // Bind answers with a WeChatLoginBean, passed whole to the view.
                loginView.reqWeChatBind(resultBean);
              }

              @Override
              public void onError(Throwable e) {
                LogUtils.e("绑定微信请求-onError->getMessage-", e.getMessage());
                loginView.stopLoading();
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
              }

              @Override
              public void onComplete() {}
            });
  }
}
