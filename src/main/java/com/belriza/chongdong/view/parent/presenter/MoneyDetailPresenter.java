/*
 * Loads the fund detail records for the money detail screen. reqMoneyDetail sends the caller's
 * parameter map through the model created in the constructor. A result is forwarded to the view
 * unchanged, and a failure produces a toast of the mapped error message followed by a retry
 * prompt.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.MoneyDetailBean;
import com.belriza.chongdong.view.parent.impl.IMoneyDetailView;
import com.belriza.chongdong.view.parent.model.MoneyDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MoneyDetailPresenter extends BasePresenter<IMoneyDetailView> {
    private IMoneyDetailView iMoneyDetailView;
    private MoneyDetailModel moneyDetailModel;

    public MoneyDetailPresenter(IMoneyDetailView view) {
        iMoneyDetailView = view;
        moneyDetailModel = new MoneyDetailModel();
    }

    /**
     * 资金明细
     *
     * @param map
     */
    public void reqMoneyDetail(Map<String, String> map) {
        moneyDetailModel.reqMoneyDetail(map).subscribe(new Observer<MoneyDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MoneyDetailBean moneyDetailBean) {
                // The view receives each emitted bean and decides how to replace or add to the
                // records it shows.
                iMoneyDetailView.reqMoneyDetail(moneyDetailBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // The retry prompt lets the user ask for the records again after an error.
                iMoneyDetailView.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
