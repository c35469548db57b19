/*
 * Four display-state methods for an experience section, plus callbacks for PlanDetailModel's task
 * and date results.
 */
package com.belriza.chongdong.view.plan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.plan.PlanDetailDateBean;

import okhttp3.ResponseBody;

public interface IPlanDetailView extends IBaseView{

    void showExperienceContent();

    void showExperienceLoading();

    void showExperienceRetry();

    void showExperienceEmpty();

    /**
     * Gets an unparsed OkHttp body, which the implementer must read and close.
     */
    void reqPlanTask(ResponseBody resultBean);

    void reqPlanDetailDate(PlanDetailDateBean resultBean);

}
