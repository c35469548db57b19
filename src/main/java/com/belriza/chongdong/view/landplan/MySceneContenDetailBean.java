/*
 * Wraps one info entry from the scene detail bean with an item type that defaults to 0. A
 * multi-item adapter reads the type through getItemType to pick the row layout.
 */
package com.belriza.chongdong.view.landplan;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MySceneContenDetailBean implements MultiItemEntity {

    private MySceneDetailBean.ListBean.InfoBean infoBean;
    private int itemType=0;

    public MySceneDetailBean.ListBean.InfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(MySceneDetailBean.ListBean.InfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
