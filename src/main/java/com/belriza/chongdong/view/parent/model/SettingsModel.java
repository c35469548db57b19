/*
 * Groups the network calls used by the settings screen. Four are plain service calls moved onto
 * the io scheduler, with results observed on the main thread. reqApk instead builds a separate
 * download client from a base URL and a progress listener. It writes the response body to a file
 * while still on the background thread, and only then hands the stream to the main thread.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.listener.DownloadProgressListener;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.utils.FileUtils;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.parent.VersionBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class SettingsModel {

    /**
     * Like every plain call here, the returned Observable sends nothing until subscribed, and its
     * result arrives on the main thread.
     */
    public Observable<BaseBean> reqLogout(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService()
                .reqLogout(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VersionBean> reqVersionInfo(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService()
                .reqVersionInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> reqBindInviteCode(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService()
                .reqBindInviteCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The download goes through a client built from baseUrl and listener by RetrofitHelper.reqApk,
     * and url is then requested on that client. Progress reporting depends on the listener passed
     * in.
     */
    public Observable<InputStream> reqApk(String baseUrl, String url, final File file, HashMap params, DownloadProgressListener listener) {
        // unsubscribeOn(io) moves disposal, and with it cancelling the transfer, onto a background
        // thread instead of the thread that disposes.
        return RetrofitHelper.getInstance().reqApk(baseUrl, listener)
                .reqApk(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        // Passes the body on as a stream rather than reading it fully into memory,
                        // so the file write below can consume it bit by bit.
                        return responseBody.byteStream();
                    }
                }).doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream inputStream) throws Exception {
                        // This step sits before observeOn, so the file write runs on the io
                        // thread, not the UI thread. An exception thrown here goes to the
                        // subscriber's onError, and no stream is emitted.
                        FileUtils.writeFile(inputStream, file);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LoginBean> reqMe(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService()
                .reqMe(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
