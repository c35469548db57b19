/*
 * Wraps the service's reqDaysCourse call as an Observable of DaysCourseBean, the type
 * IDaysCourseView.reqDaysCourse consumes.
 */
package com.belriza.chongdong.view.plan.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.plan.DaysCourseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class DaysCourseModel {

    /**
     *
     * 当日计划
     */

    public Observable<DaysCourseBean> reqDaysCourse(Map<String, String> params){
        // Anything a caller chains after observeOn runs on the main thread, so it must stay light
        // to avoid blocking the UI.
        return RetrofitHelper.getInstance().getService()
                .reqDaysCourse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
