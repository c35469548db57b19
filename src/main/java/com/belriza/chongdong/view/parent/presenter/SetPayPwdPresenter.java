/*
 * Sets the payment password through SetPayPwdModel. Both outcomes stop the loading state first.
 * After that, success passes the response bean to the view, and failure shows the error message as
 * a toast.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.impl.ISetPayPwdView;
import com.belriza.chongdong.view.parent.model.SetPayPwdModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SetPayPwdPresenter extends BasePresenter<ISetPayPwdView> {

    private ISetPayPwdView iSetPayPwdView;
    private SetPayPwdModel setPayPwdModel;

    public SetPayPwdPresenter(ISetPayPwdView iSetPayPwdView) {
        this.iSetPayPwdView = iSetPayPwdView;
        setPayPwdModel = new SetPayPwdModel();
    }

    //设置支付密码
    public void reqPayPwsSet(Map<String, String> map) {
        setPayPwdModel.reqPayPwsSet(map).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean s) {
                // stopLoading runs before the result is handed over, so the view's reqPayPwsSet
                // runs after loading has ended.
                iSetPayPwdView.stopLoading();
                iSetPayPwdView.reqPayPwsSet(s);
            }

            @Override
            public void onError(Throwable e) {
                // Failure also stops loading, so the loading state ends on both paths; the view's
                // reqPayPwsSet is not called.
                iSetPayPwdView.stopLoading();
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
