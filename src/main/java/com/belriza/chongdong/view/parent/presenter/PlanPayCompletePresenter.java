/*
 * Loads the data for the plan payment completion page through PlanPayCompleteModel. The request is
 * subscribed at once. On success the view is filled and then its content is shown. On failure a
 * toast appears and the view shows the retry state.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.PlanPayCompleteBean;
import com.belriza.chongdong.view.parent.impl.IPlanPayCompleteView;
import com.belriza.chongdong.view.parent.model.PlanPayCompleteModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PlanPayCompletePresenter extends BasePresenter<IPlanPayCompleteView> {

    private IPlanPayCompleteView iPlanPayCompleteView;
    private PlanPayCompleteModel planPayCompleteModel;

    public PlanPayCompletePresenter(IPlanPayCompleteView iPlanPayCompleteView) {
        this.iPlanPayCompleteView = iPlanPayCompleteView;
        planPayCompleteModel = new PlanPayCompleteModel();
    }

    //获取套餐支付完成数据
    public void reqPlanPayComplete(Map<String, String> map) {
        planPayCompleteModel.reqPlanPayComplete(map).subscribe(new Observer<PlanPayCompleteBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PlanPayCompleteBean s) {
                // The data is set before showContent, the reverse of PayPresenter's preview, so
                // the content appears already filled.
                iPlanPayCompleteView.reqPlanPayComplete(s);
                iPlanPayCompleteView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // There is no null callback on failure; the retry state alone tells the view the
                // load failed.
                iPlanPayCompleteView.showRetry();
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
