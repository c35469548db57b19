/*
 * Wraps the free and buy book-list Retrofit calls. Both emit a Result of the same LandBookBean,
 * are scheduled on io and are delivered on the Android main thread.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.LandBookBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LandBookListModel {
    /**
     * Forwards params unchanged; the request starts only when the returned Observable is
     * subscribed.
     */
    public Observable<Result<LandBookBean>> reqBookListFree(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqBookListFree(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Has the same shape as reqBookListFree but calls the reqBookListBuy service method, so the
     * two differ only in which service method they use.
     */
    public Observable<Result<LandBookBean>> reqBookListBuy(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqBookListBuy(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
