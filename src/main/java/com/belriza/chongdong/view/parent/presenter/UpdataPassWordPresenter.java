/*
 * Requests a phone verification code and submits a password change through UpdataPassWordModel.
 * Each outcome goes to the IUpdataPassWordView given at construction. Both methods subscribe an
 * Observer to the model's Observable, pass a successful BaseBean to the view method of the same
 * name and turn errors into toast text with ExceptionHandle. They share no state, so this class
 * allows the code request and the change request in either order.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.impl.IUpdataPassWordView;
import com.belriza.chongdong.view.parent.model.UpdataPassWordModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Description:修改密码Presenetr
 */

public class UpdataPassWordPresenter extends BasePresenter<IUpdataPassWordView> {
    private IUpdataPassWordView iUpdataPassWordView;
    private UpdataPassWordModel updataPassWordModel;

    public UpdataPassWordPresenter(IUpdataPassWordView iUpdataPassWordView) {
        this.iUpdataPassWordView = iUpdataPassWordView;
        updataPassWordModel = new UpdataPassWordModel();
    }

    public void reqPhoneCode(Map<String, String> params) {
        updataPassWordModel.reqPhoneCode(params).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean value) {
                iUpdataPassWordView.reqPhoneCode(value);
            }

            @Override
            public void onError(Throwable e) {
                // A failed code request is toast-only; the view's reqPhoneCode is not called for
                // it.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void reqUpdataPassWord(Map<String, String> params) {
        updataPassWordModel.reqUpdataPassWord(params).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean value) {
                iUpdataPassWordView.reqUpdataPassWord(value);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // Unlike the code request, failure here reaches the view as a null bean, so its
                // reqUpdataPassWord must accept null.
                iUpdataPassWordView.reqUpdataPassWord(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
