/*
 * Loads all learning plans for the view passed to the constructor. It asks the model for the
 * request and subscribes, passing a successful result to the view's reqAllLearnPlan. On failure,
 * ExceptionHandle turns the error into a message, which is shown as a toast, and the view switches
 * to its retry state. Callbacks arrive on the main thread because the model sets observeOn.
 */
package com.belriza.chongdong.view.learn.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.learn.AllLearnPlanBean;
import com.belriza.chongdong.view.learn.impl.IAllLearnPlanView;
import com.belriza.chongdong.view.learn.model.AllLearnPlanModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AllLearnPlanPresenter extends BasePresenter<IAllLearnPlanView> {

    private AllLearnPlanModel historyPlanModel;
    private IAllLearnPlanView iHistoryPlanView;

    public AllLearnPlanPresenter(IAllLearnPlanView iHistoryPlanView) {
        this.iHistoryPlanView = iHistoryPlanView;
        historyPlanModel = new AllLearnPlanModel();
    }

    public void reqAllLearnPlan(Map<String, String> params) {
        historyPlanModel.reqAllLearnPlan(params)
                .subscribe(new Observer<AllLearnPlanBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(AllLearnPlanBean allLearnPlanBean) {
                        iHistoryPlanView.reqAllLearnPlan(allLearnPlanBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        iHistoryPlanView.showRetry();
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
