/*
 * Callback contract for CoursePresenter's three requests: the CoursesBean list, the
 * HomeAllAdwareBean data, and the BaseBean reply from reqAdwareClicks.
 */
package com.belriza.chongdong.view.course.impl;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.course.sku.CoursesBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;

public interface ICourseView extends IBaseView {
    void reqCourse(CoursesBean coursesBean);
    void reqHomeAllAdwareData(HomeAllAdwareBean homeAllAdwareBean);
    void reqAdwareClicks(BaseBean baseBean);
}
