/*
 * Carries a lesson entry, a lesson-learning entry, or both from CourseLessonsBean as one
 * Serializable item of a multi-type list. The adapter reads getItemType to choose the layout, so
 * the caller sets the item type and fills the matching field; nothing here checks that the two
 * agree.
 */
package com.belriza.chongdong.view.parent;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CourseLessonsParseBean implements MultiItemEntity, Serializable {


    private CourseLessonsBean.DataBean.ListBean.LessonsBean courseLessonsListBean;
    private CourseLessonsBean.DataBean.LessonLearningBean CourseLessonsLearningBean;
    /**
     * Stays 0 unless setItemType is called.
     */
    private int itemType = 0;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public CourseLessonsBean.DataBean.ListBean.LessonsBean getCourseLessonsListBean() {
        return courseLessonsListBean;
    }

    public void setCourseLessonsListBean(CourseLessonsBean.DataBean.ListBean.LessonsBean courseLessonsListBean) {
        this.courseLessonsListBean = courseLessonsListBean;
    }

    public CourseLessonsBean.DataBean.LessonLearningBean getCourseLessonsLearningBean() {
        return CourseLessonsLearningBean;
    }

    public void setCourseLessonsLearningBean(CourseLessonsBean.DataBean.LessonLearningBean courseLessonsLearningBean) {
        // The field name is capitalized, so it does not shadow the parameter and needs no this
        // prefix.
        CourseLessonsLearningBean = courseLessonsLearningBean;
    }
}
