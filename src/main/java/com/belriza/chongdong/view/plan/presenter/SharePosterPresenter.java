/*
 * Connects share-poster screens to SharePosterModel. Each public method passes its parameter map
 * to the model call of the same name and subscribes to the result. Each emitted result goes to the
 * same-named method on the ISharePosterView given to the constructor. The view and the model are
 * held for the presenter's lifetime, and each request subscribes on its own. Three of the four
 * requests turn an error into a toast and then call view.showRetry(); reqShareCount passes on only
 * successful results.
 */
package com.belriza.chongdong.view.plan.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.plan.SharePosterBean;
import com.belriza.chongdong.view.plan.ShareSinglePosterBean;
import com.belriza.chongdong.view.plan.impl.ISharePosterView;
import com.belriza.chongdong.view.plan.model.SharePosterModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SharePosterPresenter extends BasePresenter<ISharePosterView> {
    /**
     * Every callback below uses this reference, which is set by the constructor and never
     * reassigned.
     */
    private ISharePosterView view;
    private SharePosterModel modle;
    public SharePosterPresenter(ISharePosterView view)
    {
        this.view=view;
        modle=new SharePosterModel();
    }
    /**
     * Sends string-valued parameters. The Disposable passed to onSubscribe is not kept, so nothing
     * in this class can cancel the request once it has started.
     */
    public void reqSharePoster(Map<String,String> params){
        modle.reqSharePoster(params).subscribe(new Observer<SharePosterBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SharePosterBean sharePosterBean) {
                view.reqSharePoster(sharePosterBean);
            }

            @Override
            public void onError(Throwable e) {
                // handleException turns the raw throwable into a ResponeThrowable. Its message is
                // shown as a toast before the view is asked to offer a retry.
                ExceptionHandle.ResponeThrowable responeThrowable = ExceptionHandle.handleException(e);
                ToastUtil.showToast(responeThrowable.message);
                view.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Follows the same flow as reqSharePoster, but the map holds Object values, so parameters that
     * are not strings can be sent. The result goes to view.reqSharePosterSku.
     */
    public void reqSharePosterSku(Map<String,Object> params){
        modle.reqSharePosterSku(params).subscribe(new Observer<SharePosterBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SharePosterBean sharePosterBean) {
                view.reqSharePosterSku(sharePosterBean);
            }

            @Override
            public void onError(Throwable e) {
                ExceptionHandle.ResponeThrowable responeThrowable = ExceptionHandle.handleException(e);
                ToastUtil.showToast(responeThrowable.message);
                view.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Differs from the other requests only in its result type: the model emits a
     * ShareSinglePosterBean, which is forwarded to view.reqShareSinglePoster.
     */
    public void reqShareSinglePoster(Map<String,String> params){
        modle.reqShareSinglePoster(params).subscribe(new Observer<ShareSinglePosterBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ShareSinglePosterBean shareSinglePosterBean) {
                view.reqShareSinglePoster(shareSinglePosterBean);
            }

            @Override
            public void onError(Throwable e) {
                ExceptionHandle.ResponeThrowable responeThrowable = ExceptionHandle.handleException(e);
                ToastUtil.showToast(responeThrowable.message);
                view.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reports a share count and forwards the BaseBean result to the view. An error is dropped here
     * with no toast and no retry prompt, unlike the other three requests.
     */
    public void reqShareCount(Map<String,String> param){
        modle.reqShareCount(param).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
               view.reqShareCount(baseBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
