/*
 * Requests course-package detail and returns it inside the Result wrapper; subscribeOn moves the
 * subscription to the IO scheduler while observeOn hands the emitted Result and any error to the
 * main thread.
 */
package com.belriza.chongdong.view.enlightenment.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.enlightenment.CoursePackageDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CoursePackageDetailModel {

    public Observable<Result<CoursePackageDetailBean>> reqCoursePackageDetail(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqCoursePackageDetail(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
