/*
 * Declares one view callback that receives a LandSchoolExclusiveCourseListBean, and the interface
 * adds nothing else to IBaseView.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.LandSchoolExclusiveCourseListBean;

public interface ILandSchoolExclusiveCourseListView extends IBaseView {
    void reqLandSchoolExclusiveCourseList(LandSchoolExclusiveCourseListBean schoolExclusiveBean);
}
