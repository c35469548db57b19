/*
 * Fetches course-package data wrapped in Result through the shared service, running the
 * subscription on the IO scheduler and pushing the value or error back onto the Android main
 * thread for UI code.
 */
package com.belriza.chongdong.view.enlightenment.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.enlightenment.CoursePackageBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CoursePackageModel {

    public Observable<Result<CoursePackageBean>> reqCoursePackage(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqCoursePackage(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
