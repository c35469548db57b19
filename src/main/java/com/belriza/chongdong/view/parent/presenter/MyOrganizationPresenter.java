/*
 * Sends two requests through MyOrganizationModel, one binding an organization code and one
 * fetching the organization's colleague list, and passes each result to the view given to the
 * constructor. Each method subscribes at once to the Observable the model returns. onNext hands
 * the bean to the view method with the same name, and onError shows the message from
 * ExceptionHandle as a toast. The two differ in how a failure resets the view: a failed bind stops
 * loading, while a failed list request shows the retry state.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.OrganizationColleagueBean;
import com.belriza.chongdong.view.parent.impl.IMyOrganizationView;
import com.belriza.chongdong.view.parent.model.MyOrganizationModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyOrganizationPresenter extends BasePresenter<IMyOrganizationView> {

    /**
     * Every callback below uses this view reference; it is set once in the constructor and is not
     * null-checked.
     */
    private IMyOrganizationView iMyOrganizationView;
    private MyOrganizationModel myOrganizationModel;

    public MyOrganizationPresenter(IMyOrganizationView iMyOrganizationView) {
        this.iMyOrganizationView = iMyOrganizationView;
        // Each presenter builds its own model, and the request map is handed to it unchanged.
        myOrganizationModel = new MyOrganizationModel();
    }

    //绑定所属机构编码
    public void reqBindOrganizationCode(Map<String, String> map) {
        myOrganizationModel.reqBindOrganizationCode(map).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean s) {
                // This path does not call stopLoading, so on success the view's
                // reqBindOrganizationCode must end any loading state itself.
                iMyOrganizationView.reqBindOrganizationCode(s);
            }

            @Override
            public void onError(Throwable e) {
                // handleException turns the throwable into an object; only its message is used
                // here, and its code is ignored.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                iMyOrganizationView.stopLoading();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //获取机构成员列表
    public void reqOrganizationColleagues(Map<String, String> map) {
        myOrganizationModel.reqOrganizationColleagues(map).subscribe(new Observer<OrganizationColleagueBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(OrganizationColleagueBean s) {
                iMyOrganizationView.reqOrganizationColleagues(s);
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("aaaa", "ertertertert");
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // On failure no bean reaches the view; it switches to the retry state so the list
                // can be requested again.
                iMyOrganizationView.showRetry();
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
