/*
 * Requests the daily task data by forwarding the map to the RetrofitHelper service. Work is
 * subscribed on the io scheduler and the Result is observed on the Android main thread, ready for
 * view updates.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.WormholeStarsDailyTaskBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LandWormholeStarsDailyTaskModel {
    public Observable<Result<WormholeStarsDailyTaskBean>> reqLandWormholeStarsDailyTask(Map<String, String> map){
        return RetrofitHelper.getInstance().getService().reqLandWormholeStarsDailyTask(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
