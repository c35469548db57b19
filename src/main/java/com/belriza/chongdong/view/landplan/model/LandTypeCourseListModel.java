/*
 * Backs the course type screens with two requests, course tabs and the course list. Each forwards
 * the caller's map to the RetrofitHelper service and returns an Observable that works on the io
 * scheduler and emits on the main thread.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.NewCourseListBean;
import com.belriza.chongdong.view.landplan.NewCourseTabBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LandTypeCourseListModel {
    public Observable<Result<NewCourseTabBean>> reqLandNewCourseTab(Map<String, String> map){
        return RetrofitHelper.getInstance().getService().reqLandNewCourseTab(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Nothing here ties this call to the tab request. The caller builds the map for each call and
     * orders the two requests if needed.
     */
    public Observable<Result<NewCourseListBean>> reqLandNewCourseList(Map<String, String> map){
        return RetrofitHelper.getInstance().getService().reqLandNewCourseList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
