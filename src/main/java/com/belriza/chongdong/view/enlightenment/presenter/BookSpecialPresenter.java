/*
 * Requests one page of explains through the model, using the map the caller builds. Each emitted
 * bean goes to the view as is, and an error shows the handled message as a toast and then the
 * retry state.
 */
package com.belriza.chongdong.view.enlightenment.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.BookSpecialBean;
import com.belriza.chongdong.view.enlightenment.impl.IBookSpecialView;
import com.belriza.chongdong.view.enlightenment.model.BookSpecialModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 绘本讲解列表: loads one page of explains and hands the bean to the view, which reads its code.
 */
public class BookSpecialPresenter extends BasePresenter<IBookSpecialView> {

    private IBookSpecialView iBookSpecialView;
    private BookSpecialModel bookSpecialModel;

    public BookSpecialPresenter(IBookSpecialView iBookSpecialView) {
        this.iBookSpecialView = iBookSpecialView;
        bookSpecialModel = new BookSpecialModel();
    }

    /**
     * Each call subscribes a new observer, so loading another page starts a separate request whose
     * answer reaches the view on its own; the subscription itself is dropped.
     */
    public void reqBookSpecialMsg(Map<String, String> map) {
        bookSpecialModel.reqBookSpecialMsg(map).subscribe(new Observer<BookSpecialBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BookSpecialBean bookSpecialBean) {
                iBookSpecialView.reqBookSpecialMsg(bookSpecialBean);
            }

            @Override
            public void onError(Throwable e) {
                // No null is sent to the view on failure; it only switches to retry.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                iBookSpecialView.showRetry();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
