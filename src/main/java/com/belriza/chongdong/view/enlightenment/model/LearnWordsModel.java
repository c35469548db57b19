/*
 * Turns the learn-words request into an Observable of LearnWordsBean, passing the parameter map
 * straight through, subscribing on the IO scheduler and emitting on the Android main thread.
 */
package com.belriza.chongdong.view.enlightenment.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.enlightenment.LearnWordsBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LearnWordsModel {

    public Observable<LearnWordsBean> reqLearnWordsMsg(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqLearnWordsMsg(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
