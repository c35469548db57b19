/*
 * Declares two view callbacks: one receives a LandPlanChangeDateListBean, and the other receives a
 * LandPlanCourseDateBean for class course data.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.LandPlanChangeDateListBean;
import com.belriza.chongdong.view.landplan.LandPlanCourseDateBean;

public interface ILandPlanDateView extends IBaseView {
    void reqLandChangeDateList(LandPlanChangeDateListBean changeDateListBean);
    void reqLandPlanClassCourseData(LandPlanCourseDateBean courseDateBean);
}
