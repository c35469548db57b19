/*
 * Loads invite information via the service's reqInvite, forwarding the caller's map unchanged. The
 * returned Observable subscribes on the IO scheduler and emits an InviteBean on the Android main
 * thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.InviteBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class InviteUserModel {
    //   获取邀请信息
    public Observable<InviteBean> reqInvite(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqInvite(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
