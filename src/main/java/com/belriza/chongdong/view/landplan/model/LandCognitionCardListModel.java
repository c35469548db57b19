/*
 * Wraps one Retrofit call that fetches the cognition card list as an RxJava Observable, with io
 * and main-thread scheduling.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.LandCognitionCardListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LandCognitionCardListModel {
    /**
     * Passes params straight to the service. The work runs on the io scheduler, and the emitted
     * Result of LandCognitionCardListBean is observed on the Android main thread.
     */
    public Observable<Result<LandCognitionCardListBean>> reqCognitionCardList(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqCognitionCardList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
