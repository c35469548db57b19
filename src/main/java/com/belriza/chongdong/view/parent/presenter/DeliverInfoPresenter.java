/*
 * Loads the delivery details of one order and passes them to the screen. The constructor keeps the
 * view and builds its own model. reqDeliverInfo then subscribes to the model's stream for the
 * given order id, forwards each result to the view, and turns a failure into a toast and a retry
 * prompt.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.DeliverInfoBean;
import com.belriza.chongdong.view.parent.impl.IDeliverInfoView;
import com.belriza.chongdong.view.parent.model.DeliverInfoModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 物流详情
 */

public class DeliverInfoPresenter extends BasePresenter<IDeliverInfoView> {
    private DeliverInfoModel deliverInfoModel;
    private IDeliverInfoView deliverInfoView;

    public DeliverInfoPresenter(IDeliverInfoView iDeliverInfoView) {
        deliverInfoView = iDeliverInfoView;
        deliverInfoModel = new DeliverInfoModel();
    }

    /**
     * 请求物流详情
     *
     * @param orderId
     */
    public void reqDeliverInfo(String orderId) {
        deliverInfoModel.reqDeliverInfo(orderId).subscribe(new Observer<DeliverInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DeliverInfoBean deliverInfoBean) {
                // The bean is handed over as is, so the view decides how to show empty or partial
                // details.
                deliverInfoView.reqDeliverInfo(deliverInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // Besides the toast, this lets the user reload the page after the failure.
                deliverInfoView.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
