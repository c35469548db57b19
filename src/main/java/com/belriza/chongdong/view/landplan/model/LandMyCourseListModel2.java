/*
 * Wraps the second course-bag list Retrofit call as an Observable, with io and main-thread
 * scheduling.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.MyCourseBagListBean2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LandMyCourseListModel2 {
    /**
     * Unlike the other models, params here map to Object values, so non-String values reach the
     * service method as given.
     */
    public Observable<Result<MyCourseBagListBean2>> reqLandMyCourseBagList2(Map<String,Object> params){
        return RetrofitHelper.getInstance().getService()
                .reqLandMyCourseBagList2(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
