/*
 * Connects the account-detail view to AccountDetailModel. Each request method subscribes at once
 * to a model Observable and forwards the single response bean to the matching view callback. On
 * failure it shows a toast with the message from ExceptionHandle and asks the view to show its
 * retry state. Because the model delivers on the main thread, every view call here happens on the
 * UI thread. The three requests are independent and can be in flight at the same time.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.AwardDetailBean;
import com.belriza.chongdong.view.parent.CoinsDetailBean;
import com.belriza.chongdong.view.parent.DiamondsDetailBean;
import com.belriza.chongdong.view.parent.impl.IAccountDetailView;
import com.belriza.chongdong.view.parent.model.AccountDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AccountDetailPresenter extends BasePresenter<IAccountDetailView> {

    /**
     * Held directly and used for every callback; it is fixed at construction.
     */
    private IAccountDetailView iAccountDetailView;
    private AccountDetailModel accountDetailModel;

    /**
     * The model is created here, so every request from this presenter goes through one
     * AccountDetailModel instance.
     */
    public AccountDetailPresenter(IAccountDetailView iAccountDetailView) {
        this.iAccountDetailView = iAccountDetailView;
        accountDetailModel = new AccountDetailModel();
    }

    /**
     * Subscribing here sends the request right away. The Disposable handed to onSubscribe is not
     * kept, so nothing in this class stops the request later.
     */
    public void reqCoinsDetail(Map<String, String> params) {
        accountDetailModel.reqCoinsDetail(params)
                .subscribe(new Observer<CoinsDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(CoinsDetailBean coinsDetailBean) {
                        // Runs on the main thread because of the model's observeOn, so the view
                        // can touch widgets here.
                        iAccountDetailView.reqCoinsDetail(coinsDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ExceptionHandle turns the raw Throwable into a displayable message
                        // before the toast. showRetry then puts the view into its retry state
                        // instead of leaving it waiting.
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        iAccountDetailView.showRetry();
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Same flow as reqCoinsDetail, but the result goes to reqDiamondsDetail on the view; any error
     * leads to the same toast and retry.
     */
    public void reqDiamondsDetail(Map<String, String> params) {
        accountDetailModel.reqDiamondsDetail(params)
                .subscribe(new Observer<DiamondsDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(DiamondsDetailBean diamondsDetailBean) {
                        iAccountDetailView.reqDiamondsDetail(diamondsDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        iAccountDetailView.showRetry();
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Same flow again, for the award detail; the three methods share only the view and the model.
     */
    public void reqAwardDetail(Map<String, String> params) {
        accountDetailModel.reqAwardDetail(params)
                .subscribe(new Observer<AwardDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(AwardDetailBean awardDetailBean) {
                        iAccountDetailView.reqAwardDetail(awardDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        iAccountDetailView.showRetry();
                    }

                    @Override
                    public void onComplete() {}
                });
    }

}
