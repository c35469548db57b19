/*
 * Wraps one service call that returns a BaseBean, running it on the io scheduler and delivering
 * the response on the Android main thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.net.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SetPayPwdModel {

    /**
     * The map is forwarded unchanged, and nothing is sent before a subscription.
     */
    public Observable<BaseBean> reqPayPwsSet(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService()
                .reqPayPwsSet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
