/*
 * Two void methods, one taking an InviteUserDetailBean and the other an InviteBonusDetailBean;
 * extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.InviteBonusDetailBean;
import com.belriza.chongdong.view.parent.InviteUserDetailBean;

public interface IInviteDeatailView extends IBaseView{

    void reqInviteUserDeatail(InviteUserDetailBean inviteUserDetailBean); // 邀请具体用户数据

    void reqInviteBonusDeatail(InviteBonusDetailBean inviteBonusDetailBean); // 邀请奖励信息数据
}
