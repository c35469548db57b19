/*
 * Requests logistics information by a URL string rather than a parameter map. It returns a
 * DeliverInfoBean Observable that runs on the IO scheduler and emits on the Android main thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.DeliverInfoBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeliverInfoModel {
    //    物流信息
    public Observable<DeliverInfoBean> reqDeliverInfo(String url) {
        return RetrofitHelper.getInstance().getService()
                .reqDeliverInfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
