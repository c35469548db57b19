/*
 * Callback contract a screen implements to receive the full course category list, along with the
 * base view states.
 */
package com.belriza.chongdong.view.course.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.course.AllCourseCategoryBean;

import java.util.List;

public interface IAllCourseCategoryView extends IBaseView{
    void reqAllCourseCategory(List<AllCourseCategoryBean> allCourseCategoryBeanList);
}
