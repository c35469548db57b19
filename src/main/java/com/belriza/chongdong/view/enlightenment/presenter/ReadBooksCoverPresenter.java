/*
 * Loads the data for a single read-book cover through a ReadBookCoverModel created in the
 * constructor and passes it to an IReadBooksCoverView. Unlike the other presenters here, it ends
 * the view's loading indicator in both the success and the error paths.
 */
package com.belriza.chongdong.view.enlightenment.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.SingleReadBookBean;
import com.belriza.chongdong.view.enlightenment.impl.IReadBooksCoverView;
import com.belriza.chongdong.view.enlightenment.model.ReadBookCoverModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 单个读书封面
 */
public class ReadBooksCoverPresenter extends BasePresenter<IReadBooksCoverView>{

    private IReadBooksCoverView iReadBooksCoverView;
    private ReadBookCoverModel readBookCoverModel;

    public ReadBooksCoverPresenter(IReadBooksCoverView iReadBooksCoverView) {
        this.iReadBooksCoverView = iReadBooksCoverView;
        readBookCoverModel = new ReadBookCoverModel();
    }

    /**
     * 请求单个读书封面数据
     */
    public void reqSingleReadBook(Map<String, String> map) {
        // Delivers the SingleReadBookBean unchecked. The subscription's Disposable is discarded.
        readBookCoverModel.reqSingleReadBook(map).subscribe(new Observer<SingleReadBookBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SingleReadBookBean entity) {
                iReadBooksCoverView.reqSingleReadBook(entity);
                // Loading is stopped after the data is handed over, so the view fills in the cover
                // before the indicator disappears.
                iReadBooksCoverView.stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                // The indicator is stopped before the toast. onNext and onError are the only
                // places that stop loading; onComplete does nothing.
                iReadBooksCoverView.stopLoading();
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
