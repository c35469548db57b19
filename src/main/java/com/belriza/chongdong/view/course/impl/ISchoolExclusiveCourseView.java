/*
 * Callback contract that receives school exclusive course categories as the same
 * AllCourseCategoryBean list type the all-categories screen uses.
 */
package com.belriza.chongdong.view.course.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.course.AllCourseCategoryBean;

import java.util.List;

public interface ISchoolExclusiveCourseView extends IBaseView{
    void reqSchoolExclusiveCourseView(List<AllCourseCategoryBean> allCourseCategoryBeanList);
}
