/*
 * Wraps the two order calls on the shared Retrofit service as RxJava Observables. Each one does
 * its network work on the io scheduler and delivers its result on the Android main thread, so a
 * presenter can update views straight from its observer.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.parent.OrderPreviewBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PayModel {

    /**
     * Nothing is sent until a caller subscribes. The map goes to the service unchanged as the
     * request parameters.
     */
    public Observable<OrderPreviewBean> reqOrderPreview(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService()
                .reqOrderPreview(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Built the same way as reqOrderPreview. The returned Observable is cold, so each subscription
     * sends a separate order request.
     */
    public Observable<MakeOrderBean> reqMakeOrder(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService()
                .reqMakeOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
