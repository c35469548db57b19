/*
 * Callback contract for a screen receiving the CourseStatusBean emitted by
 * MasterMusicModel.reqCourseStatus.
 */
package com.belriza.chongdong.view.plan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.CourseStatusBean;

public interface IMasterMusicView extends IBaseView {

    void reqCourseStatus(CourseStatusBean bean);

}
