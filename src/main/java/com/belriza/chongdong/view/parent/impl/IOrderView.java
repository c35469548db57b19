/*
 * Three void methods: one takes an OrderBean, two take a BaseBean. Extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.OrderBean;

public interface IOrderView extends IBaseView{
    void reqMyOrder(OrderBean bean);
    void reqOrderOperation(BaseBean bean);
    void reqRemind(BaseBean bean);
}
