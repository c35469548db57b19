/*
 * Sends a child-information update built from the caller's map. It returns the BaseBean reply as
 * an Observable that runs on the IO scheduler and emits on the Android main thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.net.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyChildrenInfoModel {
    public Observable<BaseBean> reqChildrenEdit(Map<String, String> params) {//更新孩子信息
        return RetrofitHelper.getInstance().getService()
                .reqChildrenEdit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
