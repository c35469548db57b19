/*
 * Wraps the land plan age request as an Observable that does its subscription work on the RxJava
 * io scheduler and delivers the Result on the Android main thread, so observers may update views
 * directly.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.LandPlanAgeBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LandPlanAgeModel {
    public Observable<Result<LandPlanAgeBean>> reqLandPlanAge(Map<String,String> map){
        return RetrofitHelper.getInstance().getService().reqLandPlanAge(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
