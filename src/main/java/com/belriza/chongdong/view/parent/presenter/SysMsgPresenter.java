/*
 * Fetches the system message list, marks messages read and resolves a clicked message, each
 * through SysMsgModel. Results go to the ISysMsgView given at construction. Every method
 * subscribes an Observer to the Observable from the model and passes a successful bean to the view
 * method of the same name. Errors are turned into toast text by ExceptionHandle. Only the list
 * fetch also moves the view to a retry state, so failed read and click calls produce no view
 * callback.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.landplan.JpushMsgBean;
import com.belriza.chongdong.view.parent.SysMsgBean;
import com.belriza.chongdong.view.parent.impl.ISysMsgView;
import com.belriza.chongdong.view.parent.model.SysMsgModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Description:系统消息presenter
 */

public class SysMsgPresenter extends BasePresenter<ISysMsgView> {
    private ISysMsgView iSysMsgView;
    private SysMsgModel sysMsgModel;

    public SysMsgPresenter(ISysMsgView iSysMsgView) {
        this.iSysMsgView = iSysMsgView;
        sysMsgModel = new SysMsgModel();
    }

    public void reqSysMsg(Map<String, String> params) {
        sysMsgModel.reqSysMsg(params).subscribe(new Observer<SysMsgBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SysMsgBean value) {
                iSysMsgView.reqSysMsg(value);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // Only the list request has a retry path; a failure here replaces the normal
                // result callback with showRetry.
                iSysMsgView.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void reqSysMsgRead(Map<String, String> params) {
        sysMsgModel.reqSysMsgRead(params).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean value) {
                iSysMsgView.reqSysMsgRead(value);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the toast is shown; reqSysMsgRead is never called with a failure
                // value.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);

            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void reqMsgClick(Map<String, String> params) {
        // Resolving a clicked message yields a JpushMsgBean rather than a SysMsgBean, and the view
        // receives it unchanged.
        sysMsgModel.reqMsgClick(params).subscribe(new Observer<JpushMsgBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JpushMsgBean value) {
                iSysMsgView.reqMsgClick(value);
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
