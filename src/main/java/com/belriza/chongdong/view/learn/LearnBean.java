/*
 * Pairs one LearnTaskBean task with an item type, so a multi-type list adapter can choose a row
 * layout for each task entry.
 */
package com.belriza.chongdong.view.learn;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LearnBean implements MultiItemEntity {

    private LearnTaskBean.DataBean.TaskBean tasksBean;
    /**
     * Remains 0 when setItemType is never called.
     */
    private int itemType = 0;

    public LearnTaskBean.DataBean.TaskBean getTasksBean() {
        return tasksBean;
    }

    public void setTasksBean(LearnTaskBean.DataBean.TaskBean tasksBean) {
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
