/*
 * Wraps one Retrofit service call that fetches the medal and certificate list and returns it as an
 * RxJava Observable of Result.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.AllMedalCertifListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AllMedalCertificateModel {
    /**
     * The params map goes to the service unchanged. Nothing is sent until the caller subscribes;
     * the request then runs on the io scheduler, and the result arrives on the Android main
     * thread.
     */
    public Observable<Result<AllMedalCertifListBean>> reqAllMedalCertificateModel(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqMedalCertifList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
