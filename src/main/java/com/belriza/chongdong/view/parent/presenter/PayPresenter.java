/*
 * Handles the payment step through PayModel in two requests: an order preview, then placing the
 * order. A successful preview shows the content area before filling it with the bean. A failed
 * preview shows a toast and the retry state. Placing the order logs its parameters first and
 * passes the result to the view. If placing the order fails, only a toast is shown and the view
 * gets no callback, so it must not wait on reqMakeOrder to end any pending state.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.parent.OrderPreviewBean;
import com.belriza.chongdong.view.parent.impl.IPayView;
import com.belriza.chongdong.view.parent.model.PayModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PayPresenter extends BasePresenter<IPayView> {
    private IPayView iPayView;
    private PayModel payModel;

    public PayPresenter(IPayView iPayView) {
        this.iPayView = iPayView;
        payModel = new PayModel();
    }

    //提交订单预览
    public void reqOrderPreview(Map<String, String> map) {
        payModel.reqOrderPreview(map).subscribe(new Observer<OrderPreviewBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(OrderPreviewBean s) {
                // showContent runs before reqOrderPreview, so the content area is already visible
                // when the preview data is filled in.
                iPayView.showContent();
                iPayView.reqOrderPreview(s);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // Retry is shown only for the preview, because without it the payment page has
                // nothing to display.
                iPayView.showRetry();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //订单确认下单请求
    public void reqMakeOrder(Map<String, String> map) {
        // Logs the whole parameter map inside braces; a map printed as {a=1} appears as "{ {a=1}
        // }". The map must not be null, because toString is called on it here.
        LogUtils.e("下单参数-reqMakeOrder ", "{ " + map.toString() + " }");
        payModel.reqMakeOrder(map).subscribe(new Observer<MakeOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MakeOrderBean s) {
                // The view receives the placed-order result and decides the next step from it.
                iPayView.reqMakeOrder(s);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
