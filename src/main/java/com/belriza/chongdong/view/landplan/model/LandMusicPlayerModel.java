/*
 * Wraps three Retrofit calls for the music player: regular music data, free music data and a scene
 * music duration record. Each is subscribed on the io scheduler and observed on the Android main
 * thread, and none sends a request until it is subscribed.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.LandMusicDataBean;
import com.belriza.chongdong.view.landplan.LandMusicFreeDataBean;
import com.belriza.chongdong.view.parent.MusicSceneDurationBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LandMusicPlayerModel {
    /**
     * Emits a Result of LandMusicDataBean for the given params.
     */
    public Observable<Result<LandMusicDataBean>> reqLandMusicData(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqLandMusicData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * The free-music counterpart of reqLandMusicData, which emits a Result of
     * LandMusicFreeDataBean instead.
     */
    public Observable<Result<LandMusicFreeDataBean>> reqLandFreeMusicData(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqLandFreeMusicData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Emits a bare MusicSceneDurationBean rather than a Result, so subscribers receive the bean
     * directly.
     */
    public Observable<MusicSceneDurationBean> reqRecordSceneMusicDuration(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqRecordSceneMusicDuration(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
