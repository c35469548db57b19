/*
 * Sends list, set-default and delete requests through ChildListModel and passes each outcome to
 * the view. List and set-default subscribe with BaseObserver, which splits responses into success,
 * result-code errors and throwables. Delete uses a plain Observer, so any response bean reaches
 * the view and only a throwable counts as failure. Every onSubscribe ignores the Disposable, so
 * each request runs until it ends.
 */
package com.belriza.chongdong.view.child.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.child.bean.BaseBean;
import com.belriza.chongdong.view.child.bean.ChildListBean;
import com.belriza.chongdong.view.child.impl.IChildListView;
import com.belriza.chongdong.view.child.model.ChildListModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ChildListPresenter extends BasePresenter<IChildListView> {
    /**
     * Set in the constructor and used by every callback below.
     */
    private IChildListView view;
    private ChildListModel model;

    public ChildListPresenter(IChildListView view) {
        this.view = view;
        model = new ChildListModel();
    }

    public void reqChildList(Map<String, String> map) {
        model.reqChildList(map)
                .subscribe(new BaseObserver<ChildListBean>() {
                    @Override
                    public void onSuccess(ChildListBean bean) {
                        // showContent runs before the data is handed over, so the view leaves its
                        // loading or retry state first.
                        view.showContent();
                        view.reqChildList(bean);
                    }

                    @Override
                    public void onResultCodeErr(int errCode, String msg) {
                        // Only error code 1 reaches the view, as a null bean; any other code makes
                        // no view call here.
                        if (errCode == 1) {
                            view.reqChildList(null);
                        }
                    }

                    @Override
                    public void onThrowableErr(Throwable e) {
                       // A network or parsing failure shows the retry state without calling
                       // reqChildList.
                       view.showRetry();
                    }
                });
    }

    public void reqSetCurrentDefaultChild(Map<String, String> map) {
        model.reqSetCurrentDefaultChild(map)
                .subscribe(new BaseObserver<ChildListBean>() {
                    @Override
                    public void onSuccess(ChildListBean bean) {
                        view.showContent();
                        view.reqSetCurrentDefaultChild(bean);
                    }

                    @Override
                    public void onResultCodeErr(int errCode, String msg) {
                        // Same rule as the list request: only code 1 is reported, as null.
                        if (errCode == 1) {
                            view.reqSetCurrentDefaultChild(null);
                        }
                    }

                    @Override
                    public void onThrowableErr(Throwable e) {
                        view.showRetry();
                    }
                });
    }

    public void reqDeleteChildArchives(Map<String, String> map) {
        model.reqDeleteChildArchives(map)
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Any bean is passed on as is; its content is not checked here.
                        view.showContent();
                        view.reqDeleteChildArchives(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showRetry();
                        // ExceptionHandle turns the throwable into a message shown as a toast
                        // after the retry state.
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
