/*
 * Requests one SingleReadBookBean via the shared service, passing the map unchanged; subscribeOn
 * keeps the work on the IO scheduler and observeOn returns results to the main thread.
 */
package com.belriza.chongdong.view.enlightenment.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.enlightenment.SingleReadBookBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ReadBookCoverModel {
    public Observable<SingleReadBookBean > reqSingleReadBook(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqSingleReadBook(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
