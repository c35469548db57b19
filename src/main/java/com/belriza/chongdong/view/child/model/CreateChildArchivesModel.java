/*
 * Builds create, edit and delete API calls for a child record from the shared Retrofit service,
 * each running on an IO thread and delivering on the main thread. Nothing is sent until a
 * presenter subscribes.
 */
package com.belriza.chongdong.view.child.model;

import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.view.child.bean.BaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CreateChildArchivesModel {

    public Observable<BaseBean> reqCreateChildArchives(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService().reqCreateChildArchives(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Edit returns the base package's BaseBean, a different class from the child package's
     * BaseBean returned by create and delete.
     */
    public  Observable<com.belriza.chongdong.base.BaseBean> reqChildrenEdit(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService().reqChildrenEdit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> reqDeleteChildArchives(Map<String, String> map) {
        return RetrofitHelper.getInstance().getService().reqDeleteChildArchives(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
