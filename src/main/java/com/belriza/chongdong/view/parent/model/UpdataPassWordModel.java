/*
 * Wraps two service calls, both returning BaseBean, as Observables that run on the io scheduler
 * and deliver on the Android main thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.net.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class UpdataPassWordModel {

    /**
     * Only a BaseBean comes back, so callers read success or failure from it and get no other
     * payload.
     */
    public Observable<BaseBean> reqUpdataPassWord(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService()
                .reqUpdataPassWord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Independent of reqUpdataPassWord; a caller chooses which to send first, and nothing here
     * enforces an order.
     */
    public Observable<BaseBean> reqPhoneCode(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService()
                .reqPhoneCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
