/*
 * Requests the school sync course list with the caller's map as given. The call is subscribed on
 * the io scheduler and its Result is emitted on the Android main thread for direct use by views.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.LandSchoolSyncCourseListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LandSchoolSyncCourseModel {
    public Observable<Result<LandSchoolSyncCourseListBean>> reqSchoolSyncCourse(Map<String,String> map){
        return RetrofitHelper.getInstance().getService().reqSchoolSyncCourse(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
