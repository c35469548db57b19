/*
 * Wraps the service's my-course-detail call as an Observable of MyCourseDetailBean for
 * IMyCourseDetailView.reqMyCourseDetail.
 */
package com.belriza.chongdong.view.plan.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.plan.MyCourseDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyCourseDetailModel {

    /**
     *
     * 我的课程详情
     */

    public Observable<MyCourseDetailBean> reqMyCourseDetail(Map<String, String> params){
        // The request runs on the IO scheduler, and the bean, or any error, is delivered on the
        // main thread.
        return RetrofitHelper.getInstance().getService()
                .reqMyCourseDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
