/*
 * Wraps one plan task as a row in a multi-type list. getItemType reports the value from
 * setItemType, 0 until set, so the adapter can choose the row layout.
 */
package com.belriza.chongdong.view.plan;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlanBean implements MultiItemEntity  {

    private int itemType = 0;

    private PlanTaskBean.DataBean.ListBean.TaskBean tasksBean;

    public PlanTaskBean.DataBean.ListBean.TaskBean getTasksBean() {
        return tasksBean;
    }

    public void setTasksBean(PlanTaskBean.DataBean.ListBean.TaskBean tasksBean) {
        this.tasksBean = tasksBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
