/*
 * Pairs a video list entry and a base bean from VideoListBean with an item type. A multi-item
 * adapter reads the type through getItemType to choose the row layout. Because the class is
 * Serializable, Java serialization also requires both held beans to be serializable.
 */
package com.belriza.chongdong.view.landplan;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MultiVideoListBean  implements MultiItemEntity, Serializable {

    /**
     * The item type defaults to 0 when setItemType is never called.
     */
    private int itemType=0;

    private VideoListBean.ListBean videoListBean;

    private VideoListBean.BaseBean baseBean;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public VideoListBean.ListBean getVideoListBean() {
        return videoListBean;
    }

    public void setVideoListBean(VideoListBean.ListBean videoListBean) {
        this.videoListBean = videoListBean;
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
