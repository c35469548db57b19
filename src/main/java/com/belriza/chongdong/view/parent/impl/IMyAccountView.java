/*
 * Six void methods, each taking one bean: account detail, diamonds, award, coins, a made order and
 * a recharge. Extends IBaseView. The last two use the same bean types as IPayView and ITopUpView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.AccountDetailBean;
import com.belriza.chongdong.view.parent.AwardBean;
import com.belriza.chongdong.view.parent.CoinsBean;
import com.belriza.chongdong.view.parent.DiamondsBean;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.parent.ReChargeBean;

public interface IMyAccountView extends IBaseView {
    void reqAccountDetail(AccountDetailBean t);
    void reqDiamonds(DiamondsBean t);
    void reqAward(AwardBean t);
    void reqCoins(CoinsBean t);
    void reqMakeOrder(MakeOrderBean bean);
    void reqReCharge(ReChargeBean bean);
}
