/*
 * Wraps one AllLearnPlanBean.DataBean with an item type, so a multi-type list adapter can pick a
 * row layout for each plan entry.
 */
package com.belriza.chongdong.view.learn;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AllLearnPlanMultiBean implements MultiItemEntity {
    /**
     * Stays 0 until setItemType is called; AllLearnPlanActivity sets 241 or 242 from the plan's
     * is_late value.
     */
    private int itemType = 0;
    private AllLearnPlanBean.DataBean dataBean;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public AllLearnPlanBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(AllLearnPlanBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
