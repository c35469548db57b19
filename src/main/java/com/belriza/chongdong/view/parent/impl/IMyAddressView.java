/*
 * Two void methods: one takes a MyAddressBean, the other a BaseBean for removal. Extends
 * IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.MyAddressBean;

public interface IMyAddressView extends IBaseView{
    void reqMyAddress(MyAddressBean bean);
    void reqRemoveAddress(BaseBean bean);
}
