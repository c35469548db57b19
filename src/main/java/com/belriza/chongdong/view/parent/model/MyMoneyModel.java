/*
 * Fetches the earnings account by forwarding the caller's map to the service's reqMyMoney. The
 * work runs on the IO scheduler and the MyMoneyBean is emitted on the Android main thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.MyMoneyBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyMoneyModel {
    //    获取我的收益账号
    public Observable<MyMoneyBean> reqMyMoney(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqMyMoney(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
