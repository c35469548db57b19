/*
 * Saves edits to a child's information. reqChildrenEdit sends the caller's parameter map through
 * the model built in the constructor and reports the outcome through the view's single
 * reqChildrenEdit callback. Success and failure share that callback and are told apart by whether
 * the bean is null.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.impl.IMyChildrenInfoView;
import com.belriza.chongdong.view.parent.model.MyChildrenInfoModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyChildrenInfoPresenter extends BasePresenter<IMyChildrenInfoView> {
    private IMyChildrenInfoView iMyChildrenInfoView;
    private MyChildrenInfoModel myChildrenInfoModel;

    public MyChildrenInfoPresenter(IMyChildrenInfoView iMyChildrenInfoView) {
        this.iMyChildrenInfoView = iMyChildrenInfoView;
        myChildrenInfoModel = new MyChildrenInfoModel();
    }

    /**
     * 编辑孩子信息
     *
     * @param map
     */
    public void reqChildrenEdit(Map<String, String> map) {

        myChildrenInfoModel.reqChildrenEdit(map).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // A non-null bean marks a reply from the server.
                iMyChildrenInfoView.reqChildrenEdit(baseBean);

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // Null is the failure signal, so the view's reqChildrenEdit must accept null and
                // treat it as a failed edit.
                iMyChildrenInfoView.reqChildrenEdit(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
