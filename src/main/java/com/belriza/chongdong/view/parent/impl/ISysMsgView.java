/*
 * Three void methods: the message list, a read mark passed as a BaseBean, and a click carrying a
 * JpushMsgBean. Extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.JpushMsgBean;
import com.belriza.chongdong.view.parent.SysMsgBean;

public interface ISysMsgView extends IBaseView {
    void reqSysMsg(SysMsgBean bean);
    void reqSysMsgRead(BaseBean bean);
    void reqMsgClick(JpushMsgBean jpushMsgBean);
}
