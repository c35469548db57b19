/*
 * Holds the three service calls CoursePresenter makes: the course list, the HomeAllAdwareBean data
 * and the reqAdwareClicks report. Each passes its map straight to the RetrofitHelper singleton's
 * service and switches threads the same way, using io for the call and the Android main thread for
 * delivery. Only reqHomeAllAdwareData returns a Result wrapper, and the presenter matches this
 * with a BaseObserver there and plain Observers for the other two.
 */
package com.belriza.chongdong.view.course.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.course.sku.CoursesBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CourseModel {

    public Observable<CoursesBean> reqCourse(Map<String, String> params){
        return RetrofitHelper
                .getInstance()
                .getService()
                .reqCourse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Result<HomeAllAdwareBean>> reqHomeAllAdwareData(Map<String, String> params){
        return RetrofitHelper
                .getInstance()
                .getService()
                .reqHomeAllAdwareData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> reqAdwareClicks(Map<String, String> params){
        return RetrofitHelper
                .getInstance()
                .getService()
                .reqAdwareClicks(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
