/*
 * Gathers data for the parent screen: wormhole-star data, whether unread messages exist, the head
 * teacher and promotional page data. Each method is one service call subscribed on the IO
 * scheduler and observed on the Android main thread. The calls are independent, so they can be
 * issued together. Only the star data comes wrapped in Result<...>; the others return their beans
 * directly.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.enlightenment.AdwareListBean;
import com.belriza.chongdong.view.enlightenment.WormholeStarBean;
import com.belriza.chongdong.view.parent.MyHeadTeacherBean;
import com.belriza.chongdong.view.parent.UnReadMsgBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ParentModel {
    //获取虫洞之星数据
    public Observable<Result<WormholeStarBean>> reqWormholeStarData(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService().reqWormholeStarData(params).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }

    //获取是否有未读消息
    public Observable<UnReadMsgBean> reqIsHaveUnReadMsg(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService().reqIsHaveUnReadMsg(params).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }

    //获取我的班主任
    public Observable<MyHeadTeacherBean> reqMyHeadTeacher(Map<String, String> params) {
        return RetrofitHelper.getInstance().getService().reqMyHeadTeacher(params).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }

    //获取宣传页数据
    public Observable<AdwareListBean> reqAdwareData(Map<String, String> params) {
        // Takes its bean type from the enlightenment package, as the star data does, while the
        // unread-message and head-teacher calls use parent-package beans.
        return RetrofitHelper.getInstance().getService().reqAdwareData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
