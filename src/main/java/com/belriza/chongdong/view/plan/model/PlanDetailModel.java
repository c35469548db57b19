/*
 * Groups four service calls as Observables: a task request that returns the raw response body, a
 * date query, order creation and a share-for-free request. Each passes the caller's map through,
 * runs on the IO scheduler and emits on the Android main thread. The task and date results match
 * IPlanDetailView's callbacks, while order creation emits MakeOrderBean from the view.parent
 * package and the share request emits the generic BaseBean.
 */
package com.belriza.chongdong.view.plan.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.plan.PlanDetailDateBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

public class PlanDetailModel {

    /**
     *
     * 处方
     */

    public Observable<ResponseBody> reqPlanTask(Map<String, String> params){
        // Calls the service's reqPlanDetail, not a reqPlanTask method, and emits an unparsed
        // OkHttp ResponseBody that the subscriber must read and close.
        return RetrofitHelper.getInstance().getService()
                .reqPlanDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *
     * 日期
     */

    public Observable<PlanDetailDateBean> reqPlanDetailDate(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqPlanDetailDate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *
     * 下单
     */

    public Observable<MakeOrderBean> reqMakeOrder(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqMakeOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *
     * 分享处方免费获得
     */

    public Observable<BaseBean> reqShareFree(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqShareFree(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
