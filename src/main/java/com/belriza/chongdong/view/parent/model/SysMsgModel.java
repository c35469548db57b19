/*
 * Wraps three message-related service calls as Observables. Each runs on the io scheduler and
 * delivers on the Android main thread, so presenters can update the UI directly.
 */
package com.belriza.chongdong.view.parent.model;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.landplan.JpushMsgBean;
import com.belriza.chongdong.view.parent.SysMsgBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SysMsgModel {

    /**
     * Cold Observable: each subscription sends a new request with the given map.
     */
    public Observable<SysMsgBean> reqSysMsg(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService()
                .reqSysMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns only a BaseBean, so a caller learns whether the call succeeded but gets no message
     * data back.
     */
    public Observable<BaseBean> reqSysMsgRead(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService()
                .reqSysMsgRead(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The response type comes from the landplan package and is the same bean used for push
     * messages, so a caller handles a click result the same way as a push.
     */
    public Observable<JpushMsgBean> reqMsgClick(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService()
                .reqMsgClick(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
