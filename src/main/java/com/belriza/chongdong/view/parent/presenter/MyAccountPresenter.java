/*
 * Serves the account screen with five requests through one model built in the constructor: coin,
 * diamond and award data, a recharge request and order creation. The first three use BaseObserver,
 * which splits outcomes into success, result-code error and throwable error. The recharge and
 * order calls use a plain Observer that toasts on error. Each request passes the caller's
 * parameter map to the model and delivers its bean to the matching view method.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.AwardBean;
import com.belriza.chongdong.view.parent.CoinsBean;
import com.belriza.chongdong.view.parent.DiamondsBean;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.parent.ReChargeBean;
import com.belriza.chongdong.view.parent.impl.IMyAccountView;
import com.belriza.chongdong.view.parent.model.MyAccountModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyAccountPresenter extends BasePresenter<IMyAccountView> {
    private IMyAccountView iMyAccountView;
    private MyAccountModel myAccountModel;

    public MyAccountPresenter(IMyAccountView iMyAccountView) {
        this.iMyAccountView = iMyAccountView;
        myAccountModel = new MyAccountModel();
    }

    /**
     * 伴币
     *
     * @param map
     */
    public void reqCoins(Map<String, String> map) {
        myAccountModel.reqCoins(map).subscribe(new BaseObserver<CoinsBean>() {
            @Override
            public void onResultCodeErr(int resultCode, String msg) {

            }

            @Override
            public void onSuccess(CoinsBean coinsBean) {
                iMyAccountView.reqCoins(coinsBean);
            }

            @Override
            public void onThrowableErr(Throwable e) {
                // A throwable failure shows only the retry prompt. Unlike the plain-Observer
                // requests below, no toast is raised here.
                iMyAccountView.showRetry();
            }
        });
    }


    /**
     * 钻石
     *
     * @param map
     */
    public void reqDiamonds(Map<String, String> map) {
        myAccountModel.reqDiamonds(map).subscribe(new BaseObserver<DiamondsBean>() {
            @Override
            public void onResultCodeErr(int resultCode, String msg) {

            }

            @Override
            public void onSuccess(DiamondsBean diamondsBean) {
                iMyAccountView.reqDiamonds(diamondsBean);
            }

            @Override
            public void onThrowableErr(Throwable e) {
                iMyAccountView.showRetry();
            }
        });
    }


    /**
     * 奖品
     *
     * @param map
     */
    public void reqAward(Map<String, String> map) {
        myAccountModel.reqAward(map).subscribe(new BaseObserver<AwardBean>() {
            @Override
            public void onResultCodeErr(int resultCode, String msg) {

            }

            @Override
            public void onSuccess(AwardBean awardBean) {
                iMyAccountView.reqAward(awardBean);
            }

            @Override
            public void onThrowableErr(Throwable e) {
                // The three BaseObserver requests share this one retry prompt, so a failure in any
                // of them shows it.
                iMyAccountView.showRetry();
            }
        });
    }

    /**
     * 充值
     *
     * @param map
     */
    public void reqReCharge(Map<String, String> map) {
        myAccountModel.reqReCharge(map).subscribe(new Observer<ReChargeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ReChargeBean reChargeBean) {
                iMyAccountView.reqReCharge(reChargeBean);
            }

            @Override
            public void onError(Throwable e) {
                // A recharge failure only toasts: the view is not told, and no retry or loading
                // change follows.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 下单
     *
     * @param map
     */
    public void reqMakeOrder(Map<String, String> map) {
        myAccountModel.reqMakeOrder(map).subscribe(new Observer<MakeOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MakeOrderBean makeOrderBean) {
                iMyAccountView.reqMakeOrder(makeOrderBean);
                // Loading stops only after the order result has reached the view.
                iMyAccountView.stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // Stopping loading on error too keeps the screen from waiting on after a failed
                // order.
                iMyAccountView.stopLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
