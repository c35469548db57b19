/*
 * Loads the earnings detail by passing the caller's parameter map to the service's reqMoneyDetail.
 * The request runs on the IO scheduler and the MoneyDetailBean is delivered on the Android main
 * thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.MoneyDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MoneyDetailModel {
    //    获取我的收益明细
    public Observable<MoneyDetailBean> reqMoneyDetail(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqMoneyDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
