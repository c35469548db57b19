/*
 * Callback contract for a screen fed by three separate requests, a recommendation block, one-day
 * courses and special courses, each delivered through its own method.
 */
package com.belriza.chongdong.view.course.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.course.OneDayCourseBean;
import com.belriza.chongdong.view.course.RecommendBean;
import com.belriza.chongdong.view.course.SpecialCourseBean;

public interface ICourseCategoryView extends IBaseView{
    void reqRecommend(RecommendBean recommendBean);
    void reqOneDayCourses(OneDayCourseBean spCoursesBean);
    void reqSpecialCourses(SpecialCourseBean specialCourseBean);
}
