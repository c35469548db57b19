/*
 * Same shape as the list wrapper, but it holds a detail entry and a base bean from VideoListBean
 * together with an item type, which a multi-item adapter reads to choose the row layout. Java
 * serialization of it needs both held beans to be serializable.
 */
package com.belriza.chongdong.view.landplan;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MultiVideoListDetailsBean implements MultiItemEntity, Serializable {

    private int itemType=0;

    private VideoListBean.ListDetailBean videoListDetailBean;

    private VideoListBean.BaseBean baseBean;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns the detail entry stored by setVideoListDetailBean, even though it shares its name
     * with the list wrapper's getter.
     */
    public VideoListBean.ListDetailBean getVideoListBean() {
        return videoListDetailBean;
    }

    public void setVideoListDetailBean(VideoListBean.ListDetailBean videoListDetailBean) {
        this.videoListDetailBean = videoListDetailBean;
    }

    public VideoListBean.BaseBean getBaseBean() {
        return baseBean;
    }

    public void setBaseBean(VideoListBean.BaseBean baseBean) {
        this.baseBean = baseBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
