/*
 * Builds the all-plans request from the shared Retrofit service. The network call runs on the IO
 * scheduler and the result is delivered on the Android main thread, so subscribers can update
 * views directly.
 */
package com.belriza.chongdong.view.learn.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.learn.AllLearnPlanBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AllLearnPlanModel {
    public Observable<AllLearnPlanBean> reqAllLearnPlan(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService().reqAllLearnPlan(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
