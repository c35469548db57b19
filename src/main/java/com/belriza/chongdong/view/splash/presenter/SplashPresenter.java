/*
 * Loads the splash ad and its cover image for the splash view. reqAdGuideData fetches the ad data,
 * passes it to the view, and sends the first activity's cover URL to getAdPicture. getAdPicture
 * decodes a saved file when the URL stored through SPUtils equals that cover URL; otherwise it
 * downloads the cover, writes it and decodes it. The stored path and URL are updated only after a
 * write completes, and those stored values are what the next cache check reads. reqLauncherTotal
 * is a separate request whose result goes straight to the view.
 */
package com.belriza.chongdong.view.splash.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;
import com.belriza.chongdong.view.splash.impl.IAdGuideView;
import com.belriza.chongdong.view.splash.model.AdGuideModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.ResponseBody;

public class SplashPresenter extends BasePresenter<IAdGuideView> {

    private AdGuideModel mModel;
    private IAdGuideView mView;

    public SplashPresenter(IAdGuideView view) {
        mView = view;
        mModel = new AdGuideModel();
    }

    /**
     * 获取启动页数据
     *
     * @param map
     */
    public void reqAdGuideData(Map<String, String> map) {
        mModel.reqAdGuideData(map)
                .subscribe(new BaseObserver<HomeAllAdwareBean>() {
                    @Override
                    public void onSuccess(final HomeAllAdwareBean adGuide) {
                        // The view shows content and receives the data before the cover is
                        // checked, so it gets the ad list even when that list is empty.
                        mView.showContent();
                        mView.reqAdGuideData(adGuide);
                        // Only the first activity's cover is used; null data or an empty list goes
                        // to optEmptyData and nothing is downloaded.
                        if (adGuide != null && adGuide.getActivitys().size() > 0) {
                            String coverUrl = adGuide.getActivitys().get(0).getCover();

                            // The file name is fixed, so each newly downloaded cover overwrites
                            // the same file in the app's external files directory.
                            final String outputFileStr = "wormhole_splash.jpg";
                            getAdPicture(coverUrl, outputFileStr);
                        } else {
                            mView.optEmptyData();
                        }
                    }

                    @Override
                    public void onResultCodeErr(int code, String msg) {
                        // Only result code 1 is treated as having no ad; any other error code
                        // leaves the view unchanged.
                        if (code == 1) {
                            mView.optEmptyData();
                        }
                    }

                    @Override
                    public void onThrowableErr(Throwable e) {
                        // Failures reported through this callback ask the view to offer a retry.
                        mView.showRetry();
                    }
                });
    }

    public void getAdPicture(String coverUrl, String fileName) {
        // Cache check: the URL saved by the last complete download is compared with the new cover
        // URL. A match decodes the saved file; a different URL downloads again.
        if (SPUtils.get(Global.mContext, "SPLASH_IMAGE_URL", "").equals(coverUrl)) {
            LogUtils.d("getAdPicture", "从本地获取图片");
            String imagePath = (String) SPUtils.get(Global.mContext, "SPLASH_IMAGE_PATH", "");
            getLocalPicture(imagePath);
        } else {
            LogUtils.d("getAdPicture", "从网络中获取图片");
            getNetworkPicture(coverUrl, fileName);
        }
    }

    private void getLocalPicture(String imagePath) {
        LogUtils.d("getLocalPicture", imagePath);
        // decodeFile returns null when the file is missing or unreadable, and that null is passed
        // to the view as is.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        mView.setAdSplash(bitmap);
    }

    private void getNetworkPicture(final String coverUrl, final String outputFileStr) {
        // The model's own subscribeOn(io) sits nearer the source, so it takes effect instead of
        // the newThread one added here. The map step runs on IO for the disk work, and the result
        // returns to the main thread before it reaches the view.
        mModel.downLoadFile(coverUrl)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .map(new Function<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap apply(ResponseBody responseBody) throws Exception {
                        if (responseBody != null) {
                            LogUtils.d("getNetworkPicture", "收到的responseBody不为空！");
                        }
                        // The decode reads the same path that the write used. RxJava 2 does not
                        // accept null from map, so a failed write or a failed decode ends in
                        // onError.
                        if (writeResponseBodyToDisk(responseBody, outputFileStr, coverUrl)) {
                            return BitmapFactory.decodeFile(Global.mContext.getExternalFilesDir(null) + File.separator + outputFileStr);
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        LogUtils.d("getNetworkPicture-onNext-", bitmap.toString());
                        mView.setAdSplash(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when the download fails or when the mapping step produces no
                        // bitmap.
                        mView.showRetry();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Copies the body into the external files directory in 4 KB chunks and returns true only after
     * the whole body is written and flushed. An IOException during the copy returns false before
     * the SPUtils entries are touched, so a partial copy is never recorded as the cached cover.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String outputFileStr, String coverUrl) {
        try {
            File futureStudioIconFile = new File(Global.mContext.getExternalFilesDir(null) + File.separator + outputFileStr);
            LogUtils.d("文件的保存地址为：", Global.mContext.getExternalFilesDir(null) + File.separator + outputFileStr);

            byte[] fileReader = new byte[4096];

            // The total size is used only by the progress logs below.
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    //读到流末尾
                    if (read == -1) {
                        break;
                    }

                    //写入文件
                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    // Percent done; for example, 8192 of 16384 bytes logs 50.
                    LogUtils.d("writeResponseBodyToDisk", "file download: " + fileSizeDownloaded * 100L / fileSize);
                    LogUtils.d("writeResponseBodyToDisk", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                // The URL is the value getAdPicture compares, and the path is the file it then
                // decodes.
                SPUtils.put(Global.mContext, "SPLASH_IMAGE_PATH", Global.mContext.getExternalFilesDir(null) + File.separator + outputFileStr);
                SPUtils.put(Global.mContext, "SPLASH_IMAGE_URL", coverUrl);

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Both streams are closed whether or not the copy succeeded. An IOException thrown
                // while closing reaches the outer catch and makes the method return false, even
                // after a successful copy.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * On success the result goes to the view unchanged. On error a toast shows the message from
     * ExceptionHandle, and the view itself is not told about the failure.
     */
    public void reqLauncherTotal(Map<String, String> map) {
        mModel.reqLauncherTotal(map)
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        mView.reqLauncherTotal(loginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
