/*
 * Backs a plan-detail screen through one PlanDetailModel with two requests. reqPlanDetailDate
 * delivers a PlanDetailDateBean and then switches the view to its content state. reqPlanTask hands
 * over the raw okhttp ResponseBody and leaves the view's state alone. Both requests subscribe on
 * call, and each failure shows a toast from ExceptionHandle and then the view's retry state.
 */
package com.belriza.chongdong.view.plan.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.plan.PlanDetailDateBean;
import com.belriza.chongdong.view.plan.impl.IPlanDetailView;
import com.belriza.chongdong.view.plan.model.PlanDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.ResponseBody;

public class PlanDetailPresenter extends BasePresenter<IPlanDetailView> {

    private IPlanDetailView iPlanDetailView;
    private PlanDetailModel planDetailModel;

    public PlanDetailPresenter(IPlanDetailView iPlanDetailView) {
        this.iPlanDetailView = iPlanDetailView;
        this.planDetailModel = new PlanDetailModel();
    }

    /**
     * Only this request changes the view to the content state when it succeeds.
     */
    public void reqPlanDetailDate(Map<String,String> map){
        planDetailModel.reqPlanDetailDate(map)
                .subscribe(new Observer<PlanDetailDateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PlanDetailDateBean data) {
                        iPlanDetailView.reqPlanDetailDate(data);
                        // Runs after the data is delivered, so the view is filled before it
                        // becomes visible. It runs again for every emitted item.
                        iPlanDetailView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        iPlanDetailView.showRetry();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The response is not mapped to a bean here. The body reaches the view exactly as the model
     * emits it.
     */
    public void reqPlanTask(Map<String,String> map){
        planDetailModel.reqPlanTask(map)
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody data) {
                        // The ResponseBody is not read or closed in this method, so handling the
                        // body falls to the view's reqPlanTask.
                        iPlanDetailView.reqPlanTask(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        // A failed task request uses the same retry state as a failed date
                        // request, so it can replace content that is already shown.
                        iPlanDetailView.showRetry();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
