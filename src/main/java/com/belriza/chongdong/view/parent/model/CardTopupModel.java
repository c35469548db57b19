/*
 * Sends a card top-up request built from the caller's parameter map and returns the reply as a
 * BaseBean Observable. The request is subscribed on the IO scheduler and results are delivered on
 * the Android main thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.net.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CardTopupModel {
    public Observable<BaseBean> reqCardTopup(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqCardTopup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
