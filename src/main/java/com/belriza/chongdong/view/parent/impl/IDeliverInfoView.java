/*
 * One void method receiving a DeliverInfoBean; the interface extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.DeliverInfoBean;

public interface IDeliverInfoView extends IBaseView{
    void reqDeliverInfo(DeliverInfoBean bean);
}
