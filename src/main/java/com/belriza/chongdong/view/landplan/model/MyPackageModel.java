/*
 * Serves the package screens with two requests, the package list and one package's detail. Each
 * passes the caller's map unchanged to the RetrofitHelper service and is subscribed on the io
 * scheduler with results observed on the main thread.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.MyPackageBean;
import com.belriza.chongdong.view.landplan.MyPackageDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyPackageModel {
    public Observable<Result<MyPackageBean>> reqMyPackages(Map<String, String> map){
        return RetrofitHelper.getInstance().getService().reqMyPackages(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same threading as the list request. Whatever identifies the package must already be
     * in the map, because nothing is added here.
     */
    public Observable<Result<MyPackageDetailBean>> reqMyPackageDetail(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService().reqMyPackageDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
