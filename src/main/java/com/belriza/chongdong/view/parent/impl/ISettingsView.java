/*
 * Four void methods receive version, logout, invite-code and LoginBean results. It does not extend
 * IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.parent.VersionBean;

public interface ISettingsView {
    void reqVersionInfo(VersionBean bean);
    void reqLogout(BaseBean bean);
    void reqBindInviteCode(BaseBean bean);
    void reqMe(LoginBean bean);
}
