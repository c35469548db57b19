/*
 * Wraps two service calls, course list and course status, as Observables for IMasterVideoView;
 * both run on the IO scheduler and emit on the main thread.
 */
package com.belriza.chongdong.view.plan.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.CourseListBean;
import com.belriza.chongdong.view.parent.CourseStatusBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MasterVideoModel {

    /***
    *
    * 课程列表
    * */
    public Observable<CourseListBean> reqCourseList(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqCourseList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Identical to MasterMusicModel.reqCourseStatus: it calls the same service method and passes
     * the params map through unchanged.
     */
    public Observable<CourseStatusBean> reqCourseStatus(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqCourseStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
