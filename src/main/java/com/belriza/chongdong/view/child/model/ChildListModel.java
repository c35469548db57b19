/*
 * Builds three child-list API calls from the shared Retrofit service. Each applies subscribeOn(io)
 * and observeOn(mainThread), so the request runs on an IO thread and subscribers get results on
 * the UI thread. Nothing runs until a presenter subscribes.
 */
package com.belriza.chongdong.view.child.model;

import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.child.bean.BaseBean;
import com.belriza.chongdong.view.child.bean.ChildListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ChildListModel {
    /**
     * The map is passed to the service as the request parameters.
     */
    public Observable<Result<ChildListBean>> reqChildList(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService().reqChildrenList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Result<ChildListBean>> reqSetCurrentDefaultChild(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService().reqSetCurrentDefaultChild(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the two calls above, delete returns a bare BaseBean with no Result wrapper, so
     * callers get no BaseObserver-style code split.
     */
    public Observable<BaseBean> reqDeleteChildArchives(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService().reqDeleteChildArchives(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
