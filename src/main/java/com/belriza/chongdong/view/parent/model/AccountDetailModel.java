/*
 * Wraps three account-detail service calls (coins, diamonds, award) as RxJava Observables for the
 * caller to subscribe to. Every method hands the caller's parameter map unchanged to the matching
 * method on the service from RetrofitHelper.getInstance(). It runs the upstream work on the IO
 * scheduler and delivers results on the Android main thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.AwardDetailBean;
import com.belriza.chongdong.view.parent.CoinsDetailBean;
import com.belriza.chongdong.view.parent.DiamondsDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Keeps no fields, so calls do not depend on each other or on the order they are made in.
 */
public class AccountDetailModel {

    //    金币明细
    public Observable<CoinsDetailBean> reqCoinsDetail(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqCoinsDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    钻石明细
    public Observable<DiamondsDetailBean> reqDiamondsDetail(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqDiamondsDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    奖励明细
    public Observable<AwardDetailBean> reqAwardDetail(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqAwardDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
