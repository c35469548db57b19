/*
 * Loads two lists for the invitation detail screen: the friends a user has invited and the rewards
 * earned from them. Each request method passes the caller's parameter map to the model built in
 * the constructor and forwards the result bean to the matching view method. On failure it shows
 * the mapped error text and asks the view for a retry prompt. The two requests are independent and
 * share only the view and model fields.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.InviteBonusDetailBean;
import com.belriza.chongdong.view.parent.InviteUserDetailBean;
import com.belriza.chongdong.view.parent.impl.IInviteDeatailView;
import com.belriza.chongdong.view.parent.model.InviteDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class InviteDetailPresenter extends BasePresenter<IInviteDeatailView> {
    private IInviteDeatailView iInviteDeatailView;
    private InviteDetailModel inviteDetailModel;

    public InviteDetailPresenter(IInviteDeatailView view) {
        iInviteDeatailView = view;
        inviteDetailModel = new InviteDetailModel();
    }

    /**
     * 邀请好友列表
     *
     * @param map
     */
    public void reqInviteUserDeatail(Map<String, String> map) {
        inviteDetailModel.reqInviteUserDeatail(map).subscribe(new Observer<InviteUserDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(InviteUserDetailBean inviteUserDetailBean) {
                // Forwarded without checks, so showing an empty friend list is up to the view.
                iInviteDeatailView.reqInviteUserDeatail(inviteUserDetailBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // Both requests call the same showRetry, so the view cannot tell from this call
                // which list failed.
                iInviteDeatailView.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 邀请好友奖励列表
     *
     * @param map
     */
    public void reqInviteBonusDeatail(Map<String, String> map) {
        inviteDetailModel.reqInviteBonusDeatail(map).subscribe(new Observer<InviteBonusDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(InviteBonusDetailBean inviteBonusDetailBean) {
                iInviteDeatailView.reqInviteBonusDeatail(inviteBonusDetailBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // Same failure handling as the friend list above.
                iInviteDeatailView.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
