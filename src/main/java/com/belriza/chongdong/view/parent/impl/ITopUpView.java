/*
 * Two void methods receiving a ReChargeBean and a MakeOrderBean, the same pair IMyAccountView
 * declares; extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.parent.ReChargeBean;

public interface ITopUpView extends IBaseView {
    void reqReCharge(ReChargeBean t);
    void reqMakeOrder(MakeOrderBean bean);
}
