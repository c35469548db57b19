/*
 * Wraps the three service calls the email-login screen needs, each subscribed on the io scheduler
 * and observed on the Android main thread. The params maps go to the service untouched; the caller
 * builds them.
 */
package com.belriza.chongdong.view.login.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.login.bean.LoginBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class EmailLoginModel {

  public Observable<BaseBean> reqPhoneCode(Map<String, String> params) {
    return RetrofitHelper.getInstance()
        .getService()
        .reqPhoneCode(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<BaseBean> reqUpdatePassWord(Map<String, String> params) {
    // Delegates to the service's reqUpdataPassWord, whose name differs from this wrapper's.
    return RetrofitHelper.getInstance()
        .getService()
        .reqUpdataPassWord(params)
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
}
