/*
 * Loads the list of coupons to choose from through ChoiceCouponModel and passes the response to
 * the view on the main thread. The parameters are logged before the request. A failure leads to a
 * toast with the message from ExceptionHandle, then the view's retry state.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.ChoiceCouponBean;
import com.belriza.chongdong.view.parent.impl.IChoiceCouponView;
import com.belriza.chongdong.view.parent.model.ChoiceCouponModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ChoiceCouponPresenter extends BasePresenter<IChoiceCouponView> {

    /**
     * Fixed at construction and used for both the success and the retry callbacks.
     */
    private IChoiceCouponView view;
    private ChoiceCouponModel model;

    public ChoiceCouponPresenter(IChoiceCouponView view) {
        this.view = view;
        model = new ChoiceCouponModel();
    }

    /**
     * Calls toString on params before anything else, so a null map throws here, before any request
     * is made.
     */
    public void reqChoiceCoupon(Map<String, String> params) {
        // The log line runs at error level, and only once per call, before subscribing.
        LogUtils.e("请求选择代金券列表-参数-", params.toString());
        model.reqChoiceCoupon(params).subscribe(new Observer<ChoiceCouponBean>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(ChoiceCouponBean bean) {
                // Runs on the main thread because of the model's observeOn.
                view.reqChoiceCoupon(bean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // Comes after the toast, so the view can offer to retry once it has reported the
                // message.
                view.showRetry();
            }

            @Override
            public void onComplete() {}
        });
    }

}
