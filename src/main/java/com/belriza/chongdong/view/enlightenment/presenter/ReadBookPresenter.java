/*
 * Requests book-reading data through a ReadBookModel created in the constructor and passes the
 * ReadBookBean to an IReadBookView. A thrown error toasts the handled message and switches the
 * view to its retry state.
 */
package com.belriza.chongdong.view.enlightenment.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.ReadBookBean;
import com.belriza.chongdong.view.enlightenment.impl.IReadBookView;
import com.belriza.chongdong.view.enlightenment.model.ReadBookModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ReadBookPresenter extends BasePresenter<IReadBookView>{

    private IReadBookView iReadBookView;
    private ReadBookModel readBookModel;
    public ReadBookPresenter(IReadBookView iReadBookView) {
        this.iReadBookView = iReadBookView;
        readBookModel = new ReadBookModel();
    }


    public void reqReadBookMsg(Map<String, String> map) {
        // Subscribes at once and drops the Disposable, so the request cannot be cancelled here.
        // The bean reaches the view unchecked.
        readBookModel.reqReadBookMsg(map).subscribe(new Observer<ReadBookBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ReadBookBean readBookBean) {
                iReadBookView.reqReadBookMsg(readBookBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // The retry state is the only failure signal the view receives from this
                // presenter.
                iReadBookView.showRetry();
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
