/*
 * Three void methods, one per bean type: free-read course list, course list and course lessons.
 * Extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.CourseLessonsBean;
import com.belriza.chongdong.view.parent.CourseListBean;
import com.belriza.chongdong.view.parent.FreeReadCourseListBean;

public interface ICourseListView extends IBaseView {
    void reqFreeReadCourseList(FreeReadCourseListBean t);
    void reqCourseList(CourseListBean t);
    void reqCourseLessons(CourseLessonsBean t);
}
