/*
 * Callback contract for a screen receiving the MyCourseDetailBean emitted by
 * MyCourseDetailModel.reqMyCourseDetail.
 */
package com.belriza.chongdong.view.plan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.plan.MyCourseDetailBean;

public interface IMyCourseDetailView extends IBaseView{

    void reqMyCourseDetail(MyCourseDetailBean resultBean);

}
