/*
 * Supplies the room screens with a category request and a content request. Each passes the
 * caller's map straight to the RetrofitHelper service and returns an Observable subscribed on the
 * io scheduler whose Result is delivered on the Android main thread.
 */
package com.belriza.chongdong.view.landplan.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.WormholeRoomCategoryBean;
import com.belriza.chongdong.view.landplan.WormholeRoomContentBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class WormholeRoomModel {
    public Observable<Result<WormholeRoomCategoryBean>> reqWormholeRoomCategory(Map<String,String> map){
        return RetrofitHelper.getInstance().getService().reqWormholeRoomCategory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Independent of the category call in this class. Any category choice has to be put into the
     * map by the caller before subscribing.
     */
    public Observable<Result<WormholeRoomContentBean>> reqWormholeRoomContent(Map<String,String> map){
        return RetrofitHelper.getInstance().getService().reqWormholeRoomContent(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
