/*
 * One void method receiving an InviteBean; extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.InviteBean;

public interface IInviteUesrView extends IBaseView{
    void reqInvite(InviteBean bean);
}
