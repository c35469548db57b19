/*
 * Drives the order-detail screen: loading one order, sending a reminder, performing an order
 * operation, signing an order and fetching logistics. Every method wraps one service call, running
 * it on the IO scheduler and delivering on the Android main thread. The reminder and operation
 * calls match OrderModel's, and logistics matches DeliverInfoModel, so the same request goes out
 * from either screen.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.DeliverInfoBean;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.parent.OrderDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OrderDetailModel {
    //    获取订单详情
    public Observable<OrderDetailBean> reqOrderDetail(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqOrderDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    催单提醒
    public Observable<BaseBean> reqRemind(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqRemind(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    订单操作
    public Observable<BaseBean> reqOrderOperation(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqOrderOperation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    订单签署接口
    public Observable<MakeOrderBean> reqOrderSign(Map<String, String> params) {
        // Signing returns a MakeOrderBean, the type MyAccountModel.reqMakeOrder also emits, rather
        // than a plain BaseBean.
        return RetrofitHelper.getInstance().getService()
                .reqOrderSign(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    物流信息
    public Observable<DeliverInfoBean> reqDeliverInfo(String url) {
        // Takes a URL string instead of a parameter map, like DeliverInfoModel.reqDeliverInfo.
        return RetrofitHelper.getInstance().getService()
                .reqDeliverInfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
