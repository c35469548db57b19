/*
 * Forwards the course detail parameters to the RetrofitHelper service and returns a stream that
 * makes the call on the io scheduler and emits the unwrapped CouseDeatilBean on the Android main
 * thread.
 */
package com.belriza.chongdong.view.course.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.course.CouseDeatilBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CourseDetailModel {

    public Observable<CouseDeatilBean> reqCourseDetail(Map<String, String> params){
        return RetrofitHelper
                .getInstance()
                .getService()
                .reqCourseDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
