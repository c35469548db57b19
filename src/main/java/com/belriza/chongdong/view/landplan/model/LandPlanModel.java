/*
 * Gathers the network calls used by the land plan screens. Most methods pass the caller's map to
 * the service from RetrofitHelper.getInstance() and return its Observable subscribed on the io
 * scheduler and observed on the Android main thread, so observers can update views. Some emit a
 * Result wrapper and others emit a bare bean. The APK download differs: it gets its service from a
 * base URL and progress listener, turns the response body into a stream, writes it to the given
 * file off the main thread, and only then passes the stream to the main thread.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.listener.DownloadProgressListener;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.utils.FileUtils;
import com.belriza.chongdong.view.enlightenment.AdwareListBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;
import com.belriza.chongdong.view.enlightenment.WormholeStarBean;
import com.belriza.chongdong.view.landplan.JpushMsgBean;
import com.belriza.chongdong.view.landplan.LandPlanDetailBean;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.parent.UnReadMsgBean;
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

public class LandPlanModel {
    /**
     * Emits a bare LoginBean rather than a Result wrapper, unlike the plan detail, ad and star
     * requests below.
     */
    public Observable<LoginBean> reqMe(Map<String,String> map){
        return RetrofitHelper.getInstance().getService().reqMe(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Result<LandPlanDetailBean>> reqLandPlanDetail(Map<String,String> map){
        return RetrofitHelper.getInstance().getService().reqLandPlanDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Result<HomeAllAdwareBean>> reqHomeAllAdwareData(Map<String,String> map){
        return RetrofitHelper.getInstance().getService().reqHomeAllAdwareData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Result<WormholeStarBean>> reqWormholeStarData(Map<String,String> map){
        return RetrofitHelper.getInstance().getService().reqWormholeStarData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<JpushMsgBean> reqJpushMsgClick(Map<String,String> map){
        return RetrofitHelper.getInstance().getService().reqJpushMsgClick(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UnReadMsgBean> reqIsHaveUnReadMsg(Map<String,String> map){
        return RetrofitHelper.getInstance().getService().reqIsHaveUnReadMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits a plain BaseBean and adds nothing beyond threading, so any success check on the
     * reported click is left to the subscriber.
     */
    public Observable<BaseBean> reqAdwareClicks(Map<String,String> map){
        return RetrofitHelper.getInstance().getService().reqAdwareClicks(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VersionBean> reqVersionInfo(Map<String,String> map){
        return RetrofitHelper.getInstance().getService().reqVersionInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The base URL and progress listener go to RetrofitHelper.reqApk, which supplies the object
     * whose reqApk(apkUrl) call produces the response body.
     */
    public Observable<InputStream> reqApk(String baseUrl, String apkUrl, File file,
                                          HashMap headMap, DownloadProgressListener listener){
        // unsubscribeOn(io) moves disposal onto the io scheduler, so cancelling the download from
        // the UI does not close the connection on the main thread.
        return RetrofitHelper.getInstance().reqApk(baseUrl,listener)
                .reqApk(apkUrl)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        return responseBody.byteStream();
                    }
                })
                .doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream inputStream) throws Exception {
                        // Runs before observeOn, so the file write happens on the background
                        // thread that emits the body. If writeFile throws, RxJava sends the
                        // exception to the subscriber's onError and no stream reaches the main
                        // thread.
                        FileUtils.writeFile(inputStream,file);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits a bare AdwareListBean with no Result wrapper, threaded like the other requests.
     */
    public Observable<AdwareListBean> reqReceiveCouponData(Map<String,String> map){
        return RetrofitHelper.getInstance().getService().reqReceiveCouponData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
