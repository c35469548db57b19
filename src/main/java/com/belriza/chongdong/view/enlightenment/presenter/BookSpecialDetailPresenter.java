/*
 * Sends the caller's parameter map to the model and subscribes a new observer on each call. Each
 * emitted bean is handed to the view unchanged, and any error becomes a toast with the handled
 * message followed by the view's retry state. The Disposable from onSubscribe is not kept, so
 * nothing here cancels a request in flight.
 */
package com.belriza.chongdong.view.enlightenment.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.BookSpecialDetailBean;
import com.belriza.chongdong.view.enlightenment.impl.IBookSpecialDetailView;
import com.belriza.chongdong.view.enlightenment.model.BookSpecialDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 绘本讲解详情: loads one explain's detail and hands the bean to the view, which reads its code.
 */
public class BookSpecialDetailPresenter extends BasePresenter<IBookSpecialDetailView> {

    /**
     * Set once by the constructor; every callback reaches the view through this field.
     */
    private IBookSpecialDetailView iBookSpecialDetailView;
    private BookSpecialDetailModel bookSpecialDetailModel;

    public BookSpecialDetailPresenter(IBookSpecialDetailView iBookSpecialDetailView) {
        this.iBookSpecialDetailView = iBookSpecialDetailView;
        bookSpecialDetailModel = new BookSpecialDetailModel();
    }

    public void reqBookSpecialDetailMsg(Map<String, String> map) {
        bookSpecialDetailModel.reqBookSpecialDetailMsg(map).subscribe(new Observer<BookSpecialDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BookSpecialDetailBean bookSpecialDetailBean) {
                iBookSpecialDetailView.reqBookSpecialDetailMsg(bookSpecialDetailBean);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view gets no bean, only the toast and then showRetry.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                iBookSpecialDetailView.showRetry();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
