/*
 * Fetches the data for the enlightenment screen and forwards each result to an IEnlightenmentView.
 * Each public method takes a map of request parameters, asks EnlightenmentModel for the matching
 * observable, subscribes to it at once and hands whatever arrives to the view method of the same
 * topic. Three requests (main content, tile area, all adware) go through BaseObserver, which
 * splits failures into a server result code and a thrown error. The rest use a plain RxJava
 * Observer and mostly just toast on failure. No results are stored here, and the requests do not
 * depend on each other, so they can be started in any order.
 */
package com.belriza.chongdong.view.enlightenment.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.AdwareListBean;
import com.belriza.chongdong.view.enlightenment.BookSpecialChangeBean;
import com.belriza.chongdong.view.enlightenment.ChildrenSongsBean;
import com.belriza.chongdong.view.enlightenment.EnlightenmentBean;
import com.belriza.chongdong.view.enlightenment.GuessLikeBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;
import com.belriza.chongdong.view.enlightenment.HomeTileAreaAdListBean;
import com.belriza.chongdong.view.enlightenment.ReadBookChangeBean;
import com.belriza.chongdong.view.enlightenment.impl.IEnlightenmentView;
import com.belriza.chongdong.view.enlightenment.model.EnlightenmentModel;
import com.belriza.chongdong.view.login.bean.LoginBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class EnlightenmentPresenter extends BasePresenter<IEnlightenmentView> {

    /**
     * Created in the constructor, so each presenter owns its own model instance, which every
     * request method below uses.
     */
    private EnlightenmentModel enlightenmentModel;
    /**
     * Target of every callback in this class. It is set once in the constructor, and nothing here
     * clears it.
     */
    private IEnlightenmentView enlightenmentView;

    public EnlightenmentPresenter(IEnlightenmentView view) {
        enlightenmentView = view;
        enlightenmentModel = new EnlightenmentModel();
    }

    /**
     * Loads the main enlightenment content. On success the view is switched to its content state
     * before the bean is delivered. A result-code error only toasts the server message and leaves
     * the view state unchanged. A thrown error toasts and also puts the view into its retry state.
     */
    public void reqEnlightenMent(Map<String, String> map) {
        enlightenmentModel.reqEnlightenment(map).subscribe(new BaseObserver<EnlightenmentBean>() {
            @Override
            public void onSuccess(EnlightenmentBean bean) {
                enlightenmentView.showContent();
                enlightenmentView.reqEnlightenment(bean);
            }

            @Override
            public void onResultCodeErr(int code, String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void onThrowableErr(Throwable e) {
                // ExceptionHandle turns the throwable into an object with a message and a code;
                // only the message is shown here.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                enlightenmentView.showRetry();
            }
        });
    }

    /**
     * Requests a LoginBean and passes it to the view without checking any status inside it, so the
     * view must handle error content in the bean itself. On failure only a toast appears and the
     * view receives no callback, so it keeps whatever it showed before.
     */
    public void reqMe(Map<String, String> map) {
        enlightenmentModel.reqMe(map).subscribe(new Observer<LoginBean>() {
            // The Disposable is not kept, so this presenter cannot cancel the request once it has
            // been subscribed; the same holds for every plain Observer below.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginBean entity) {
                enlightenmentView.reqMe(entity);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                int code = ExceptionHandle.handleException(e).code;
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Same flow as reqEnlightenMent, for the tile area ad list. All three BaseObserver requests
     * drive the same showContent/showRetry pair, so the one that finishes last decides the screen
     * state. For example, if the main content succeeds and this request then throws, the screen
     * ends in the retry state.
     */
    public void reqTileAreaData(Map<String, String> map) {
        enlightenmentModel.reqHomeTileAreaAdData(map).subscribe(new BaseObserver<HomeTileAreaAdListBean>() {
            @Override
            public void onSuccess(HomeTileAreaAdListBean data) {
                enlightenmentView.showContent();
                enlightenmentView.reqHomeTileAreaData(data);
            }

            @Override
            public void onResultCodeErr(int code, String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void onThrowableErr(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                enlightenmentView.showRetry();
            }
        });
    }


    /**
     * Same three-way handling as reqEnlightenMent, delivering a HomeAllAdwareBean. A result-code
     * error here also leaves the view state as it was.
     */
    public void reqHomeAllAdwareData(Map<String, String> map) {
        enlightenmentModel.reqHomeAllAdwareData(map).subscribe(new BaseObserver<HomeAllAdwareBean>() {
            @Override
            public void onSuccess(HomeAllAdwareBean data) {
                enlightenmentView.showContent();
                enlightenmentView.reqHomeAllAdwareData(data);
            }

            @Override
            public void onResultCodeErr(int code, String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void onThrowableErr(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                enlightenmentView.showRetry();
            }
        });
    }

    /**
     * Requests the children's songs list. On success the bean is forwarded unchecked.
     */
    public void reqChidrenSongs(Map<String, String> map) {
        enlightenmentModel.reqChidrenSongs(map).subscribe(new Observer<ChildrenSongsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ChildrenSongsBean entity) {
                enlightenmentView.reqChidrenSongs(entity);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // On failure the view receives null instead of a bean, so the view's
                // reqChidrenSongs must treat null as the error case.
                enlightenmentView.reqChidrenSongs(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Hands the raw BaseBean response to the view. Failures are only toasted, so the view gets no
     * callback and must not wait for one.
     */
    public void reqFrozenAward(Map<String, String> map) {
        enlightenmentModel.reqFrozenAward(map).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean entity) {
                enlightenmentView.reqFrozenAward(entity);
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

    /**
     * 广告点击量+1
     * @param map
     */
    public void reqAdwareClicks(Map<String, String> map) {
        // The server's reply is forwarded for the view to inspect; a failed call only toasts, so
        // the view cannot tell whether the click was counted.
        enlightenmentModel.reqAdwareClicks(map).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean entity) {
                enlightenmentView.reqAdwareClicks(entity);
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

    /**
     * 获取特殊改变量
     * @param map
     */
    public void reqBookSpecialChange(Map<String, String> map){
        // Forwards the BookSpecialChangeBean unchanged; errors produce a toast and no view
        // callback.
        enlightenmentModel.reqBookSpecialChange(map).subscribe(new Observer<BookSpecialChangeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BookSpecialChangeBean entity) {
                enlightenmentView.reqBookSpecialChange(entity);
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

    /**
     * 获取读书变化数据
     * @param map
     */
    public void reqReadBookChange(Map<String, String> map){
        // Forwards the ReadBookChangeBean unchanged; errors produce a toast and no view callback.
        enlightenmentModel.reqReadBookChange(map).subscribe(new Observer<ReadBookChangeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ReadBookChangeBean entity) {
                enlightenmentView.reqReadBookChange(entity);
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

    /**
     * 猜你喜欢
     * @param map
     */
    public void reqGuessLikeData(Map<String, String> map){
        // map.toString() runs before the request is built, so a null map throws a
        // NullPointerException here and no request is sent.
        LogUtils.e("猜你喜欢-params.map=",map.toString());
        enlightenmentModel.reqGuessLikeData(map).subscribe(new Observer<GuessLikeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GuessLikeBean entity) {
                enlightenmentView.reqGuessLike(entity);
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

    /**
     * 广告列表
     * @param map
     */
    public void reqAdwareData(Map<String, String> map){
        // Logs the parameters first, so a null map fails here before any request is made. The
        // resulting AdwareListBean goes to the view's reqAdwareData.
        LogUtils.e("获取广告列表-params.map=",map.toString());
        enlightenmentModel.reqAdwareData(map).subscribe(new Observer<AdwareListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AdwareListBean entity) {
                enlightenmentView.reqAdwareData(entity);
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

    /**
     * 广告领取代金券
     * @param map
     */
    public void reqReceiveCouponData(Map<String, String> map){
        // The map must be non-null because of this log call. The response is parsed as
        // AdwareListBean, the same type as the ad list, and delivered through the view's
        // reqReceiveCouponData instead.
        LogUtils.e("广告领取代金券-params.map=",map.toString());
        enlightenmentModel.reqReceiveCouponData(map).subscribe(new Observer<AdwareListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AdwareListBean entity) {
                enlightenmentView.reqReceiveCouponData(entity);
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
