/*
 * Wraps one task entry from the week plan detail bean together with an item type. A multi-item
 * adapter from the BaseRecyclerViewAdapterHelper library reads that type through getItemType to
 * pick each row's layout.
 */
package com.belriza.chongdong.view.landplan;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LandPlanArrBean implements MultiItemEntity {


    private LandWeekPlanDetailBean.ListBean.TaskArrBean taskArrBean;
    /**
     * The type defaults to 0, so a row whose type is never set uses the layout registered for 0.
     */
    private int itemType=0;

    public LandWeekPlanDetailBean.ListBean.TaskArrBean getTaskArrBean() {
        return taskArrBean;
    }

    public void setTaskArrBean(LandWeekPlanDetailBean.ListBean.TaskArrBean taskArrBean) {
        this.taskArrBean = taskArrBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
