/*
 * Loads recharge data and places orders through TopUpModel, sending each result to the ITopUpView
 * given at construction. Both methods subscribe an Observer to the model's Observable. Besides
 * passing the bean on, each switches the view's display state: content or retry for the recharge
 * load, stopLoading for the order.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.parent.ReChargeBean;
import com.belriza.chongdong.view.parent.impl.ITopUpView;
import com.belriza.chongdong.view.parent.model.TopUpModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class TopUpPresenter extends BasePresenter<ITopUpView> {
    private ITopUpView iTopUpView;
    private TopUpModel topUpModel;

    public TopUpPresenter(ITopUpView iTopUpView) {
        this.iTopUpView = iTopUpView;
        topUpModel = new TopUpModel();
    }

    public void reqReCharge(Map<String, String> params) {
        topUpModel.reqReCharge(params).subscribe(new Observer<ReChargeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ReChargeBean value) {
                // The bean is handed over before showContent, so the view already has its data
                // when the content state appears.
                iTopUpView.reqReCharge(value);
                iTopUpView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // A failed load shows retry instead of content, after the toast explains the
                // error.
                iTopUpView.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });

    }


    public void reqMakeOrder(Map<String, String> params) {
        topUpModel.reqMakeOrder(params).subscribe(new Observer<MakeOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MakeOrderBean value) {
                iTopUpView.reqMakeOrder(value);
                // stopLoading runs both on an emitted result and on an error, so the view's
                // loading state is cleared whichever way the order request ends.
                iTopUpView.stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                iTopUpView.stopLoading();
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
