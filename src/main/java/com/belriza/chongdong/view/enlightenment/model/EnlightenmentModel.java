/*
 * Gathers a set of network requests behind one stateless class. Every method has the same shape:
 * it hands its parameter map unchanged to the same-named method of the service obtained from
 * RetrofitHelper, subscribes on the IO scheduler so the request work stays off the UI thread, and
 * observes on the main thread so observers can update views directly. The methods are independent
 * and can be called in any order. Some results arrive inside Result, others as bare beans or
 * BaseBean, so each observer must unwrap according to the declared type.
 */
package com.belriza.chongdong.view.enlightenment.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.enlightenment.AdwareListBean;
import com.belriza.chongdong.view.enlightenment.BookSpecialChangeBean;
import com.belriza.chongdong.view.enlightenment.ChildrenSongsBean;
import com.belriza.chongdong.view.enlightenment.EnlightenmentBean;
import com.belriza.chongdong.view.enlightenment.GuessLikeBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;
import com.belriza.chongdong.view.enlightenment.HomeTileAreaAdListBean;
import com.belriza.chongdong.view.enlightenment.ReadBookChangeBean;
import com.belriza.chongdong.view.login.bean.LoginBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class EnlightenmentModel {

    /**
     * Returns its payload wrapped in Result, unlike most methods here, which emit bare beans.
     */
    public Observable<Result<EnlightenmentBean>> reqEnlightenment(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqEnlightenment(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ChildrenSongsBean> reqChidrenSongs(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqChidrenSongs(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits a BaseBean rather than a payload-specific bean, so observers get no dedicated response
     * type.
     */
    public Observable<BaseBean> reqFrozenAward(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqFrozenAward(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Also emits BaseBean, with the same shape and threading as reqFrozenAward.
     */
    public Observable<BaseBean> reqAdwareClicks(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqAdwareClicks(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits its bean directly with no Result wrapper, as does reqReadBookChange below.
     */
    public Observable<BookSpecialChangeBean> reqBookSpecialChange(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqBookSpecialChange(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReadBookChangeBean> reqReadBookChange(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqReadBookChange(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GuessLikeBean> reqGuessLikeData(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqGuessLikeData(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Its result type AdwareListBean is also what reqReceiveCouponData emits, so both can share
     * one observer.
     */
    public Observable<AdwareListBean> reqAdwareData(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqAdwareData(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //返回首页区域广告数据
    public Observable<Result<HomeTileAreaAdListBean>> reqHomeTileAreaAdData(Map<String, String> input) {
        // Unlike reqAdwareData, this call wraps its list type in Result.
        return RetrofitHelper.getInstance().getService().reqHomeTileAreaAdData(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //返回首页所有广告数据
    public Observable<Result<HomeAllAdwareBean>> reqHomeAllAdwareData(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqHomeAllAdwareData(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //领取优惠券
    public Observable<AdwareListBean> reqReceiveCouponData(Map<String, String> input) {
        // Reuses AdwareListBean as its response type rather than a coupon-specific bean.
        return RetrofitHelper.getInstance().getService().reqReceiveCouponData(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reuses LoginBean from the login package as its response type.
     */
    public Observable<LoginBean> reqMe(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqMe(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
