/*
 * Connects the park view to the model. Each public method subscribes to the matching model
 * Observable and pushes the outcome into the view on the main thread. For the two Result-based
 * requests, success shows content and then hands the bean to the view; result code 1 shows the
 * empty state; a thrown error shows the retry state. The star refresh uses a plain Observer whose
 * only non-empty callback is onNext. A failed or finished refresh therefore leaves the screen's
 * status unchanged. The view reference kept here is the one passed to the constructor.
 */
package com.belriza.chongdong.view.amusementpark.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.amusementpark.bean.KidsAmusementParkBean;
import com.belriza.chongdong.view.amusementpark.bean.KidsParkGameListBean;
import com.belriza.chongdong.view.amusementpark.bean.RefreshStarsBean;
import com.belriza.chongdong.view.amusementpark.impl.IKidsAmusementParkView;
import com.belriza.chongdong.view.amusementpark.model.KidsAmusementParkModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class KidsAmusementParkPresenter extends BasePresenter<IKidsAmusementParkView> {

    private  KidsAmusementParkModel model;

    private  IKidsAmusementParkView view;

    public KidsAmusementParkPresenter(IKidsAmusementParkView view) {
        this.view = view;
        model = new KidsAmusementParkModel();
    }

    public void reqKidsAmusementPark(Map<String,String> map){
        model.reqKidsAmusementPark(map).subscribe(new BaseObserver<KidsAmusementParkBean>() {
            @Override
            public void onSuccess(KidsAmusementParkBean result) {
                // The content layout is made visible before the view receives the data it fills
                // in.
                view.showContent();
                view.reqKidsAmusementPark(result);
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                // Only code 1 maps to the empty state; any other result code leaves whatever
                // status is currently shown.
                if (code==1){
                    view.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable tx) {
                view.showRetry();
            }
        });
    }
    public void reqKidsParkGameList(Map<String,String> map){
        model.reqKidsParkGameList(map).subscribe(new BaseObserver<KidsParkGameListBean>() {
            @Override
            public void onSuccess(KidsParkGameListBean result) {
                // Same order as the park request: show content first, then deliver the game list.
                view.showContent();
                view.reqKidsParkGameList(result);
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                if (code == 1){
                    view.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable tx) {
                view.showRetry();
            }
        });
    }

    public void reqRefreshGameStars(Map<String,String> map){
        // Logs the full parameter map of every star refresh before the request is made.
        LogUtils.e("刷新游戏虫洞星--","map <"+map.toString()+">");
        model.reqRefreshGameStars(map).subscribe(new Observer<RefreshStarsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RefreshStarsBean refreshStarsBean) {
                // Each emitted bean both switches to content and is handed to the view; the
                // onError and onComplete bodies below are empty.
                view.showContent();
                view.reqRefreshGameStars(refreshStarsBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
