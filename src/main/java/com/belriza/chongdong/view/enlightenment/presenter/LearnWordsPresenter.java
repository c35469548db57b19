/*
 * Requests the learn-words data through a LearnWordsModel created in the constructor and hands the
 * LearnWordsBean to an ILearnWordsView. A thrown error toasts its handled message and switches the
 * view to its retry state.
 */
package com.belriza.chongdong.view.enlightenment.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.LearnWordsBean;
import com.belriza.chongdong.view.enlightenment.impl.ILearnWordsView;
import com.belriza.chongdong.view.enlightenment.model.LearnWordsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 学词
 */
public class LearnWordsPresenter extends BasePresenter<ILearnWordsView> {

    private LearnWordsModel learnWordsModel;
    private ILearnWordsView iLearnWordsView;
    public LearnWordsPresenter (ILearnWordsView iLearnWordsView){
        this.iLearnWordsView = iLearnWordsView;
        learnWordsModel = new LearnWordsModel();
    }

    /**
     * 请求学词数据
     */
    public void reqLearnWordsMsg(Map<String, String> map) {
        // The bean goes to the view unchecked. The Disposable is not kept, so the request cannot
        // be cancelled from here.
        learnWordsModel.reqLearnWordsMsg(map).subscribe(new Observer<LearnWordsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LearnWordsBean learnWordsBean) {
                iLearnWordsView.reqLearnWordsMsg(learnWordsBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // Showing retry after the toast gives the user a way to issue this request again,
                // since nothing here retries automatically.
                iLearnWordsView.showRetry();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
