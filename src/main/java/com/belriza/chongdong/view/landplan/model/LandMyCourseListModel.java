/*
 * Wraps three Retrofit calls for the my-course data: the course plan list, the first course-bag
 * list and the single-course list. Each forwards its params, subscribes on io and delivers a
 * Result on the Android main thread.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.MyCourseBagListBean1;
import com.belriza.chongdong.view.landplan.MyCourseBagSingleListBean;
import com.belriza.chongdong.view.landplan.MyCoursePlanListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LandMyCourseListModel {
    /**
     * Emits a Result of MyCoursePlanListBean, and params go to the service unchanged.
     */
    public Observable<Result<MyCoursePlanListBean>> reqLandMyCoursePlanList(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqLandMyCoursePlanList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Takes String-valued params, unlike reqLandMyCourseBagList2 in LandMyCourseListModel2, which
     * accepts Object values.
     */
    public Observable<Result<MyCourseBagListBean1>> reqLandMyCourseBagList1(Map<String,String> params){
        return RetrofitHelper.getInstance().getService()
                .reqLandMyCourseBagList1(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Emits a Result of MyCourseBagSingleListBean. A failed request reaches the subscriber's error
     * path on the main thread rather than throwing here.
     */
    public  Observable<Result<MyCourseBagSingleListBean>> reqLandMySingleCourseList(Map<String,String> params){
        return RetrofitHelper.getInstance().getService()
                .reqLandMySingleCourseList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
