/*
 * Exposes the address-management requests: area-code lookup plus adding, editing and removing a
 * delivery address. Each method forwards its parameter map unchanged to the service call of the
 * same name. It subscribes on the IO scheduler so the network work stays off the UI thread, and
 * observes on the Android main thread so subscribers can update views directly.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.AddAddressBean;
import com.belriza.chongdong.view.parent.AreaBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AddressManageModel {
    //    获取地区编码
    public Observable<AreaBean> reqArea(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqArea(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //    收货地址添加

    public Observable<AddAddressBean> reqAddAddress(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqAddAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    收货地址修改
    public Observable<AddAddressBean> reqEditAddress(Map<String, String> params) {
        // Edit returns the same AddAddressBean type as add, so callers can share one result
        // handler for both.
        return RetrofitHelper.getInstance().getService()
                .reqEditAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    收货地址删除
    public Observable<BaseBean> reqRemoveAddress(Map<String, String> params) {
        // Delegates to the same service method as MyAddressModel.reqRemoveAddress.
        return RetrofitHelper.getInstance().getService()
                .reqRemoveAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
