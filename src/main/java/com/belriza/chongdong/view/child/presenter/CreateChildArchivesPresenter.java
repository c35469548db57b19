/*
 * Sends create, edit and delete requests through CreateChildArchivesModel and reports each result
 * to the view. Create and delete show content then pass the bean on success, and on error show the
 * retry state and a toast. Edit touches neither state: it passes the bean, or a toast followed by
 * null on error, so the view must treat null as a failed edit.
 */
package com.belriza.chongdong.view.child.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.child.bean.BaseBean;
import com.belriza.chongdong.view.child.impl.ICreateChildArchivesView;
import com.belriza.chongdong.view.child.model.CreateChildArchivesModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CreateChildArchivesPresenter extends BasePresenter<ICreateChildArchivesView> {
    /**
     * Set in the constructor and used by every callback below.
     */
    private ICreateChildArchivesView view;
    private CreateChildArchivesModel model;

    public CreateChildArchivesPresenter(ICreateChildArchivesView view) {
        this.view = view;
        model = new CreateChildArchivesModel();
    }

    public void reqCreateChildArchives(Map<String, String> map) {
        model.reqCreateChildArchives(map)
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Any response bean counts as success here; its content is not checked.
                        view.showContent();
                        view.reqCreateChildArchives(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showRetry();
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void  reqChildrenEdit(Map<String, String> map) {
        model.reqChildrenEdit(map)
                .subscribe(new Observer<com.belriza.chongdong.base.BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(com.belriza.chongdong.base.BaseBean baseBean) {
                        // No showContent call, so the view's loading state is left as it is.
                        view.reqChildrenEdit(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast comes first, then null tells the view the edit failed.
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        view.reqChildrenEdit(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as ChildListPresenter's delete: showContent then the bean, or retry plus a toast
     * on error.
     */
    public void reqDeleteChildArchives(Map<String, String> map) {
        model.reqDeleteChildArchives(map)
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        view.showContent();
                        view.reqDeleteChildArchives(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showRetry();
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
