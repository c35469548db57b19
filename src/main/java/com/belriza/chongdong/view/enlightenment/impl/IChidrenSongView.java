/*
 * View contract with two separate callbacks: one takes the ChildrenSongTypeBean response and the
 * other the ChildrenSongsBean response.
 */
package com.belriza.chongdong.view.enlightenment.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.enlightenment.ChildrenSongTypeBean;
import com.belriza.chongdong.view.enlightenment.ChildrenSongsBean;

public interface IChidrenSongView extends IBaseView {
    void reqChidrenSongMsg(ChildrenSongTypeBean bean);


    void reqChidrenSongs(ChildrenSongsBean bean);
}
