/*
 * Requests the video list by forwarding the caller's map to the RetrofitHelper service. It returns
 * an Observable that is subscribed on the io scheduler and delivers its Result on the Android main
 * thread.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.VideoListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LandVideoListModel {
    public Observable<Result<VideoListBean>> reqVideoList(Map<String,String> map){
        return RetrofitHelper.getInstance().getService().reqVideoList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
