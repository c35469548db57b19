/*
 * Wraps one Retrofit call that fetches the study achievement info as an RxJava Observable of
 * Result.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.MyStudyAchievementBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LandMyStudyAchievementModel {
    /**
     * Params are forwarded unchanged. The network work runs on the io scheduler, and the result is
     * observed on the Android main thread.
     */
    public Observable<Result<MyStudyAchievementBean>> reqLandMyStudyAchievement(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqLandMyStudyAchievement(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
