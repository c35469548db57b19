/*
 * Holds three request methods for children's song data, each forwarding its parameter map to the
 * matching service call and applying the same scheduler pair, so callers may touch views directly
 * in their observers.
 */
package com.belriza.chongdong.view.enlightenment.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.enlightenment.ChildrenSongTypeBean;
import com.belriza.chongdong.view.enlightenment.ChildrenSongsBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ChidrenSongModel {

    public Observable<ChildrenSongTypeBean> reqChidrenSongMsg(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqChidrenSongMsg(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shares ChildrenSongsBean as its result type with reqChidrenTop, so one observer type can
     * handle both responses.
     */
    public Observable<ChildrenSongsBean> reqChidrenSongs(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqChidrenSongs(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ChildrenSongsBean> reqChidrenTop(Map<String, String> input) {
        return RetrofitHelper.getInstance().getService().reqChidrenTop(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
