/*
 * Loads course categories for the my-course module, returning a MyCourseCategoryBean from the plan
 * package. The request runs on the IO scheduler and the result reaches subscribers on the Android
 * main thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.plan.MyCourseCategoryBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyCourseModel {
    //    我的课程模块接口
    public Observable<MyCourseCategoryBean> reqMyCourseCategory(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqMyCourseCategory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
