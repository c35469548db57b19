/*
 * Declares one view callback that receives a VideoListBean.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.VideoListBean;

public interface ILandVideoListView extends IBaseView {
    void reqVideoList(VideoListBean videoListBean);
}
