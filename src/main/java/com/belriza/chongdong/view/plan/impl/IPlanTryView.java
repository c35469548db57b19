/*
 * Callback contract receiving the PlanTryBean emitted by PlanTryModel.reqPlanTry.
 */
package com.belriza.chongdong.view.plan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.plan.PlanTryBean;

public interface IPlanTryView extends IBaseView{

    void reqPlanTry(PlanTryBean resultBean);
}
