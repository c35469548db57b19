/*
 * Updates the parent's information and lists family members. Each method forwards the caller's map
 * to the service on the IO scheduler and emits the reply on the Android main thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.KinsfolkBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ParentInfoModel {
    /**
     * Sends the parent edit through the service's reqParentEdit and reports the reply as a
     * BaseBean.
     */
    public Observable<BaseBean> reqParentEdit(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqParentEdit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    获取家庭成员接口
    public Observable<KinsfolkBean> reqKinsfolk(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqKinsfolk(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
