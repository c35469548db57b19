/*
 * Backs an order list screen through OrderModel with three requests: fetch the list, send a
 * reminder for an order and run an order operation. Each method subscribes at once and forwards
 * the returned bean to the view method with the same name. All failures show a toast built from
 * ExceptionHandle. Only the list request also changes the view on failure, by showing the retry
 * state. Reminder and operation failures leave the view as it was, since the list itself stays
 * valid.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.OrderBean;
import com.belriza.chongdong.view.parent.impl.IOrderView;
import com.belriza.chongdong.view.parent.model.OrderModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class OrderPresenter extends BasePresenter<IOrderView> {

    private IOrderView iOrderView;
    private OrderModel orderModel;

    public OrderPresenter(IOrderView iOrderView) {
        this.iOrderView = iOrderView;
        orderModel = new OrderModel();
    }

    //获取订单列表数据
    public void reqMyOrder(Map<String, String> map) {
        orderModel.reqMyOrder(map).subscribe(new Observer<OrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(OrderBean s) {
                // The whole OrderBean is handed to the view; any paging or merging of results is
                // left to the view.
                iOrderView.reqMyOrder(s);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // A failed list load shows retry rather than passing null, so reqMyOrder in the
                // view only ever receives a bean from the model.
                iOrderView.showRetry();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //订单催单
    public void reqRemind(Map<String, String> map) {
        orderModel.reqRemind(map).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean s) {
                iOrderView.reqRemind(s);
            }

            @Override
            public void onError(Throwable e) {
                // Only a toast, with no view callback, so a failed reminder does not disturb the
                // list.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //订单操作请求
    public void reqOrderOperation(Map<String, String> map) {
        orderModel.reqOrderOperation(map).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean s) {
                iOrderView.reqOrderOperation(s);
            }

            @Override
            public void onError(Throwable e) {
                // Shows message and code joined by a comma, e.g. "timeout,1002", so the user sees
                // the error code for a failed operation.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message + "," + ExceptionHandle.handleException(e).code);
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
