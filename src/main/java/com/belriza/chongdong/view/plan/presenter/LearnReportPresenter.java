/*
 * Fetches a learning report through a LearnReportModel and hands it to the ILearnReportView given
 * to the constructor. reqLearnReport subscribes straight away. Each emitted LearnReportBean is
 * passed to the view's reqLearnReport. On error the presenter toasts the message that
 * ExceptionHandle derives from the throwable, then puts the view into its retry state.
 */
package com.belriza.chongdong.view.plan.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.plan.LearnReportBean;
import com.belriza.chongdong.view.plan.impl.ILearnReportView;
import com.belriza.chongdong.view.plan.model.LearnReportModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LearnReportPresenter extends BasePresenter<ILearnReportView> {

    private ILearnReportView iLearnReportView;
    private LearnReportModel learnReportModel;

    public LearnReportPresenter(ILearnReportView iLearnReportView) {
        this.iLearnReportView = iLearnReportView;
        this.learnReportModel = new LearnReportModel();
    }

    /**
     * The map is passed to the model untouched. The presenter adds or checks no parameters of its
     * own.
     */
    public void reqLearnReport(Map<String, String> map){
        learnReportModel.reqLearnReport(map)
                .subscribe(new Observer<LearnReportBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LearnReportBean data) {
                        // Every item the stream emits reaches the view, so a stream with several
                        // items updates the view several times.
                        iLearnReportView.reqLearnReport(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        iLearnReportView.showRetry();
                    }

                    // Nothing runs on completion. If the stream ends with no item, the view
                    // receives no callback at all.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
