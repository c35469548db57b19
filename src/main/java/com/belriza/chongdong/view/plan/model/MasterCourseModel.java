/*
 * Wraps three service calls as Observables for IMasterCourseView's callbacks; each does its
 * network work on the IO scheduler and emits on the Android main thread, so results can go
 * straight to views.
 */
package com.belriza.chongdong.view.plan.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.plan.MasterCourseBean;
import com.belriza.chongdong.view.plan.MasterCourseNoteBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MasterCourseModel {

    public Observable<MasterCourseBean> reqMasterCourses(Map<String,String> params){
        return RetrofitHelper.getInstance().getService()
                .reqMasterCourses(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<MasterCourseNoteBean> reqMasterCourseNote(Map<String,String> params){
        return RetrofitHelper.getInstance().getService()
                .reqMasterCourseNote(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Emits the same MasterCourseBean as reqMasterCourses but from a separate service method, so
     * the caller, not the payload type, decides which view callback receives it.
     */
    public Observable<MasterCourseBean> reqMasterCourseFreeRead(Map<String,String> params){
        return RetrofitHelper.getInstance().getService()
                .reqMasterCourseFreeRead(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
