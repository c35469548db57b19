/*
 * Loads the book list in two variants, free and purchased, through one shared model and reports
 * both to the same view. The two methods differ only in the model call and the view callback that
 * receives the bean. Their state handling is identical, so a result code of 1 or a thrown error in
 * either variant drives the same empty or retry state on the shared view.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.landplan.LandBookBean;
import com.belriza.chongdong.view.landplan.impl.ILandBookListView;
import com.belriza.chongdong.view.landplan.model.LandBookListModel;

import java.util.Map;

public class LandBookListPresenter extends BasePresenter<ILandBookListView> {

    private LandBookListModel landBookListModel;
    private ILandBookListView iLandBookListView;

    public LandBookListPresenter(ILandBookListView landBookListView) {
        this.iLandBookListView = landBookListView;
        landBookListModel = new LandBookListModel();
    }

    /**
     * Free list: success shows content and then passes the bean to the view's reqBookListFree
     * callback.
     */
    public void reqBookListFree(Map<String, String> param_map) {
        landBookListModel.reqBookListFree(param_map).subscribe(new BaseObserver<LandBookBean>() {
            @Override
            public void onSuccess(LandBookBean bean) {
                iLandBookListView.showContent();
                iLandBookListView.reqBookListFree(bean);
            }


            @Override
            public void onResultCodeErr(int resultCode, String msg) {
                // Only result code 1 switches to the empty state; other codes are dropped without
                // any change to the view.
                if (resultCode == 1) {

                    iLandBookListView.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable throwable) {
                iLandBookListView.showRetry();
            }
        });
    }


    /**
     * Purchased list: the state handling matches reqBookListFree, and only the model call and the
     * view callback differ, so changes to one usually belong in both.
     */
    public void reqBookListBuy(Map<String, String> param_map) {
        landBookListModel.reqBookListBuy(param_map).subscribe(new BaseObserver<LandBookBean>() {
            @Override
            public void onSuccess(LandBookBean bean) {
                iLandBookListView.showContent();
                iLandBookListView.reqBookListBuy(bean);
            }


            @Override
            public void onResultCodeErr(int resultCode, String msg) {
                if (resultCode == 1) {

                    iLandBookListView.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable throwable) {
                iLandBookListView.showRetry();
            }
        });
    }


}
