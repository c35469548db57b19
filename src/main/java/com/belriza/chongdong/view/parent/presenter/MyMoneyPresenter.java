/*
 * Loads the user's money summary. reqMyMoney passes the caller's parameter map to the model
 * created in the constructor and forwards the resulting bean to the view. On failure it shows the
 * mapped error message as a toast and asks the view for a retry prompt.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.MyMoneyBean;
import com.belriza.chongdong.view.parent.impl.IMyMoneyView;
import com.belriza.chongdong.view.parent.model.MyMoneyModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 我的
 */

public class MyMoneyPresenter extends BasePresenter<IMyMoneyView> {
    private IMyMoneyView iMyMoneyView;
    private MyMoneyModel myMoneyModel;

    public MyMoneyPresenter(IMyMoneyView iMyMoneyView) {
        this.iMyMoneyView = iMyMoneyView;
        myMoneyModel = new MyMoneyModel();
    }

    /**
     * Each call subscribes anew and nothing is kept between calls, so calling again simply repeats
     * the request.
     */
    public void reqMyMoney(Map<String, String> map) {
        myMoneyModel.reqMyMoney(map).subscribe(new Observer<MyMoneyBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MyMoneyBean myMoneyBean) {
                iMyMoneyView.reqMyMoney(myMoneyBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                iMyMoneyView.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
