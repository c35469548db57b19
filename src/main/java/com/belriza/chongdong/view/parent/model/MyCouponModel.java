/*
 * Loads the user's coupons: the public reqMyCoupon delegates to the service's reqMyCoupons with
 * the map unchanged. It runs on the IO scheduler and emits a MyCouponBean on the Android main
 * thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.MyCouponBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyCouponModel {
    //    获取我的优惠券
    public Observable<MyCouponBean> reqMyCoupon(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqMyCoupons(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
