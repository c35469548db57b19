/*
 * Two void methods receiving a SpecialCourseDetailBean and a CourseStatusBean; extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.CourseStatusBean;
import com.belriza.chongdong.view.parent.SpecialCourseDetailBean;

public interface ISpecialCourseDetailView extends IBaseView {
    void reqSpecialCourseDetail(SpecialCourseDetailBean t);
    void reqCourseStatus(CourseStatusBean t);
}
