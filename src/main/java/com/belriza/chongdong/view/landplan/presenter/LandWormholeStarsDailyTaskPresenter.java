/*
 * Requests the wormhole-stars daily task data through LandWormholeStarsDailyTaskModel, always with
 * an empty parameter map, and reports the reply to the view. Unlike the other presenters here,
 * result code 1 does not show an empty state. Instead the view's data callback receives null, so
 * the view itself decides how to render missing data.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.landplan.WormholeStarsDailyTaskBean;
import com.belriza.chongdong.view.landplan.impl.ILandWormholeStarsDailyTaskView;
import com.belriza.chongdong.view.landplan.model.LandWormholeStarsDailyTaskModel;

import java.util.HashMap;

public class LandWormholeStarsDailyTaskPresenter extends BasePresenter<ILandWormholeStarsDailyTaskView> {
    private ILandWormholeStarsDailyTaskView view;

    private LandWormholeStarsDailyTaskModel model;

    public LandWormholeStarsDailyTaskPresenter(ILandWormholeStarsDailyTaskView iLandWormholeStarsDailyTaskView) {
        this.view = iLandWormholeStarsDailyTaskView;
        model = new LandWormholeStarsDailyTaskModel();
    }

    public void reqLandWormholeStarsDailyTask() {
        // A new, empty HashMap is built on each call, so this request sends no parameters.
        model.reqLandWormholeStarsDailyTask(new HashMap<>()).subscribe(new BaseObserver<WormholeStarsDailyTaskBean>() {
            @Override
            public void onSuccess(WormholeStarsDailyTaskBean wormholeStarsDailyTaskBean) {
                view.showContent();
                view.reqWormholeStarsDailyTaskView(wormholeStarsDailyTaskBean);
            }

            @Override
            public void onResultCodeErr(int resultCode, String msg) {
                if (resultCode == 1) {
                    // The view's reqWormholeStarsDailyTaskView must accept null. showContent is
                    // not called first, so the view keeps whatever state it already had.
                    view.reqWormholeStarsDailyTaskView(null);
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                // A thrown error shows the retry state, as in the other presenters.
                view.showRetry();
            }
        });
    }
}
