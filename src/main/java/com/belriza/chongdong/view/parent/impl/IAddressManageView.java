/*
 * Four void methods receive beans for adding, editing and removing an address and for areas. It
 * does not extend IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.view.parent.AddAddressBean;
import com.belriza.chongdong.view.parent.AreaBean;

public interface IAddressManageView {
    void reqAddAddress(AddAddressBean bean);
    void reqEditAddress(AddAddressBean bean);
    void reqRemoveAddress(BaseBean bean);
    void reqArea(AreaBean bean);
}
