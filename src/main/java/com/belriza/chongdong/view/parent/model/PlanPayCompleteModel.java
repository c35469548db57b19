/*
 * Exposes one service call as an Observable that runs on the io scheduler and emits its bean on
 * the Android main thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.parent.PlanPayCompleteBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PlanPayCompleteModel {

    /**
     * The request is lazy: it starts only when a caller subscribes, and the map is forwarded as
     * given.
     */
    public Observable<PlanPayCompleteBean> reqPlanPayComplete(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService()
                .reqPlanPayComplete(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
