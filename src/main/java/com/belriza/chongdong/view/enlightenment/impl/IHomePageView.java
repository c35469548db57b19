/*
 * View contract receiving four responses: the songs bean, the LoginBean, HomeIndexPageBean page
 * data, and a plain BaseBean for ad clicks.
 */
package com.belriza.chongdong.view.enlightenment.impl;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.enlightenment.ChildrenSongsBean;
import com.belriza.chongdong.view.enlightenment.HomeIndexPageBean;
import com.belriza.chongdong.view.login.bean.LoginBean;

public interface IHomePageView extends IBaseView {

    void reqChidrenSongs(ChildrenSongsBean bean);//宝宝儿歌


    void reqMe(LoginBean loginBean);

    void reqIndexPageDate(HomeIndexPageBean bean);

    void reqAdwareClicks(BaseBean bean);//记录点击量
}
