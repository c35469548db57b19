/*
 * Fetches the two invite-detail lists: bonus records and invited users. Each method hands the
 * caller's map unchanged to the service method of the same name, subscribes on IO and observes on
 * the Android main thread. Neither method depends on the other being called first.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.InviteBonusDetailBean;
import com.belriza.chongdong.view.parent.InviteUserDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class InviteDetailModel {
    //    获取邀请奖励明细
    public Observable<InviteBonusDetailBean> reqInviteBonusDeatail(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqInviteBonusDeatail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //   获取邀请用户明细
    public Observable<InviteUserDetailBean> reqInviteUserDeatail(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqInviteUserDeatail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
