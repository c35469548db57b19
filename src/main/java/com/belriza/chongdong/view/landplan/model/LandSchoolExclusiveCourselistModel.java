/*
 * Fetches the school exclusive course list by passing the map unchanged to the RetrofitHelper
 * service, with subscription on the io scheduler and the Result delivered on the Android main
 * thread so observers can update views.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.LandSchoolExclusiveCourseListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LandSchoolExclusiveCourselistModel {
    public Observable<Result<LandSchoolExclusiveCourseListBean>> reqSchoolExclusiveCourselist(Map<String,String> map){
        return RetrofitHelper.getInstance().getService().reqSchoolExclusiveCourselist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
