/*
 * Callbacks the login presenter uses to deliver code, login, WeChat-login and WeChat-bind answers;
 * it calls them only when a response arrives, never on errors.
 */
package com.belriza.chongdong.view.login.impl;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.login.bean.WeChatLoginBean;

public interface ILoginView extends IBaseView {

  void reqPhoneCode(BaseBean bean);

  void reqLogin(LoginBean bean);

  void reqWeChatLogin(LoginBean bean);

  void reqWeChatBind(WeChatLoginBean bean);
}
