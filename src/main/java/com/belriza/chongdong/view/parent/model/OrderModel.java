/*
 * Lists the user's orders and acts on them with reminder and order-operation requests. Each method
 * hands the caller's map to the service unchanged, subscribes on the IO scheduler and observes on
 * the Android main thread. reqRemind and reqOrderOperation call the same service methods as
 * OrderDetailModel, so list and detail screens send identical requests for the same map.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.OrderBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OrderModel {

    //    我的订单
    public Observable<OrderBean> reqMyOrder(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqMyOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    催单提醒
    public Observable<BaseBean> reqRemind(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqRemind(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    订单操作
    public Observable<BaseBean> reqOrderOperation(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqOrderOperation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
