/*
 * One void method taking a BaseBean; extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.IBaseView;

public interface ISetPayPwdView extends IBaseView{
    void reqPayPwsSet(BaseBean bean);
}
