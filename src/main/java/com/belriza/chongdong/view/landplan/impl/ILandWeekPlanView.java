/*
 * Declares one view callback that receives a LandWeekPlanDetailBean, on top of IBaseView.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.LandWeekPlanDetailBean;

public interface ILandWeekPlanView extends IBaseView {
    void reqLandWeekPlanDetail(LandWeekPlanDetailBean weekPlanDetailBean);
}
