/*
 * Declares three void methods that each receive one bean, for award, diamond and coin details. It
 * extends IBaseView, so implementers also supply that type's members.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.AwardDetailBean;
import com.belriza.chongdong.view.parent.CoinsDetailBean;
import com.belriza.chongdong.view.parent.DiamondsDetailBean;

public interface IAccountDetailView extends IBaseView {
    void reqAwardDetail(AwardDetailBean bean);
    void reqDiamondsDetail(DiamondsDetailBean bean);
    void reqCoinsDetail(CoinsDetailBean bean);
}
