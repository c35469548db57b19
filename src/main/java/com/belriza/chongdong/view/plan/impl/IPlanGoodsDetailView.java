/*
 * Callbacks for three PlanGoodsDetailModel results: the plan purchase, the plan message and the
 * course detail, whose CouseDeatilBean comes from the view.course package.
 */
package com.belriza.chongdong.view.plan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.course.CouseDeatilBean;
import com.belriza.chongdong.view.plan.PlanGoodsDetailBean;
import com.belriza.chongdong.view.plan.PlanMsgBean;

public interface IPlanGoodsDetailView extends IBaseView{

    void reqBuyPlan(PlanGoodsDetailBean resultBean);

    void reqPlanMsg(PlanMsgBean resultBean);

    void reqCourseDetail(CouseDeatilBean resultBean);

}
