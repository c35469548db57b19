/*
 * Wraps three calls on the shared Retrofit service. Each one forwards the caller's map unchanged
 * as request parameters. The returned Observable runs the request on the io scheduler and delivers
 * results on the Android main thread, so subscribers can update views directly. Nothing is sent
 * until the Observable is subscribed. The park and game-list responses arrive inside a Result
 * envelope; the star refresh arrives as a bare RefreshStarsBean.
 */
package com.belriza.chongdong.view.amusementpark.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.amusementpark.bean.KidsAmusementParkBean;
import com.belriza.chongdong.view.amusementpark.bean.KidsParkGameListBean;
import com.belriza.chongdong.view.amusementpark.bean.RefreshStarsBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class KidsAmusementParkModel {

    public Observable<Result<KidsAmusementParkBean>> reqKidsAmusementPark(Map<String,String> map){
        return RetrofitHelper.getInstance().getService().reqKidsAmusementPark(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Result<KidsParkGameListBean>> reqKidsParkGameList(Map<String,String> map){
        return RetrofitHelper.getInstance().getService().reqKidsParkGameList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Because this response is not wrapped in Result, the presenter subscribes to it with a plain
     * Observer instead of the result-code observer used for the other two requests.
     */
    public Observable<RefreshStarsBean> reqRefreshGameStars(Map<String,String> map){
        return RetrofitHelper.getInstance().getService().reqRefreshGameStars(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
