/*
 * Callbacks for password login and the WeChat login and bind answers, with the same shape as the
 * matching ILoginView methods.
 */
package com.belriza.chongdong.view.login.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.login.bean.WeChatLoginBean;

public interface IPwdLoginView extends IBaseView {

  void reqLogin(LoginBean bean);

  void reqWeChatLogin(LoginBean bean);

  void reqWeChatBind(WeChatLoginBean bean);
}
