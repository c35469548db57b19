/*
 * Wraps the app's Retrofit calls as RxJava observables for the main screen: fetching the user's
 * profile, fetching version info, and downloading an APK into a file. Each request is subscribed
 * on the io scheduler and delivers its result on the Android main thread, so callers can update
 * views directly from their observers. Nothing is sent until a caller subscribes.
 */
package com.belriza.chongdong.view.main;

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

public class MainModel {

    /**
     * The network call runs on the io scheduler, and each emission is switched to the main thread
     * before it reaches the subscriber.
     */
    public Observable<LoginBean> reqMe(Map<String,String> map) {
        Observable<LoginBean> observable = RetrofitHelper.getInstance().
                getService().
                reqMe(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * 获取版本信息
     */
    public Observable<VersionBean> reqVersionInfo(Map<String,String> map) {
        Observable<VersionBean> observable = RetrofitHelper.getInstance().getService().reqVersionInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * 下载apk，并写入到指定文件
     */
    public Observable<InputStream> reqApk(String BaseUrl, String url, final File file, HashMap map,
                                          DownloadProgressListener downloadProgressListener) {
         // The helper is first built with the base URL and the progress listener, then asked for
         // the download at url. The body becomes its byte stream and is written to file in
         // doOnNext, which sits before observeOn, so the disk write happens on an io thread. A
         // failed write reaches the subscriber as onError.
         Observable<InputStream> observable = RetrofitHelper.getInstance()
                 .reqApk(BaseUrl,downloadProgressListener)
                 .reqApk(url)
                 .subscribeOn(Schedulers.io())
                 .unsubscribeOn(Schedulers.io())
                 .map(new Function<ResponseBody, InputStream>() {
                     @Override
                     public InputStream apply(ResponseBody responseBody) throws Exception {
                         return responseBody.byteStream();
                     }
                 }).doOnNext(new Consumer<InputStream>() {
                     @Override
                     public void accept(InputStream inputStream) throws Exception {
                         FileUtils.writeFile(inputStream, file);
                     }
                 })
                 .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }
}
