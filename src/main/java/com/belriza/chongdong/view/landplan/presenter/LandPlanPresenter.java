/*
 * Serves the logged-in landing page by sending each request through one LandPlanModel and handing
 * the results to the ILandPlanView given to the constructor. Two observer styles are used. The
 * BaseObserver requests (plan detail, ads and wormhole stars) split results into success,
 * result-code errors and thrown errors, and they drive the view's content and retry states. The
 * plain RxJava Observer requests (user info, ad clicks, version, APK download, coupons, push
 * clicks and unread messages) pass onNext values to the view without any result-code check and
 * mostly report errors with a toast. The view and the model are the only state the requests share.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.listener.DownloadProgressListener;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.AdwareListBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;
import com.belriza.chongdong.view.enlightenment.WormholeStarBean;
import com.belriza.chongdong.view.landplan.JpushMsgBean;
import com.belriza.chongdong.view.landplan.LandPlanDetailBean;
import com.belriza.chongdong.view.landplan.impl.ILandPlanView;
import com.belriza.chongdong.view.landplan.model.LandPlanModel;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.parent.UnReadMsgBean;
import com.belriza.chongdong.view.parent.VersionBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 登录过的着陆页的逻辑处理
 */
public class LandPlanPresenter extends BasePresenter<ILandPlanView> {
    private ILandPlanView iLandPlanView;
    private LandPlanModel landPlanModel;

    public LandPlanPresenter(ILandPlanView landPlanView) {
        this.iLandPlanView = landPlanView;
        this.landPlanModel = new LandPlanModel();
    }

    //获取用户信息
    public void reqMe(Map<String, String> params) {
        // As a plain Observer, every LoginBean that arrives is delivered, so any status carried
        // inside the bean is left to the view.
        landPlanModel.reqMe(params).subscribe(new Observer<LoginBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginBean loginBean) {
                iLandPlanView.reqMe(loginBean);
            }

            @Override
            public void onError(Throwable e) {
                // ExceptionHandle turns the throwable into a displayable message for the toast;
                // the view itself is not called.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                int errorCode = ExceptionHandle.handleException(e).code;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //生成计划详情
    public void reqLandPlanDetail(Map<String, String> params) {
        // The params map is logged before sending, so the exact values passed to the model can be
        // checked in the logs.
        LogUtils.e("reqLandPlanDetail-", String.valueOf(params.toString()));
        landPlanModel.reqLandPlanDetail(params).subscribe(new BaseObserver<LandPlanDetailBean>() {
            @Override
            public void onSuccess(LandPlanDetailBean landPlanDetailBean) {
                iLandPlanView.showContent();
                iLandPlanView.reqLandPlanDetail(landPlanDetailBean);
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                if (code == 1) {
                    // Only code 1 switches to the empty state; other result codes leave the view
                    // unchanged.
                    iLandPlanView.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                iLandPlanView.showRetry();
            }
        });
    }

    //获取广告信息
    public void reqHomeAllAdwareData(final Map<String, String> map) {
        LogUtils.e("获取广告列表-params.map=", map.toString());
        landPlanModel.reqHomeAllAdwareData(map).subscribe(new BaseObserver<HomeAllAdwareBean>() {
            @Override
            public void onSuccess(HomeAllAdwareBean homeAllAdwareBean) {
                iLandPlanView.showContent();
                iLandPlanView.reqHomeAllAdwareData(homeAllAdwareBean);
            }

            // Result-code errors are ignored here with no toast and no view call; only thrown
            // errors reach the user.
            @Override
            public void onResultCodeErr(int code, String msg) {

            }

            @Override
            public void onThrowableErr(Throwable e) {
                // A thrown error both shows the converted message and asks the view for a retry.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                iLandPlanView.showRetry();
            }
        });
    }

    //广告点击统计
    public void reqAdwareClicks(Map<String, String> params) {
        landPlanModel.reqAdwareClicks(params).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // Every response bean from the click report is passed to the view; failures only
                // show a toast.
                iLandPlanView.reqAdwareClicks(baseBean);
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

    //获取版本信息
    public void reqVersionInfo(Map<String, String> params) {
        landPlanModel.reqVersionInfo(params).subscribe(new Observer<VersionBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VersionBean versionBean) {
                iLandPlanView.reqVersionInfo(versionBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // After the toast the view gets a null VersionBean, so reqVersionInfo on the view
                // is called on both the success and the failure path.
                iLandPlanView.reqVersionInfo(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //app下载
    public void reqApk(String serverurl, String fileName, File cacheFile, HashMap map, DownloadProgressListener listener) {
        // The URL, file name, cache file, map and progress listener all go to the model; this
        // observer reacts only to failure, with a fixed toast.
        landPlanModel.reqApk(serverurl, fileName, cacheFile, map, listener).subscribe(new Observer<InputStream>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(InputStream value) {
            }

            @Override
            public void onError(Throwable e) {
                // The raw error message goes to the log, while the user sees a fixed prompt to
                // download again.
                LogUtils.d("onError", e.getMessage());
                ToastUtil.showToast("下载失败，请重新下载!");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //广告领取代金券
    public void reqReceiveCouponData(Map<String, String> params) {
        LogUtils.e("广告领取代金券-params.map=", params.toString());
        landPlanModel.reqReceiveCouponData(params).subscribe(new Observer<AdwareListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AdwareListBean adwareListBean) {
                // The coupon result arrives as an AdwareListBean; a failure shows the converted
                // message and leaves the view untouched.
                iLandPlanView.reqReceiveCouponData(adwareListBean);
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

    //极光消息点击统计
    public void reqJpushMsgClick(Map<String, String> params) {
        LogUtils.e("极光消息点击统计-params.map=", params.toString());
        landPlanModel.reqJpushMsgClick(params).subscribe(new Observer<JpushMsgBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JpushMsgBean jpushMsgBean) {
                // Unlike the other plain Observer requests, a successful push click report also
                // switches the view to content.
                iLandPlanView.showContent();
                iLandPlanView.reqJpushMsgClick(jpushMsgBean);
            }

            @Override
            public void onError(Throwable e) {
                // This toast shows the throwable's own message, not the ExceptionHandle message
                // used by the other requests.
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取虫洞星数量
    public void reqWormholeStarData(Map<String, String> params) {
        LogUtils.e("获取虫洞星数量-params.map=", params.toString());
        landPlanModel.reqWormholeStarData(params).subscribe(new BaseObserver<WormholeStarBean>() {
            @Override
            public void onSuccess(WormholeStarBean wormholeStarBean) {
                iLandPlanView.showContent();
                iLandPlanView.reqWormholeStarData(wormholeStarBean);
            }

            // Star count handling matches the ad request: result-code errors are ignored, and
            // thrown errors show a toast and a retry.
            @Override
            public void onResultCodeErr(int code, String msg) {

            }

            @Override
            public void onThrowableErr(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                iLandPlanView.showRetry();
            }
        });
    }

    //是否有未读消息
    public void reqIsHaveUnReadMsg(Map<String, String> params) {
        landPlanModel.reqIsHaveUnReadMsg(params).subscribe(new Observer<UnReadMsgBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UnReadMsgBean unReadMsgBean) {
                iLandPlanView.reqIsHaveUnReadMsg(unReadMsgBean);

            }

            // A failed unread check shows nothing and does not call the view.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
