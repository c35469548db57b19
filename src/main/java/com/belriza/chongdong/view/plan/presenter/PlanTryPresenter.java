/*
 * Requests plan trial data through a PlanTryModel and passes it to the IPlanTryView given at
 * construction. reqPlanTry subscribes as soon as it is called. Each PlanTryBean goes to the view's
 * reqPlanTry. A failure shows a toast with ExceptionHandle's message, then the view's retry state.
 */
package com.belriza.chongdong.view.plan.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.plan.PlanTryBean;
import com.belriza.chongdong.view.plan.impl.IPlanTryView;
import com.belriza.chongdong.view.plan.model.PlanTryModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PlanTryPresenter extends BasePresenter<IPlanTryView> {

    private IPlanTryView iPlanTryView;
    private PlanTryModel planTryModel;

    public PlanTryPresenter(IPlanTryView iPlanTryView) {
        this.iPlanTryView = iPlanTryView;
        this.planTryModel = new PlanTryModel();
    }

    /**
     * The map goes to the model untouched. Repeated calls each start another subscription.
     */
    public void reqPlanTry(Map<String,String> map){
        planTryModel.reqPlanTry(map)
                .subscribe(new Observer<PlanTryBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PlanTryBean data) {
                        // Every emitted bean reaches the view unchanged.
                        iPlanTryView.reqPlanTry(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        iPlanTryView.showRetry();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
