/*
 * Drives an order detail screen through OrderDetailModel with five requests: load the order, send
 * a reminder, run an order operation, confirm receipt and fetch delivery info. Every method
 * subscribes at once and routes the returned bean to the view method with the same name. Every
 * failure shows a toast built from ExceptionHandle. Only reqOrderDetail and reqOrderSign also tell
 * the view about the failure, by passing null to it; the other three leave the view unchanged. The
 * calls share no state beyond the view and model fields, and they can be made in any order.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.DeliverInfoBean;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.parent.OrderDetailBean;
import com.belriza.chongdong.view.parent.impl.IOrderDetailView;
import com.belriza.chongdong.view.parent.model.OrderDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class OrderDetailPresenter extends BasePresenter<IOrderDetailView> {

    private IOrderDetailView iOrderDetailView;
    private OrderDetailModel orderDetailModel;

    public OrderDetailPresenter(IOrderDetailView iOrderDetailView) {
        this.iOrderDetailView = iOrderDetailView;
        orderDetailModel = new OrderDetailModel();
    }

    //获取订单详情数据
    public void reqOrderDetail(Map<String, String> map) {
        orderDetailModel.reqOrderDetail(map).subscribe(new Observer<OrderDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(OrderDetailBean s) {
                // On this path the view receives the bean from the model; null reaches it only
                // from onError below.
                iOrderDetailView.reqOrderDetail(s);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // Failure reuses the data callback with null, so the view's reqOrderDetail must
                // treat null as "load failed".
                iOrderDetailView.reqOrderDetail(null);
                int code = ExceptionHandle.handleException(e).code;
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //订单催单
    public void reqRemind(Map<String, String> map) {
        orderDetailModel.reqRemind(map).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean s) {
                iOrderDetailView.reqRemind(s);
            }

            @Override
            public void onError(Throwable e) {
                // Only a toast: the view's reqRemind is not called on failure.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //订单操作请求
    public void reqOrderOperation(Map<String, String> map) {
        orderDetailModel.reqOrderOperation(map).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean s) {
                iOrderDetailView.reqOrderOperation(s);
            }

            @Override
            public void onError(Throwable e) {
                // The toast joins message and code with a comma; for example, message "timeout"
                // with code 1002 shows "timeout,1002". handleException is called twice on the same
                // throwable, once for each part.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message + "," + ExceptionHandle.handleException(e).code);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //订单签收请求
    public void reqOrderSign(Map<String, String> map) {
        orderDetailModel.reqOrderSign(map).subscribe(new Observer<MakeOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MakeOrderBean s) {
                // Confirming receipt returns a MakeOrderBean, the same type that PayPresenter
                // receives when an order is placed.
                iOrderDetailView.reqOrderSign(s);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                int code = ExceptionHandle.handleException(e).code;
                // Null tells the view's reqOrderSign that signing failed, the same way
                // reqOrderDetail is told above.
                iOrderDetailView.reqOrderSign(null);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //配送信息获取
    public void reqDeliverInfo(String id) {
        // Unlike the other requests, this one takes a single id string, which is passed straight
        // to the model.
        orderDetailModel.reqDeliverInfo(id).subscribe(new Observer<DeliverInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(DeliverInfoBean s) {
                iOrderDetailView.reqDeliverInfo(s);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view's reqDeliverInfo is not called, so the screen keeps whatever
                // delivery info it already shows.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
