/*
 * Five void methods take beans for order detail, an order operation, delivery info, a reminder and
 * signing. Extends IBaseView. reqOrderOperation and reqRemind have the same signatures as in
 * IOrderView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.DeliverInfoBean;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.parent.OrderDetailBean;

public interface IOrderDetailView extends IBaseView{
    void reqOrderDetail(OrderDetailBean bean);
    void reqOrderOperation(BaseBean bean);
    void reqDeliverInfo(DeliverInfoBean bean);
    void reqRemind(BaseBean bean);
    void reqOrderSign(MakeOrderBean bean);
}
