/*
 * Links the address-management view to AddressManageModel. Each method subscribes at once and
 * forwards the response bean to the matching view callback on the main thread. On failure, the
 * area, add and edit requests show a toast and then call the same view callback with null, so
 * those view methods must accept null as the failure signal. The remove request only shows the
 * toast and never calls the view on error.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.AddAddressBean;
import com.belriza.chongdong.view.parent.AreaBean;
import com.belriza.chongdong.view.parent.impl.IAddressManageView;
import com.belriza.chongdong.view.parent.model.AddressManageModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AddresManagePresenter extends BasePresenter<IAddressManageView> {

    /**
     * The target of every callback, set once in the constructor.
     */
    private IAddressManageView iAddressManageView;
    private AddressManageModel addressManageModel;

    /**
     * One AddressManageModel per presenter is created here and shared by all four requests.
     */
    public AddresManagePresenter(IAddressManageView iAddressManageView) {
        this.iAddressManageView = iAddressManageView;
        addressManageModel = new AddressManageModel();
    }

    public void reqArea(Map<String, String> map) {
        // The request starts when subscribe is called. The Disposable is not kept, so nothing in
        // this class can cancel it.
        addressManageModel.reqArea(map).subscribe(new Observer<AreaBean>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(AreaBean areaBean) {
                iAddressManageView.reqArea(areaBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // Null stands for failure here. The view's reqArea must check for null before
                // using the bean, or it will throw on the main thread.
                iAddressManageView.reqArea(null);
            }

            @Override
            public void onComplete() {}
        });
    }

    public void reqAddAddress(Map<String, String> params) {
        // The add request sends the map given by the caller and returns an AddAddressBean.
        addressManageModel.reqAddAddress(params).subscribe(new Observer<AddAddressBean>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(AddAddressBean addAddressBean) {
                iAddressManageView.reqAddAddress(addAddressBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // As with reqArea, null reaches the view on failure. An implementation that reads
                // the bean without checking will fail after any network error.
                iAddressManageView.reqAddAddress(null);
            }

            @Override
            public void onComplete() {}
        });
    }

    public void reqEditAddress(Map<String, String> params) {
        // This uses the same bean type as add, but the result goes to reqEditAddress, so the view
        // can tell an edit from an add.
        addressManageModel.reqEditAddress(params).subscribe(new Observer<AddAddressBean>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(AddAddressBean addAddressBean) {
                iAddressManageView.reqEditAddress(addAddressBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // A null bean tells the view that the edit failed.
                iAddressManageView.reqEditAddress(null);
            }

            @Override
            public void onComplete() {}
        });
    }

    public void reqRemoveAddress(Map<String, String> map) {
        // Unlike the other three, this request only toasts on error. The view's reqRemoveAddress
        // runs only when a response arrives.
        addressManageModel.reqRemoveAddress(map).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(BaseBean baseBean) {
                iAddressManageView.reqRemoveAddress(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                // The view is not told of the failure, so any loading state it set before calling
                // stays as it is.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onComplete() {}
        });
    }

    
}
