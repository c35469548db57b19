/*
 * Exposes the course-level query as an Observable of CoueseLevelBean, passing the caller's
 * parameter map to the service unchanged.
 */
package com.belriza.chongdong.view.plan.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.plan.CoueseLevelBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CourseLevelModel {

    /**
     * 查询课程阶段
     */

    public Observable<CoueseLevelBean> reqCourseLevel(Map<String, String> params){
        // Network work runs on the IO scheduler, and results and errors come back on the Android
        // main thread.
        return RetrofitHelper.getInstance().getService()
                .reqCourseLevel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
