/*
 * Wraps five Retrofit calls whose bean types match the callbacks of ILandOpenCourseView: course
 * info, opening a course, two study-course variants and the study-course standard. Each takes
 * String params, schedules the request on io, observes it on the Android main thread and emits a
 * Result of its bean.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.OpenCourseBean;
import com.belriza.chongdong.view.landplan.OpenCourseInfoBean;
import com.belriza.chongdong.view.landplan.StudyCourseBean;
import com.belriza.chongdong.view.landplan.StudyCourseBean1;
import com.belriza.chongdong.view.landplan.StudyCourseStandardBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LandOpenCourseInfoModel {
    /**
     * Emits a Result of OpenCourseInfoBean, and nothing is requested until the Observable is
     * subscribed.
     */
    public Observable<Result<OpenCourseInfoBean>> reqLandOpenCourseInfo(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqLandOpenCourseInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Emits a Result of OpenCourseBean for the open-course request, with params forwarded
     * unchanged.
     */
    public Observable<Result<OpenCourseBean>> reqLandOpenCourse(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqLandOpenCourse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Emits a Result of StudyCourseBean through the reqLandStudyCourse service method.
     */
    public Observable<Result<StudyCourseBean>> reqLandStudyCourse(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqLandStudyCourse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * This variant calls reqLandStudyCourse1 and emits a StudyCourseBean1, a separate bean type
     * from the one reqLandStudyCourse emits.
     */
    public Observable<Result<StudyCourseBean1>> reqLandStudyCourse1(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqLandStudyCourse1(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Emits a Result of StudyCourseStandardBean. Unlike the matching view callback, this method
     * takes no separate type argument, only the params map.
     */
    public Observable<Result<StudyCourseStandardBean>> reqStudyCourseStandard(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqStudyCourseStandard(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
