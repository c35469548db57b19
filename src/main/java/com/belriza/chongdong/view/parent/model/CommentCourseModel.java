/*
 * Submits a course comment and returns the CommentCourseResultBean as an Observable scheduled on
 * IO and observed on the main thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.CommentCourseResultBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CommentCourseModel {
    /**
     * Unlike the other models here, the map takes Object values, so callers can put non-String
     * values into the request for reqCommentCourse.
     */
    public Observable<CommentCourseResultBean> reqCommentCourse(Map<String, Object> params) {
        return RetrofitHelper.getInstance().getService()
                .reqCommentCourse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
