/*
 * One void method receiving a ChoiceCouponBean; the interface extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.ChoiceCouponBean;

public interface IChoiceCouponView extends IBaseView{
    void reqChoiceCoupon(ChoiceCouponBean t);
}
