/*
 * Routes three kinds of request through one model. Categories use their own observer and end in
 * reqChidrenSongMsg. The songs of a category and both ranking lists share songsObserver, so all
 * three arrive through reqChidrenSongs, and the view cannot tell from the call which request
 * answered.
 */
package com.belriza.chongdong.view.enlightenment.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.ChildrenSongTypeBean;
import com.belriza.chongdong.view.enlightenment.ChildrenSongsBean;
import com.belriza.chongdong.view.enlightenment.impl.IChidrenSongView;
import com.belriza.chongdong.view.enlightenment.model.ChidrenSongModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 儿歌: the scene/theme categories, the songs of one category and the two ranking lists. A failed
 * request shows a toast and hands the view null, which ends its refresh or loading dialog.
 */
public class ChidrenSongPresenter extends BasePresenter<IChidrenSongView> {

    /**
     * Assigned only in the constructor and read by both kinds of observer.
     */
    private IChidrenSongView iChidrenSongView;
    private ChidrenSongModel chidrenSongModel;

    public ChidrenSongPresenter(IChidrenSongView iChidrenSongView) {
        this.iChidrenSongView = iChidrenSongView;
        chidrenSongModel = new ChidrenSongModel();
    }

    //儿歌分类
    public void reqChidrenSongMsg(Map<String, String> map) {
        chidrenSongModel.reqChidrenSongMsg(map).subscribe(new Observer<ChildrenSongTypeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ChildrenSongTypeBean childrenSongTypeBean) {
                iChidrenSongView.reqChidrenSongMsg(childrenSongTypeBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // The view must accept a null bean here; it receives null first and then the retry
                // state, in that order.
                iChidrenSongView.reqChidrenSongMsg(null);
                iChidrenSongView.showRetry();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //某个场景或主题下的儿歌
    public void reqChidrenSongs(Map<String, String> map) {
        chidrenSongModel.reqChidrenSongs(map).subscribe(songsObserver());
    }

    //磨耳朵 / Top100
    public void reqChidrenTop(Map<String, String> map) {
        // A ranking answer has the ChildrenSongsBean shape, the same type as a category's song
        // list.
        chidrenSongModel.reqChidrenTop(map).subscribe(songsObserver());
    }

    /**
     * Builds a fresh observer for every subscription, since RxJava observers are not meant to be
     * reused across streams. Failures pass null to the view but, unlike the category request,
     * never call showRetry, so apart from the toast the song screens stay as they were.
     */
    private Observer<ChildrenSongsBean> songsObserver() {
        return new Observer<ChildrenSongsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ChildrenSongsBean childrenSongsBean) {
                iChidrenSongView.reqChidrenSongs(childrenSongsBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                iChidrenSongView.reqChidrenSongs(null);
            }

            @Override
            public void onComplete() {
            }
        };
    }
}
