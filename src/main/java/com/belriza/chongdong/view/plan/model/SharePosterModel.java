/*
 * Wraps four share-related service calls as Observables for ISharePosterView, each running on the
 * IO scheduler and emitting on the Android main thread. The poster and SKU-poster calls both emit
 * SharePosterBean, and the share count emits the generic BaseBean.
 */
package com.belriza.chongdong.view.plan.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.plan.SharePosterBean;
import com.belriza.chongdong.view.plan.ShareSinglePosterBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SharePosterModel {

    public Observable<SharePosterBean> reqSharePoster(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqSharePoster(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Unlike the other three methods, this one takes Map<String, Object>, so values need not be
     * strings; the service's reqSharePosterSku must accept that map type.
     */
    public  Observable<SharePosterBean> reqSharePosterSku(Map<String, Object> params){
        return RetrofitHelper.getInstance().getService()
                .reqSharePosterSku(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits its own ShareSinglePosterBean rather than SharePosterBean, matching
     * ISharePosterView.reqShareSinglePoster.
     */
    public Observable<ShareSinglePosterBean> reqShareSinglePoster(Map<String, String> params){

        return RetrofitHelper.getInstance().getService()
                .reqShareSinglePoster(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<BaseBean> reqShareCount(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqShareCount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


}
