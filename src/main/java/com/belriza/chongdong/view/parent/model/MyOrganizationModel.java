/*
 * Binds an organization code and lists colleagues in the same organization. Both methods forward
 * the caller's map to the service, subscribe on the IO scheduler and observe on the Android main
 * thread. Nothing here requires binding to happen before the colleague list is requested.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.OrganizationColleagueBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyOrganizationModel {
    //    绑定组织码
    public Observable<BaseBean> reqBindOrganizationCode(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqBindOrganizationCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    获取本组织下的同事接口
    public Observable<OrganizationColleagueBean> reqOrganizationColleagues(Map<String, String> params) {
        // Which organization is queried comes only from the entries in params.
        return RetrofitHelper.getInstance().getService()
                .reqOrganizationColleagues(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
