/*
 * Sends a card top-up request through CardTopupModel and passes the BaseBean response to the view
 * on the main thread. On error it shows a toast with the message from ExceptionHandle and asks the
 * view to show its retry state.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.impl.ICardTopupView;
import com.belriza.chongdong.view.parent.model.CardTopupModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CardTopupPresenter extends BasePresenter<ICardTopupView> {

    /**
     * The callback target, fixed at construction.
     */
    private ICardTopupView iCardTopupView;
    private CardTopupModel cardTopupModel;

    /**
     * A new CardTopupModel is built for each presenter.
     */
    public CardTopupPresenter(ICardTopupView iCardTopupView) {
        this.iCardTopupView = iCardTopupView;
        cardTopupModel = new CardTopupModel();
    }

    /**
     * The request starts as soon as this method subscribes. The Disposable is discarded, so there
     * is no cancel path here.
     */
    public void reqCardTopup(Map<String, String> params) {
        cardTopupModel.reqCardTopup(params)
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Delivered on the main thread, so the view can update its widgets
                        // directly.
                        iCardTopupView.reqCardTopup(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        // Called after the toast, so the user sees the message and also gets the
                        // view's retry state.
                        iCardTopupView.showRetry();
                    }

                    @Override
                    public void onComplete() {}
                });
    }

}
