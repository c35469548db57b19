/*
 * Declares three view callbacks: one takes a LandMusicDataBean, one a LandMusicFreeDataBean, and
 * the third takes the lrc text as a raw String instead of a bean.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.LandMusicDataBean;
import com.belriza.chongdong.view.landplan.LandMusicFreeDataBean;

public interface ILandMusicPlayerView extends IBaseView {
    void reqLandMusicData(LandMusicDataBean musicDataBean);
    void reqLandFreeMusicData(LandMusicFreeDataBean musicDataBean);
    void reqLrcText(String lrcText);
}
