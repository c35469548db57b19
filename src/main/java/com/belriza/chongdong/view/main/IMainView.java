package com.belriza.chongdong.view.main;

import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.parent.VersionBean;

/**
 * 首页-view
 */
public interface IMainView {

    /**
     * 获取用户信息
     */
    void reqMe(LoginBean loginBean);

    /**
     * 获取版本信息
     */
    void reqVersionInfo(VersionBean versionBean);


}
