/*
 * Fetches the new-user coupon list through NewPersonPageCouponModel and gives the returned bean to
 * the view. The presenter sends the request and subscribes in one call. A failure shows a toast
 * and puts the view into its retry state.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.NewPersonPageCouponBean;
import com.belriza.chongdong.view.parent.impl.INewPersonPageCouponView;
import com.belriza.chongdong.view.parent.model.NewPersonPageCouponModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class NewPersonPageCouponPresenter extends BasePresenter<INewPersonPageCouponView> {
    private INewPersonPageCouponView view;
    private NewPersonPageCouponModel model;


    public NewPersonPageCouponPresenter(INewPersonPageCouponView view) {
        this.view = view;
        model = new NewPersonPageCouponModel();
    }

    //获取优惠券列表
    public void reqNewPersonPageCoupon(Map<String, String> map) {
        // Logs the request map before sending. Because toString is called here, the map must not
        // be null.
        LogUtils.e("reqNewPersonPageCouponList--map-", map.toString());
        model.reqNewPersonPageCoupon(map).subscribe(new Observer<NewPersonPageCouponBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(NewPersonPageCouponBean s) {
                // The bean is forwarded as it is; the presenter does not check its contents.
                view.reqNewPersonPageCoupon(s);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // After a failure the view gets no coupon callback, only the retry state.
                view.showRetry();
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
