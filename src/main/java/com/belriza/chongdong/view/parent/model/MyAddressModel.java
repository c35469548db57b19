/*
 * Lists the user's delivery addresses and removes one. Each method forwards the caller's map to
 * the service, does the work on the IO scheduler and emits on the Android main thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.MyAddressBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyAddressModel {
    //    获取我的收货地址接口
    public Observable<MyAddressBean> reqMyAddress(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqMyAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    地址删除
    public Observable<BaseBean> reqRemoveAddress(Map<String, String> params) {
        // Uses the same service call as AddressManageModel.reqRemoveAddress, so both screens send
        // the same request for a given map.
        return RetrofitHelper.getInstance().getService()
                .reqRemoveAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
