/*
 * Backs the my-account screen: reading coin, diamond and award data, starting a recharge and
 * creating an order. Every method forwards its map to the matching service call, runs the work on
 * the IO scheduler and emits on the Android main thread. The three reads arrive wrapped in
 * Result<...>, while recharge and order creation return their beans directly, so callers unwrap
 * them differently.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.AwardBean;
import com.belriza.chongdong.view.parent.CoinsBean;
import com.belriza.chongdong.view.parent.DiamondsBean;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.parent.ReChargeBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyAccountModel {
    //    我的账户获取金币
    public Observable<Result<CoinsBean>> reqCoins(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqCoins(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    我的账户获取钻石
    public Observable<Result<DiamondsBean>> reqDiamonds(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqDiamonds(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    我的账户获取奖励
    public Observable<Result<AwardBean>> reqAward(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService()
                .reqAward(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    充值
    public Observable<ReChargeBean> reqReCharge(Map<String, String> params) {
        // Recharge and order creation are separate calls and nothing here chains them, so any
        // order between them is up to the caller.
        return RetrofitHelper.getInstance().getService()
                .reqReCharge(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //   生成订单
    public Observable<MakeOrderBean> reqMakeOrder(Map<String, String> params) {
        // Returns the same MakeOrderBean type that OrderDetailModel.reqOrderSign emits.
        return RetrofitHelper.getInstance().getService()
                .reqMakeOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
