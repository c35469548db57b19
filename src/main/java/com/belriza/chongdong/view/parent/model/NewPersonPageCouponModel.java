/*
 * Loads the course coupons for the new-user page: the public reqNewPersonPageCoupon calls the
 * service's reqNewPersonPageCoupons with the caller's map. It runs on the IO scheduler and emits a
 * NewPersonPageCouponBean on the Android main thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.NewPersonPageCouponBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class NewPersonPageCouponModel {
    //    新人专享下的课程优惠券
    public Observable<NewPersonPageCouponBean> reqNewPersonPageCoupon(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqNewPersonPageCoupons(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
