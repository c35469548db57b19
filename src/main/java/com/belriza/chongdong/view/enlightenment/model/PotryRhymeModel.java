/*
 * Returns the PotryRhymeBean request as an Observable whose subscription runs on the IO scheduler
 * and whose value or error is observed on the main thread.
 */
package com.belriza.chongdong.view.enlightenment.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.enlightenment.PotryRhymeBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PotryRhymeModel {

    public Observable<PotryRhymeBean> reqPotryRhymeMsg(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqPotryRhymeMsg(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
