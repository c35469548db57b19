/*
 * Builds the requests for loading interest tags and for binding the chosen ones. Each returned
 * Observable runs its call on the io scheduler once subscribed and delivers results on the Android
 * main thread, so observers may touch views.
 */
package com.belriza.chongdong.view.login.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.login.bean.BabyInterstTagListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class BabyInterestTagModel {

  /** 请求宝宝兴趣标签数据 */
  public Observable<Result<BabyInterstTagListBean>> reqBabyInterstTagList() {
    return RetrofitHelper.getInstance()
        .getService()
        .reqBabyInterstTagList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /** 请求绑定宝宝兴趣标签 */
  public Observable<Result<Object>> reqBindBabyInterestTag(Map<String, Object> body) {
    // body is passed to the service as given.
    return RetrofitHelper.getInstance()
        .getService()
        .reqBindBabyInterestTag(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
