package com.belriza.chongdong.view.plan;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the landscape plan list, of the adapter's item type.
 */
public class LandPlanBean implements MultiItemEntity {

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
