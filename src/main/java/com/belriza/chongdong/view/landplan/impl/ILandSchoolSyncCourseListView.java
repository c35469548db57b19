/*
 * Declares one view callback that receives a LandSchoolSyncCourseListBean, and the interface adds
 * nothing else to IBaseView.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.LandSchoolSyncCourseListBean;

public interface ILandSchoolSyncCourseListView extends IBaseView {
    void reqLandSchoolSyncCourseList(LandSchoolSyncCourseListBean schoolSyncCourseBean);
}
