/*
 * One void method receiving a MyMoneyBean; extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.MyMoneyBean;

public interface IMyMoneyView extends IBaseView {
    void reqMyMoney(MyMoneyBean bean);
}
