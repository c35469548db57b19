/*
 * Exposes two course-detail service calls as Observables. Each does its network work on the io
 * scheduler and emits its bean on the Android main thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.CourseStatusBean;
import com.belriza.chongdong.view.parent.SpecialCourseDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SpecialCourseDetailModel {

    /**
     * The map is passed straight to the service, and the request starts only when a caller
     * subscribes.
     */
    public Observable<SpecialCourseDetailBean> reqSpecialCourseDetail(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService()
                .reqSpecialCourseDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * This is separate from reqSpecialCourseDetail, so a caller can ask for the course status
     * again without loading the whole detail.
     */
    public Observable<CourseStatusBean> reqCourseStatus(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService()
                .reqCourseStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
