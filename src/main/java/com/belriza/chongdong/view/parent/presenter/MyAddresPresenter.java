/*
 * Lists the user's addresses and removes one on request, both through the model built in the
 * constructor. A loaded list is passed to the view, and then the content layout is shown. Every
 * failure toasts the mapped message. Only a list load that fails with code 1002 or 1003 also asks
 * for a retry, and a failed removal only toasts.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.MyAddressBean;
import com.belriza.chongdong.view.parent.impl.IMyAddressView;
import com.belriza.chongdong.view.parent.model.MyAddressModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 地址列表
 */

public class MyAddresPresenter extends BasePresenter<IMyAddressView> {
    private IMyAddressView iMyAddressView;
    private MyAddressModel myAddressModel;

    public MyAddresPresenter(IMyAddressView view) {
        iMyAddressView = view;
        myAddressModel = new MyAddressModel();
    }

    /**
     * 请求地址列表
     *
     * @param map
     */
    public void reqMyAddress(Map<String, String> map) {
        myAddressModel.reqMyAddress(map).subscribe(new Observer<MyAddressBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MyAddressBean myAddressBean) {
                iMyAddressView.reqMyAddress(myAddressBean);
                // The content is shown after the list is handed over, so the data is in place
                // before the content layout appears.
                iMyAddressView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // 只有这两种错误码才显示重试
                switch (ExceptionHandle.handleException(e).code) {
                    case 1002:
                    case 1003:
                        iMyAddressView.showRetry();
                        break;
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 移除地址
     *
     * @param map
     */
    public void reqRemoveAddress(Map<String, String> map) {
        myAddressModel.reqRemoveAddress(map).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                iMyAddressView.reqRemoveAddress(baseBean);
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
