/*
 * Wraps the service's learn-report call as an Observable of LearnReportBean for
 * ILearnReportView.reqLearnReport.
 */
package com.belriza.chongdong.view.plan.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.plan.LearnReportBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LearnReportModel {

    /**
     *
     * 学习报告
     */

    public Observable<LearnReportBean> reqLearnReport(Map<String, String> params){
        // observeOn stays last so that every signal, onError included, reaches subscribers on the
        // main thread.
        return RetrofitHelper.getInstance().getService()
                .reqLearnReport(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
