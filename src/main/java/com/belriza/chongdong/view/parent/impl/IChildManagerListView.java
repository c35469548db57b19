/*
 * One void method that takes a MyCouponBean; extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.MyCouponBean;

public interface IChildManagerListView extends IBaseView{
    void reqChildManagerListView(MyCouponBean bean);//孩子授权数据
}
