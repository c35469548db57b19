/*
 * Wraps the service's plan-try call as an Observable of PlanTryBean for IPlanTryView.reqPlanTry.
 */
package com.belriza.chongdong.view.plan.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.plan.PlanTryBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PlanTryModel {

    /**
     * 处方试用
     */

    public Observable<PlanTryBean> reqPlanTry(Map<String, String> params){
        // Runs the request on the IO scheduler and delivers the bean, or an error, on the main
        // thread.
        return RetrofitHelper.getInstance().getService()
                .reqPlanTry(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
