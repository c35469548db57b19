/*
 * Declares nine view callbacks that take beans from several packages. These cover plan detail,
 * login data, enlightenment adware and wormhole-star data, unread-message and version info from
 * the parent package, and a push-message bean.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.enlightenment.AdwareListBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;
import com.belriza.chongdong.view.enlightenment.WormholeStarBean;
import com.belriza.chongdong.view.landplan.JpushMsgBean;
import com.belriza.chongdong.view.landplan.LandPlanDetailBean;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.parent.UnReadMsgBean;
import com.belriza.chongdong.view.parent.VersionBean;

public interface ILandPlanView extends IBaseView {
    void reqLandPlanDetail(LandPlanDetailBean planDetailBean);
    void reqMe(LoginBean loginBean);
    void reqReceiveCouponData(AdwareListBean adwareListBean);
    void reqWormholeStarData(WormholeStarBean wormholeStarBean);
    void reqIsHaveUnReadMsg(UnReadMsgBean unReadMsgBean);
    void reqVersionInfo(VersionBean versionBean);
    void reqHomeAllAdwareData(HomeAllAdwareBean homeAllAdwareBean);
    /**
     * This is the only callback here that takes the generic BaseBean rather than a specific bean
     * type, so implementations get only what BaseBean itself carries.
     */
    void reqAdwareClicks(BaseBean baseBean);
    void reqJpushMsgClick(JpushMsgBean jpushMsgBean);
}
