/*
 * Groups four service calls as Observables: reqBuyPlan, reqPlanMsg, reqMyMoney and
 * reqCourseDetail. Each passes the caller's map to the service unchanged, runs on the IO scheduler
 * and emits on the Android main thread, so subscribers can update views directly. Three of the
 * bean types match IPlanGoodsDetailView's callbacks.
 */
package com.belriza.chongdong.view.plan.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.course.CouseDeatilBean;
import com.belriza.chongdong.view.parent.MyMoneyBean;
import com.belriza.chongdong.view.plan.PlanGoodsDetailBean;
import com.belriza.chongdong.view.plan.PlanMsgBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PlanGoodsDetailModel {

    /**
     * 购买处方
     */

    public Observable<PlanGoodsDetailBean> reqBuyPlan(Map<String, String> params){
        // Emits PlanGoodsDetailBean, which IPlanGoodsDetailView receives through reqBuyPlan.
        return RetrofitHelper.getInstance().getService()
                .reqBuyPlan(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 处方描述
     */

    public Observable<PlanMsgBean> reqPlanMsg(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqPlanMsg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 我的余额
     */

    public Observable<MyMoneyBean> reqMyMoney(Map<String, String> params){
        // Emits MyMoneyBean, a type from the view.parent package.
        return RetrofitHelper.getInstance().getService()
                .reqMyMoney(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 课程详情
     */

    public Observable<CouseDeatilBean> reqCourseDetail(Map<String, String> params){
        // Emits CouseDeatilBean from the view.course package, the type that
        // IPlanGoodsDetailView.reqCourseDetail receives.
        return RetrofitHelper.getInstance().getService()
                .reqCourseDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
