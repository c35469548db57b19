/*
 * Fetches the weekly plan detail with the caller's map unchanged. Subscription runs on the io
 * scheduler and the Result arrives on the Android main thread, so observers can bind it to views.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.LandWeekPlanDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LandWeekPlanModel {
    public Observable<Result<LandWeekPlanDetailBean>> reqLandWeekPlanDetail(Map<String,String> map){
        return RetrofitHelper.getInstance().getService().reqLandWeekPlanDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
