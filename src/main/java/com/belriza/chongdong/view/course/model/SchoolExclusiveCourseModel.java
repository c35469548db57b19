/*
 * Wraps the school exclusive course service call. The parameter map goes unchanged to the
 * RetrofitHelper singleton's service; the call runs on the io scheduler, and the Result-wrapped
 * AllCourseCategoryBean list, the same shape the all-categories request returns, is delivered on
 * the Android main thread.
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

public class SchoolExclusiveCourseModel {

    public Observable<Result<List<AllCourseCategoryBean>>> reqSchoolExclusiveCourse(Map<String, String> params){
        return RetrofitHelper
                .getInstance()
                .getService()
                .reqSchoolExclusiveCourse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
