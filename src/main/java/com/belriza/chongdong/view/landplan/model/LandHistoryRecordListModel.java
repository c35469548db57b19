/*
 * Wraps the history record list and delete Retrofit calls. Each returns an Observable of Result of
 * HistoryRecordListBean that runs on io and is observed on the main thread.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.HistoryRecordListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LandHistoryRecordListModel {
    /**
     * Emits the record list; params are forwarded as given, and no paging defaults are added here.
     */
    public Observable<Result<HistoryRecordListBean>> reqLandHistoryRecordList(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqLandHistoryRecordList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Returns the same HistoryRecordListBean type as the list call, so a delete response is parsed
     * with the list bean's shape.
     */
    public Observable<Result<HistoryRecordListBean>> reqDeletedHistoryRecord(Map<String, String> params){
        return RetrofitHelper.getInstance().getService()
                .reqDeletedHistoryRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
