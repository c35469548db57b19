/*
 * Callback contract that receives one CourseGoodsBean per request, along with the base view
 * states.
 */
package com.belriza.chongdong.view.course.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.course.CourseGoodsBean;

public interface ICourseGoodsCategoryView extends IBaseView{
    void reqCourses(CourseGoodsBean courseGoodsBean);
}
