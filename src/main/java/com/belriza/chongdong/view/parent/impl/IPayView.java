/*
 * Two void methods receiving an OrderPreviewBean and a MakeOrderBean; extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.parent.OrderPreviewBean;

public interface IPayView extends IBaseView {
    void reqOrderPreview(OrderPreviewBean t);
    void reqMakeOrder(MakeOrderBean bean);
}
