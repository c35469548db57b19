/*
 * Callbacks through which the splash presenter hands its view the ad-guide data, the launcher
 * result, a decoded splash bitmap, or a signal that no ad exists.
 */
package com.belriza.chongdong.view.splash.impl;

import android.graphics.Bitmap;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;

public interface IAdGuideView extends IBaseView {

    void reqAdGuideData(HomeAllAdwareBean data);

    void reqLauncherTotal(LoginBean data);

    void setAdSplash(Bitmap image);

    void optEmptyData();
}
