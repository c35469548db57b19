/*
 * Wraps two payment-related service calls as Observables that run on the io scheduler and emit on
 * the Android main thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.parent.ReChargeBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class TopUpModel {
    /**
     * The request map is forwarded unchanged, and the call happens only on subscription.
     */
    public Observable<ReChargeBean> reqReCharge(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService()
                .reqReCharge(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This calls the same service method as PayModel.reqMakeOrder, so both return a MakeOrderBean
     * built from whatever map the caller supplies.
     */
    public Observable<MakeOrderBean> reqMakeOrder(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService()
                .reqMakeOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
