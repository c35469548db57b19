/*
 * Wraps two Retrofit service calls as RxJava Observables. Each is subscribed on the io scheduler
 * and observed on the Android main thread, so subscribers can update views directly in their
 * callbacks.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.amusementpark.bean.RefreshStarsBean;
import com.belriza.chongdong.view.landplan.SchoolExclusiveCourseTypeBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CourseExpressionTypeModel {
    /**
     * Emits the course expression type wrapped in the shared Result envelope, with params
     * forwarded as given.
     */
    public Observable<Result<SchoolExclusiveCourseTypeBean>> reqCourseExpressionType(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqCourseExpressionType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Unlike its sibling, this emits a bare RefreshStarsBean with no Result wrapper, so
     * subscribers must not treat the emission as a Result.
     */
    public Observable<RefreshStarsBean> reqRefreshGameStars(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqRefreshGameStars(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
