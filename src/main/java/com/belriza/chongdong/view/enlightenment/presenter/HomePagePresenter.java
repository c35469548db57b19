/*
 * Loads the data for the home page and passes each result to an IHomePageView. Each method sends
 * its parameter map through HomePageModel, subscribes immediately and forwards the result to the
 * view method of the same topic. Only the index-page request uses BaseObserver, and it alone
 * switches the view between content and retry states. The other requests use plain Observers that
 * toast on failure.
 */
package com.belriza.chongdong.view.enlightenment.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.ChildrenSongsBean;
import com.belriza.chongdong.view.enlightenment.HomeIndexPageBean;
import com.belriza.chongdong.view.enlightenment.impl.IHomePageView;
import com.belriza.chongdong.view.enlightenment.model.HomePageModel;
import com.belriza.chongdong.view.login.bean.LoginBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HomePagePresenter extends BasePresenter<IHomePageView> {

    /**
     * Created in the constructor; each presenter builds its own HomePageModel.
     */
    private HomePageModel model;
    /**
     * Assigned once in the constructor and used by every callback. It shadows nothing from
     * BasePresenter, which it extends.
     */
    private IHomePageView view;

    public HomePagePresenter(IHomePageView view) {
        this.view = view;
        model = new HomePageModel();
    }

    /**
     * Success shows the content state and then hands the bean to view.reqIndexPageDate. A
     * result-code error only toasts. A thrown error toasts and shows the retry state, which is the
     * only failure path here that changes the screen.
     */
    public void reqIndexPageData(Map<String, String> map) {
        model.reqIndexPageData(map).subscribe(new BaseObserver<HomeIndexPageBean>() {
            @Override
            public void onSuccess(HomeIndexPageBean data) {
                view.showContent();
                view.reqIndexPageDate(data);
            }

            @Override
            public void onResultCodeErr(int code, String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void onThrowableErr(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                view.showRetry();
            }
        });
    }

    /**
     * Forwards the LoginBean unchecked. Failure only toasts, so the view keeps its previous user
     * data.
     */
    public void reqMe(Map<String, String> map) {
        model.reqMe(map).subscribe(new Observer<LoginBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginBean entity) {
                view.reqMe(entity);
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
     * Success forwards the bean as is.
     */
    public void reqChidrenSongs(Map<String, String> map) {
        model.reqChidrenSongs(map).subscribe(new Observer<ChildrenSongsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ChildrenSongsBean entity) {
                view.reqChidrenSongs(entity);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // Passing null tells the view the request failed; the view's reqChidrenSongs must
                // accept null.
                view.reqChidrenSongs(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 广告点击量+1
     *
     * @param map
     */
    public void reqAdwareClicks(Map<String, String> map) {
        // Forwards the BaseBean reply. On error the view is not called, so it learns nothing about
        // failed click reports.
        model.reqAdwareClicks(map).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean entity) {
                view.reqAdwareClicks(entity);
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
