/*
 * Wraps the password-login and the WeChat login and bind service calls, the same ones LoginModel
 * uses, without the code and info requests. Each runs on the io scheduler and reports on the
 * Android main thread.
 */
package com.belriza.chongdong.view.login.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.login.bean.WeChatLoginBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PwdLoginModel {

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
   * Answers with a WeChatLoginBean, not the LoginBean the two login calls return.
   */
  public Observable<WeChatLoginBean> reqWeChatBind(Map<String, String> params) {
    return RetrofitHelper.getInstance()
        .getService()
        .reqWeChatBind(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
