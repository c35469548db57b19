/*
 * Forwards settings-screen requests (profile, invite-code binding, logout, version check and APK
 * download) to a SettingsModel. Each outcome goes back to the ISettingsView given at construction.
 * Every public method subscribes an anonymous Observer to the Observable the model returns, and a
 * successful result goes straight to the view method of the same name. A failure is shown as a
 * toast, built from ExceptionHandle except for the download. Three of the calls also report a
 * failure to the view as a null result. The calls share nothing but the view and model fields, so
 * they can be made in any order.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.listener.DownloadProgressListener;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.parent.VersionBean;
import com.belriza.chongdong.view.parent.impl.ISettingsView;
import com.belriza.chongdong.view.parent.model.SettingsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Description:设置presenter
 */

public class SettingsPresenter extends BasePresenter<ISettingsView> {
    /**
     * View that receives every result; it is set once in the constructor and never replaced.
     */
    private ISettingsView iSettingsView;
    /**
     * Created by the constructor, so each presenter sends its requests through its own model
     * instance.
     */
    private SettingsModel settingsModel;

    public SettingsPresenter(ISettingsView iSettingsView) {
        this.iSettingsView = iSettingsView;
        settingsModel = new SettingsModel();
    }

    public void reqMe(Map<String, String> params) {
        settingsModel.reqMe(params).subscribe(new Observer<LoginBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginBean value) {
                iSettingsView.reqMe(value);
            }

            @Override
            public void onError(Throwable e) {
                // A failed profile request only shows the toast; the view gets no reqMe callback
                // for it.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                int code = ExceptionHandle.handleException(e).code;

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void reqBindInviteCode(Map<String, String> params) {
        settingsModel.reqBindInviteCode(params).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean value) {
                iSettingsView.reqBindInviteCode(value);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // Null marks failure, so the view's reqBindInviteCode must handle a null bean,
                // since that is its only signal that binding did not succeed.
                iSettingsView.reqBindInviteCode(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void reqLogout(Map<String, String> params) {
        settingsModel.reqLogout(params).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean value) {
                iSettingsView.reqLogout(value);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // Same null-as-failure convention as invite-code binding, so the view hears back
                // on both success and failure of a logout.
                iSettingsView.reqLogout(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void reqVersionInfo(Map<String, String> params) {
        settingsModel.reqVersionInfo(params).subscribe(new Observer<VersionBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VersionBean value) {
                iSettingsView.reqVersionInfo(value);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // A null VersionBean means the check failed, so the view must not assume a bean is
                // present.
                iSettingsView.reqVersionInfo(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * params and listener are passed to the model unchanged; this presenter never uses the
     * listener itself and handles only the failure case.
     */
    public void reqApk(String path, String name, File fileStorage, HashMap params, DownloadProgressListener listener) {
        settingsModel.reqApk(path, name, fileStorage,params,listener).subscribe(new Observer<InputStream>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(InputStream inputStream) {

            }

            @Override
            public void onError(Throwable e) {
                // Download errors skip ExceptionHandle: the raw message is logged and the user
                // sees a fixed retry prompt instead of mapped error text.
                LogUtils.d("onError",e.getMessage());
                ToastUtil.showToast("下载失败，请重新下载!");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
