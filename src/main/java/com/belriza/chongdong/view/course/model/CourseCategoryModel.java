/*
 * Supplies the three independent requests behind ICourseCategoryView: recommendation, one-day
 * courses and special courses. Each method forwards its parameter map to the matching service
 * method on the RetrofitHelper singleton and applies the same thread switch, so the network work
 * runs on the io scheduler and results reach the presenter on the Android main thread. The streams
 * emit the bean directly, without a Result wrapper, and CourseCategoryPresenter handles them with
 * plain Observers.
 */
package com.belriza.chongdong.view.course.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.course.OneDayCourseBean;
import com.belriza.chongdong.view.course.RecommendBean;
import com.belriza.chongdong.view.course.SpecialCourseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CourseCategoryModel {

    public Observable<RecommendBean> reqRecommend(Map<String, String> params){
        return RetrofitHelper
                .getInstance()
                .getService()
                .reqRecommend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OneDayCourseBean> reqOneDayCourses(Map<String, String> params){
        return RetrofitHelper
                .getInstance()
                .getService()
                .reqOneDayCourses(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SpecialCourseBean> reqSpecialCourses(Map<String, String> params){
        return RetrofitHelper
                .getInstance()
                .getService()
                .reqSpecialCourses(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
