/*
 * Saves edits to a parent's personal information and loads the list of family relationships, both
 * through ParentInfoModel. Each method subscribes at once. On success the bean goes to the view
 * method with the same name. On failure a toast is shown, and that same view method is called with
 * null. Both view methods must therefore accept null as the failure signal.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.KinsfolkBean;
import com.belriza.chongdong.view.parent.impl.IParentInfoView;
import com.belriza.chongdong.view.parent.model.ParentInfoModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ParentInfoPresenter extends BasePresenter<IParentInfoView> {

    private IParentInfoView iParentInfoView;
    private ParentInfoModel parentInfoModel;

    public ParentInfoPresenter(IParentInfoView iParentInfoView) {
        this.iParentInfoView = iParentInfoView;
        parentInfoModel = new ParentInfoModel();
    }

    //家长个人信息编辑确定
    public void reqParentEdit(Map<String, String> map) {
        parentInfoModel.reqParentEdit(map).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean parentEditBean) {
                // The save result is forwarded without checks; the view decides what the response
                // means.
                iParentInfoView.reqParentEdit(parentEditBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // Null here means the save request itself failed, which lets the view tell a
                // failed request from a response it received.
                iParentInfoView.reqParentEdit(null);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //亲属关系获取
    public void reqKinsfolk(Map<String, String> map) {
        parentInfoModel.reqKinsfolk(map).subscribe(new Observer<KinsfolkBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(KinsfolkBean kinsfolkBean) {
                // The relationship data goes to the view unchanged, to be shown as the user's
                // choices.
                iParentInfoView.reqKinsfolk(kinsfolkBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // Null here means the relationship list could not be loaded; the view has to cope
                // with having no choices.
                iParentInfoView.reqKinsfolk(null);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
