/*
 * Provides a second set of network calls, most of which repeat methods in EnlightenmentModel
 * (songs, ad clicks, ad lists, all-ads data, coupons and reqMe) while adding reqIndexPageData.
 * Each method forwards its map to the identically named service method, subscribes on the IO
 * scheduler and observes on the main thread; the class keeps no state, so instances are
 * interchangeable.
 */
package com.belriza.chongdong.view.enlightenment.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.enlightenment.AdwareListBean;
import com.belriza.chongdong.view.enlightenment.ChildrenSongsBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;
import com.belriza.chongdong.view.enlightenment.HomeIndexPageBean;
import com.belriza.chongdong.view.login.bean.LoginBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class HomePageModel {

    /**
     * Wraps the index-page payload in Result; observers unwrap it before reading
     * HomeIndexPageBean.
     */
    public Observable<Result<HomeIndexPageBean>> reqIndexPageData(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqIndexPageData(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ChildrenSongsBean> reqChidrenSongs(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqChidrenSongs(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits BaseBean rather than a specific payload type.
     */
    public Observable<BaseBean> reqAdwareClicks(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqAdwareClicks(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AdwareListBean> reqAdwareData(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqAdwareData(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //返回所有广告数据
    public Observable<Result<HomeAllAdwareBean>> reqHomeAllAdwareData(Map<String, String> input) {
        // Result-wrapped, unlike reqAdwareData, which emits AdwareListBean directly.
        return RetrofitHelper.getInstance().getService().reqHomeAllAdwareData(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //领取优惠券
    public Observable<AdwareListBean> reqReceiveCouponData(Map<String, String> input) {
        // Response type is AdwareListBean, the same as reqAdwareData.
        return RetrofitHelper.getInstance().getService().reqReceiveCouponData(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<LoginBean> reqMe(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqMe(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
