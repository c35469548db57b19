/*
 * Requests poem data through a PotryRhymeModel created in the constructor and passes the
 * PotryRhymeBean to an IPotryRhymeView. On a thrown error it toasts the handled message and puts
 * the view into its retry state.
 */
package com.belriza.chongdong.view.enlightenment.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.PotryRhymeBean;
import com.belriza.chongdong.view.enlightenment.impl.IPotryRhymeView;
import com.belriza.chongdong.view.enlightenment.model.PotryRhymeModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PotryRhymePresenter extends BasePresenter<IPotryRhymeView> {

    private PotryRhymeModel potryRhymeModel;
    private IPotryRhymeView iPotryRhymeView;

    public PotryRhymePresenter(IPotryRhymeView iPotryRhymeView) {
        this.iPotryRhymeView = iPotryRhymeView;
        potryRhymeModel = new PotryRhymeModel();
    }

    /**
     * 获取诗词
     * @param map
     */
    public void reqPotryRhymeMsg(Map<String, String> map) {
        // The Disposable is ignored, so nothing here can cancel the request.
        potryRhymeModel.reqPotryRhymeMsg(map).subscribe(new Observer<PotryRhymeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PotryRhymeBean potryRhymeBean) {
                // The bean is forwarded without a status check; the view decides how to render
                // error content.
                iPotryRhymeView.reqPotryRhymeMsg(potryRhymeBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // Without showRetry the view would get no signal that loading failed.
                iPotryRhymeView.showRetry();
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
