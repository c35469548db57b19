/*
 * Presenter for the main screen that subscribes to MainModel's observables and forwards the
 * results to IMainView. Profile and version results go to the matching view callbacks, and errors
 * are turned into a toast message through ExceptionHandle. The APK download only reports failures,
 * because the model has already written the file before any item reaches this presenter. Every
 * observer here receives on the main thread because the model switches schedulers.
 */
package com.belriza.chongdong.view.main;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.listener.DownloadProgressListener;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.parent.VersionBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class MainPresenter extends BasePresenter<IMainView> {

    private MainModel mainModel;
    private IMainView iMainView;

    /**
     * Keeps its own reference to the view and creates a separate MainModel for each presenter
     * instance.
     */
    public MainPresenter(IMainView iMainView) {
        this.iMainView = iMainView;
        mainModel = new MainModel();
    }

    /**
     * 获取个人信息
     */
    public void reqMe(Map<String, String> map) {
        mainModel.reqMe(map).
                subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        // Delivered on the main thread, so the view may update its UI directly
                        // here.
                        iMainView.reqMe(loginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ExceptionHandle maps the throwable to a user-facing message. Unlike
                        // reqVersionInfo, the view is not told about the failure here.
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        int code = ExceptionHandle.handleException(e).code;

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取版本信息
     */
    public void reqVersionInfo(Map<String,String> map) {
        mainModel.reqVersionInfo(map).subscribe(new Observer<VersionBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VersionBean versionBean) {
                iMainView.reqVersionInfo(versionBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // On failure the view receives null, so IMainView.reqVersionInfo must treat null
                // as the failed case.
                iMainView.reqVersionInfo(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 下载apk
     */
    public void reqApk(String BaseUrl,String url, File file, HashMap map,
                       DownloadProgressListener downloadProgressListener) {
        mainModel.reqApk(BaseUrl,url, file, map, downloadProgressListener).
                subscribe(new Observer<InputStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Nothing to do here, because the model's doOnNext has already written the
                    // stream to the target file.
                    @Override
                    public void onNext(InputStream inputStream) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the request and of the file write both end here: the message
                        // is logged and a generic retry toast is shown.
                        LogUtils.d("onError", e.getMessage());
                        ToastUtil.showToast("下载失败，请重新下载!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
