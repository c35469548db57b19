/*
 * One void method receiving a MyCouponBean; extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.MyCouponBean;

public interface IMyCouponView extends IBaseView {
    void reqMyCoupon(MyCouponBean bean);
}
