/*
 * Wraps the book-special detail request from the shared Retrofit service in an Observable that
 * subscribes on the IO scheduler and delivers its result on the Android main thread.
 */
package com.belriza.chongdong.view.enlightenment.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.enlightenment.BookSpecialDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class BookSpecialDetailModel {

    public Observable<BookSpecialDetailBean> reqBookSpecialDetailMsg(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqBookSpecialDetailMsg(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
