/*
 * Wraps the service's course-status call as an Observable of CourseStatusBean, a view.parent type
 * that IMasterMusicView.reqCourseStatus receives.
 */
package com.belriza.chongdong.view.plan.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.CourseStatusBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MasterMusicModel {

    /**
     *
     * 课程状态
     */

    public Observable<CourseStatusBean> reqCourseStatus(Map<String, String> params){
        // This is the same service call as MasterVideoModel.reqCourseStatus, run on the IO
        // scheduler and emitted on the main thread.
        return RetrofitHelper.getInstance().getService()
                .reqCourseStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
