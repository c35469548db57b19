/*
 * Two void methods, each taking a BaseBean: one for the pay SMS code and one for its verification.
 * Extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.IBaseView;

public interface IIdentifySetPayPwdView extends IBaseView {
    void reqPaySmsCode(BaseBean bean);
    void reqPaySmsCodeVerify(BaseBean bean);
}
