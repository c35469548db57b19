/*
 * Drives the two SMS steps before a payment password is set: reqPaySmsCode asks the server to send
 * a code, and reqPaySmsCodeVerify checks the code the user typed. Both pass a caller-built
 * parameter map to the model created in the constructor and report each server reply to the view.
 * The send step only toasts on failure, while the verify step also ends the view's loading state
 * on either outcome.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.impl.IIdentifySetPayPwdView;
import com.belriza.chongdong.view.parent.model.IdentifySetPayPwdModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class IdentifySetPayPwdPresenter extends BasePresenter<IIdentifySetPayPwdView> {
    private IIdentifySetPayPwdView iIdentifySetPayPwdView;
    private IdentifySetPayPwdModel identifySetPayPwdModel;

    public IdentifySetPayPwdPresenter(IIdentifySetPayPwdView view) {
        iIdentifySetPayPwdView = view;
        identifySetPayPwdModel = new IdentifySetPayPwdModel();
    }

    /**
     * 发送验证码
     *
     * @param map
     */
    public void reqPaySmsCode(Map<String, String> map) {
        identifySetPayPwdModel.reqPaySmsCode(map).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // The reply is passed on without being read, so the view must inspect it to tell
                // whether the code was really sent.
                iIdentifySetPayPwdView.reqPaySmsCode(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                // No stopLoading or retry follows here, so a failed send leaves only the toast.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 验证验证码
     *
     * @param map
     */
    public void reqPaySmsCodeVerify(Map<String, String> map) {
        identifySetPayPwdModel.reqPaySmsCodeVerify(map).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                iIdentifySetPayPwdView.reqPaySmsCodeVerify(baseBean);
                // Loading is stopped only after the reply is delivered, so the view handles the
                // result while its indicator is still shown.
                iIdentifySetPayPwdView.stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // Stopping here as well as in onNext keeps the indicator from staying on after a
                // failed check.
                iIdentifySetPayPwdView.stopLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
