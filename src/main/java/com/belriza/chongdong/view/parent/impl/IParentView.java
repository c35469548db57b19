/*
 * Four void methods, each receiving one bean: head teacher, wormhole star data, adware list and
 * unread messages. Extends IBaseView. Two of the bean types come from the enlightenment package.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.enlightenment.AdwareListBean;
import com.belriza.chongdong.view.enlightenment.WormholeStarBean;
import com.belriza.chongdong.view.parent.MyHeadTeacherBean;
import com.belriza.chongdong.view.parent.UnReadMsgBean;

public interface IParentView extends IBaseView{
    void reqMyHeadTeacher(MyHeadTeacherBean t);
    void reqWormholeStarData(WormholeStarBean t);
    void reqAdwareData(AdwareListBean t);
    void reqIsHaveUnReadMsg(UnReadMsgBean bean);
}
