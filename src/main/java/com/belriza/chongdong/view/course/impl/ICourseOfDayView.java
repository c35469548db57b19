/*
 * Callback contract that receives a CourseCategoryBean from CourseOfDayPresenter, along with the
 * base view states.
 */
package com.belriza.chongdong.view.course.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.course.CourseCategoryBean;

public interface ICourseOfDayView extends IBaseView{
    void reqCourseCategory(CourseCategoryBean courseCategoryBean);
}
