/*
 * Declares one view callback that receives a LandPlanAgeBean.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.LandPlanAgeBean;

public interface ILandPlanAgeView extends IBaseView {
    void reqLandPlanAge(LandPlanAgeBean landPlanAgeBean);
}
