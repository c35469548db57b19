/*
 * Wraps three calls on the shared Retrofit service as RxJava observables for the splash screen:
 * the ad-guide data, a raw file download, and the launcher result. Each one subscribes on the IO
 * scheduler and delivers on the Android main thread, so observers can update views directly.
 */
package com.belriza.chongdong.view.splash.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

public class AdGuideModel {

    public Observable<Result<HomeAllAdwareBean>> reqAdGuideData(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService().reqAdGuideData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the raw body rather than a parsed result; the presenter adds its own observeOn(io)
     * so that it can write the bytes to disk off the main thread.
     */
    public Observable<ResponseBody> downLoadFile(String fileUrl) {
        return RetrofitHelper.getInstance().getService().downLoadFile(fileUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LoginBean> reqLauncherTotal(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService().reqLauncherTotal(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
