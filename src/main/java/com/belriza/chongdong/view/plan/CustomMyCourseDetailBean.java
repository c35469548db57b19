/*
 * Wraps one course entry as a row in a multi-type list. getItemType returns whatever setItemType
 * stored, 0 by default, so a MultiItemEntity adapter can choose a layout for each row.
 */
package com.belriza.chongdong.view.plan;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CustomMyCourseDetailBean implements MultiItemEntity {

    private int itemType = 0;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    private MyCourseDetailBean.DataBean.CoursesBean coursesBean;

    public MyCourseDetailBean.DataBean.CoursesBean getCoursesBean() {
        return coursesBean;
    }

    public void setCoursesBean(MyCourseDetailBean.DataBean.CoursesBean coursesBean) {
        this.coursesBean = coursesBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
