/*
 * Wraps the five service calls behind the phone-login screen: verification code, login, WeChat
 * login, WeChat bind and WeChat login info. Each runs on the io scheduler and is observed on the
 * Android main thread. The class holds no state, so one instance can issue any number of requests.
 */
package com.belriza.chongdong.view.login.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.login.bean.WeChatLoginBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LoginModel {

  public LoginModel() {}

  public Observable<BaseBean> reqPhoneCode(Map<String, String> params) {
    return RetrofitHelper.getInstance()
        .getService()
        .reqPhoneCode(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<LoginBean> reqLogin(Map<String, String> params) {
    return RetrofitHelper.getInstance()
        .getService()
        .reqLogin(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<LoginBean> reqWeChatLogin(Map<String, String> params) {
    return RetrofitHelper.getInstance()
        .getService()
        .reqWeChatLogin(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * The bind and info calls both yield a WeChatLoginBean, while WeChat login yields a LoginBean,
   * like password login.
   */
  public Observable<WeChatLoginBean> reqWeChatBind(Map<String, String> params) {
    return RetrofitHelper.getInstance()
        .getService()
        .reqWeChatBind(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Same scheduling as the others; the params map goes to getWeChatLoginInfo as given.
   */
  public Observable<WeChatLoginBean> getWeChatLoginInfo(Map<String, String> params) {
    return RetrofitHelper.getInstance()
        .getService()
        .getWeChatLoginInfo(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
