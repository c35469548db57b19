/*
 * Fetches the invitation information for the invite screen. reqInvite passes the caller's
 * parameter map to the model built in the constructor and forwards the resulting bean to the view.
 * On failure it shows a toast with the mapped error message and asks the view for a retry prompt.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.InviteBean;
import com.belriza.chongdong.view.parent.impl.IInviteUesrView;
import com.belriza.chongdong.view.parent.model.InviteUserModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class InviteUserPresenter extends BasePresenter<IInviteUesrView> {
    private IInviteUesrView iInviteUesrView;
    private InviteUserModel inviteUserModel;

    public InviteUserPresenter(IInviteUesrView view) {
        iInviteUesrView = view;
        inviteUserModel = new InviteUserModel();
    }

    /**
     * 邀请信息
     *
     * @param map
     */
    public void reqInvite(Map<String, String> map) {
        inviteUserModel.reqInvite(map).subscribe(new Observer<InviteBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(InviteBean inviteBean) {
                iInviteUesrView.reqInvite(inviteBean);
            }

            @Override
            public void onError(Throwable e) {
                // ExceptionHandle maps the raw throwable to an object whose message field becomes
                // the toast text.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                iInviteUesrView.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
