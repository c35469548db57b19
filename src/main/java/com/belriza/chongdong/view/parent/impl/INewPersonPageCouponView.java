/*
 * One void method receiving a NewPersonPageCouponBean; the interface extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.NewPersonPageCouponBean;

public interface INewPersonPageCouponView extends IBaseView {
    void reqNewPersonPageCoupon(NewPersonPageCouponBean bean);
}
