/*
 * One void method receiving a MoneyDetailBean; extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.MoneyDetailBean;

public interface IMoneyDetailView extends IBaseView {
    void reqMoneyDetail(MoneyDetailBean bean);
}
