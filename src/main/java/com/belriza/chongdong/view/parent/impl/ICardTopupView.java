/*
 * One void method receiving a BaseBean; extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.IBaseView;

public interface ICardTopupView extends IBaseView {
    void reqCardTopup(BaseBean bean);
}
