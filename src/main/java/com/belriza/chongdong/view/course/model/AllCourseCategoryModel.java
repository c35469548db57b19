/*
 * Wraps the all-course-category service call: the query map goes unchanged to the RetrofitHelper
 * singleton's service, the call runs on the io scheduler, and the Result-wrapped list is delivered
 * on the Android main thread to AllCourseCategoryPresenter.
 */
package com.belriza.chongdong.view.course.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.course.AllCourseCategoryBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class AllCourseCategoryModel {

    public Observable<Result<List<AllCourseCategoryBean>>> reqAllCourseCategory(Map<String, String> params){
        return RetrofitHelper
                .getInstance()
                .getService()
                .reqAllCourseCategory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
