/*
 * Loads course data for list screens: the free-reading course list, the general course list and
 * the lessons tied to one course. Each call passes its map straight to the service and does the
 * work on the IO scheduler. Results are handed to the Android main thread, so subscribers may
 * update views.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.CourseLessonsBean;
import com.belriza.chongdong.view.parent.CourseListBean;
import com.belriza.chongdong.view.parent.FreeReadCourseListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CourseListModel {

    //    免费阅读课程列表
    public Observable<FreeReadCourseListBean> reqFreeRead(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqFreeRead(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    课程列表
    public Observable<CourseListBean> reqCourseList(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqCourseList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    课程列表课程关联课次列表
    public Observable<CourseLessonsBean> reqCourseLessons(Map<String, String> params) {
        // Which course the lessons belong to is decided only by the entries in params; this class
        // adds nothing to the map.
        return RetrofitHelper.getInstance().getService()
                .reqCourseLessons(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
