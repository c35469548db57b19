/*
 * Two void methods, each taking a BaseBean; does not extend IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.BaseBean;

public interface IUpdataPassWordView {

    void reqPhoneCode(BaseBean bean);
    void reqUpdataPassWord(BaseBean bean);
}
