/*
 * Callbacks for the email-login presenter's code, password-update and login answers.
 */
package com.belriza.chongdong.view.login.impl;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.login.bean.LoginBean;

public interface IEmailLoginView extends IBaseView {

  void reqPhoneCode(BaseBean bean);

  /**
   * Gets null when the request fails.
   */
  void reqUpdatePassWord(BaseBean bean);

  void reqLogin(LoginBean bean);
}
