/*
 * Callbacks for the two MasterVideoModel requests, a CourseListBean for the list and a
 * CourseStatusBean for the status.
 */
package com.belriza.chongdong.view.plan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.CourseListBean;
import com.belriza.chongdong.view.parent.CourseStatusBean;

public interface IMasterVideoView extends IBaseView {

    void reqCourseList(CourseListBean bean);

    void reqCourseStatus(CourseStatusBean bean);

}
