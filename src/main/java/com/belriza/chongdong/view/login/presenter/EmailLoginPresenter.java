/*
 * Drives the email-login screen through EmailLoginModel: sending a code, updating the password and
 * logging in. Callbacks run on the main thread, so they call the view and ToastUtil directly. Only
 * login shows loading: the presenter starts it before subscribing and stops it in both onNext and
 * onError.
 */
package com.belriza.chongdong.view.login.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.login.impl.IEmailLoginView;
import com.belriza.chongdong.view.login.model.EmailLoginModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class EmailLoginPresenter extends BasePresenter<IEmailLoginView> {

  /**
   * Created in the constructor; one model serves all three requests.
   */
  private EmailLoginModel iModel;
  private IEmailLoginView iView;

  public EmailLoginPresenter(IEmailLoginView iView) {
    this.iView = iView;
    iModel = new EmailLoginModel();
  }

  /**
   * No loading is shown; on failure only a toast appears, and the view gets no callback.
   */
  public void reqPhoneCode(Map<String, String> body) {
    iModel
        .reqPhoneCode(body)
        .subscribe(
            new Observer<BaseBean>() {
              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(BaseBean value) {
                iView.reqPhoneCode(value);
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
    // Started before subscribing, so the indicator is up before any answer can arrive.
    iView.startLoading();
    iModel
        .reqLogin(body)
        .subscribe(
            new Observer<LoginBean>() {
              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(LoginBean resultBean) {
                // Loading stops before the view handles the answer.
                iView.stopLoading();
                iView.reqLogin(resultBean);
              }

              @Override
              public void onError(Throwable e) {
                iView.stopLoading();
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
              }

              @Override
              public void onComplete() {}
            });
  }

  public void reqUpdatePassWord(Map<String, String> body) {
    iModel
        .reqUpdatePassWord(body)
        .subscribe(
            new Observer<BaseBean>() {
              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(BaseBean value) {
                iView.reqUpdatePassWord(value);
              }

              @Override
              public void onError(Throwable e) {
                // After the toast the view gets null, so reqUpdatePassWord must handle a null
                // bean; that null is how the view learns the request failed.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                iView.reqUpdatePassWord(null);
              }

              @Override
              public void onComplete() {}
            });
  }
}
