/*
 * Declares five view callbacks, one per bean type: course info, opening a course, two study-course
 * variants and the study-course standard.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.OpenCourseBean;
import com.belriza.chongdong.view.landplan.OpenCourseInfoBean;
import com.belriza.chongdong.view.landplan.StudyCourseBean;
import com.belriza.chongdong.view.landplan.StudyCourseBean1;
import com.belriza.chongdong.view.landplan.StudyCourseStandardBean;

public interface ILandOpenCourseView extends IBaseView {
    void reqLandOpenCourseInfo(OpenCourseInfoBean openCourseInfoBean);
    void reqLandOpenCourse(OpenCourseBean openCourseBean);
    void reqLandStudyCourse(StudyCourseBean studyCourseBean);
    void reqLandStudyCourse1(StudyCourseBean1 studyCourseBean1);
    /**
     * Unlike the other callbacks, this one also receives a String type alongside the bean, and
     * nothing here limits which values it may hold.
     */
    void reqLandStudyCourseStandard(StudyCourseStandardBean courseStandardBean,String type);
}
