/*
 * Carries a course-list entry, a course-learning entry, or both from CourseListBean as one
 * Serializable item of a multi-type list. getItemType tells the adapter which layout to use; it
 * stays 0 until setItemType is called, and nothing checks it against which field is filled.
 */
package com.belriza.chongdong.view.parent;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CourseListParseBean implements MultiItemEntity, Serializable {
    private CourseListBean.DataBean.ListBean courseListBean;
    private CourseListBean.DataBean.CourseLearningBean courseLearningBean;
    private int itemType = 0;

    @Override
    public int getItemType() {
        return itemType;
    }
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    public CourseListBean.DataBean.ListBean getCourseListBean() {
        return courseListBean;
    }

    public void setCourseListBean(CourseListBean.DataBean.ListBean courseListBean) {
        this.courseListBean = courseListBean;
    }

    public CourseListBean.DataBean.CourseLearningBean getCourseLearningBean() {
        return courseLearningBean;
    }

    public void setCourseLearningBean(CourseListBean.DataBean.CourseLearningBean courseLearningBean) {
        this.courseLearningBean = courseLearningBean;
    }
}
