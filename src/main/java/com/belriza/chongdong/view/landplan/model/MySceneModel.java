/*
 * Serves the scene screens with a scene list request and a scene detail request. Both forward the
 * caller's map to the RetrofitHelper service, run their subscription on the io scheduler and emit
 * Results on the main thread.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.MySceneBean;
import com.belriza.chongdong.view.landplan.MySceneDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MySceneModel {
    public Observable<Result<MySceneBean>> reqMyScenes(Map<String, String> map){
        return RetrofitHelper.getInstance().getService().reqMyScenes(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adds no parameters of its own, so the map must already carry whatever selects the scene.
     * Results arrive on the main thread like the list request.
     */
    public Observable<Result<MySceneDetailBean>> reqMySceneDetail(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService().reqMySceneDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
