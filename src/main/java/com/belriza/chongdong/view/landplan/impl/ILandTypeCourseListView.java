/*
 * Declares two view callbacks: one receives the NewCourseTabBean for the tabs, and the other
 * receives the NewCourseListBean for the course list.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.NewCourseListBean;
import com.belriza.chongdong.view.landplan.NewCourseTabBean;

public interface ILandTypeCourseListView extends IBaseView {
    void reqLandNewCourseTab(NewCourseTabBean newCourseTabBean);
    void reqLandNewCourseList(NewCourseListBean newCourseListBean);
}
