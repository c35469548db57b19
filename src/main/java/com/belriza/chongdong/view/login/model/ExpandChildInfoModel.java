/*
 * Wraps the single child-info service call: it sends params unchanged, runs the call on the io
 * scheduler and delivers the ExpandChildBean on the Android main thread for
 * ExpandChildInfoPresenter.
 */
package com.belriza.chongdong.view.login.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.login.bean.ExpandChildBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ExpandChildInfoModel {

  public Observable<ExpandChildBean> reqExpandChildInfo(Map<String, String> params) {
    return RetrofitHelper.getInstance()
        .getService()
        .reqExpandChildInfo(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
