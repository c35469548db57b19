/*
 * Wraps the reqCourses service call for CourseGoodsCategoryPresenter, running it on the io
 * scheduler and emitting the CourseGoodsBean on the Android main thread without a Result wrapper.
 */
package com.belriza.chongdong.view.course.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.course.CourseGoodsBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CourseGoodsCategoryModel {

    public Observable<CourseGoodsBean> reqCourses(Map<String, String> params){
        return RetrofitHelper
                .getInstance()
                .getService()
                .reqCourses(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
