/*
 * Wraps the read-book request in an Observable of ReadBookBean that subscribes on the IO scheduler
 * and emits, or errors, on the Android main thread.
 */
package com.belriza.chongdong.view.enlightenment.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.enlightenment.ReadBookBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ReadBookModel {

    public Observable<ReadBookBean> reqReadBookMsg(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqReadBookMsg(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
