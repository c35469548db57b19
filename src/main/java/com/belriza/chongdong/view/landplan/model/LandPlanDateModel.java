/*
 * Provides two land plan date requests, course dates and the change date list. Each hands the
 * caller's map unchanged to the service from RetrofitHelper.getInstance() and returns that
 * Observable subscribed on the io scheduler and observed on the Android main thread.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.LandPlanChangeDateListBean;
import com.belriza.chongdong.view.landplan.LandPlanCourseDateBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LandPlanDateModel {
    public Observable<Result<LandPlanCourseDateBean>> reqLandPlanClassCourseData(Map<String, String> map){
        return RetrofitHelper.getInstance().getService().reqLandPlanClassCourseData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same threading as the course date request, so callbacks for either request can touch views
     * without switching threads themselves.
     */
    public Observable<Result<LandPlanChangeDateListBean>> reqLandChangeDateList(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService().reqLandChangeDateList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
