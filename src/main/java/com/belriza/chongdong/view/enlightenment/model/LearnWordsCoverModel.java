/*
 * Offers three independent requests, for a single learn-words item, a special course detail and a
 * course status, the last two returning beans from the parent package. Each forwards its map to
 * the service's matching call, subscribes on the IO scheduler and delivers on the main thread; no
 * call here depends on another's result.
 */
package com.belriza.chongdong.view.enlightenment.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.enlightenment.SingleLearnWordsBean;
import com.belriza.chongdong.view.parent.CourseStatusBean;
import com.belriza.chongdong.view.parent.SpecialCourseDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LearnWordsCoverModel {
    public Observable<SingleLearnWordsBean> reqSingleLearnWords(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqSingleLearnWords(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<SpecialCourseDetailBean> reqSpecialCourseDetail(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqSpecialCourseDetail(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CourseStatusBean> reqCourseStatus(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqCourseStatus(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
