/*
 * Callback contract for a screen that receives the CoueseLevelBean emitted by
 * CourseLevelModel.reqCourseLevel.
 */
package com.belriza.chongdong.view.plan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.plan.CoueseLevelBean;

public interface ICourseLevelView extends IBaseView{

    void reqCourseLevel(CoueseLevelBean result);

}
