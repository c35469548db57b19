/*
 * Fetches coupon choices through the service's reqChoiceCoupon, passing the caller's map as is.
 * The Observable does its work on the IO scheduler and emits the ChoiceCouponBean on the Android
 * main thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.ChoiceCouponBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ChoiceCouponModel {
    public Observable<ChoiceCouponBean> reqChoiceCoupon(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqChoiceCoupon(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
