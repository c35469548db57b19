/*
 * Loads the user's coupons. reqMyCoupon passes the caller's parameter map to the model built in
 * the constructor and forwards each result bean to the view. A failure toasts the mapped error
 * message and asks the view for a retry prompt.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.MyCouponBean;
import com.belriza.chongdong.view.parent.impl.IMyCouponView;
import com.belriza.chongdong.view.parent.model.MyCouponModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 优惠券
 */

public class MyCouponPresenter extends BasePresenter<IMyCouponView> {
    private IMyCouponView iMyCouponView;
    private MyCouponModel myCouponModel;

    public MyCouponPresenter(IMyCouponView view) {
        iMyCouponView = view;
        myCouponModel = new MyCouponModel();
    }

    /**
     * The map is passed through untouched, so the caller decides which coupons are requested.
     */
    public void reqMyCoupon(Map<String, String> map) {
        myCouponModel.reqMyCoupon(map).subscribe(new Observer<MyCouponBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MyCouponBean myCouponBean) {
                iMyCouponView.reqMyCoupon(myCouponBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // The retry prompt follows the toast so the user can reload the coupons.
                iMyCouponView.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
