/*
 * Wraps the service's master-course-detail call as an Observable of MasterCourseDetailBean,
 * matching IMasterCourseDetailView's callback.
 */
package com.belriza.chongdong.view.plan.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.plan.MasterCourseDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MasterCourseDetailModel {

    public Observable<MasterCourseDetailBean> reqMasterCourseDetail(Map<String,String> params){
        // The params map goes to the service as given; the request runs on the IO scheduler and
        // emits on the main thread.
        return RetrofitHelper.getInstance().getService()
                .reqMasterCourseDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

}
