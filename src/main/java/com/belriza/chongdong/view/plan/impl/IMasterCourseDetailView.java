/*
 * Callback contract for a screen receiving the MasterCourseDetailBean produced by
 * MasterCourseDetailModel.reqMasterCourseDetail.
 */
package com.belriza.chongdong.view.plan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.plan.MasterCourseDetailBean;

public interface IMasterCourseDetailView extends IBaseView{

    void reqMasterCourseDetail(MasterCourseDetailBean bean);

}
