/*
 * Loads wormhole room categories and wormhole room content through one WormholeRoomModel and
 * reports both to one view. reqWormholeRoomCategory and reqWormholeRoomContent are independent,
 * and nothing here orders them; each subscribes its own BaseObserver. In both, success calls
 * showContent and then hands the bean to the matching view method, result code 1 calls showEmpty,
 * and a thrown error calls showRetry. Because both share the view's state, a failing content
 * request can put up the retry state while categories are shown.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.landplan.WormholeRoomCategoryBean;
import com.belriza.chongdong.view.landplan.WormholeRoomContentBean;
import com.belriza.chongdong.view.landplan.impl.IWormholeRoomView;
import com.belriza.chongdong.view.landplan.model.WormholeRoomModel;

import java.util.Map;

public class WormholeRoomPresenter extends BasePresenter<IWormholeRoomView> {
    private IWormholeRoomView iWormholeRoomView;
    /**
     * The model is created in the constructor and used by both requests.
     */
    private WormholeRoomModel wormholeRoomModel;

    public WormholeRoomPresenter(IWormholeRoomView iWormholeRoomView) {
        this.iWormholeRoomView = iWormholeRoomView;
        wormholeRoomModel = new WormholeRoomModel();
    }

    public void reqWormholeRoomCategory(Map<String, String> params) {
        wormholeRoomModel.reqWormholeRoomCategory(params).subscribe(new BaseObserver<WormholeRoomCategoryBean>() {
            @Override
            public void onSuccess(WormholeRoomCategoryBean wormholeRoomCategoryBeans) {
                iWormholeRoomView.showContent();
                // Categories go to the view only after showContent has cleared any earlier empty
                // or retry state.
                iWormholeRoomView.reqWormholeRoomCategory(wormholeRoomCategoryBeans);
            }

            @Override
            public void onResultCodeErr(int resultCode, String msg) {
                if (resultCode == 1) {
                    // Codes other than 1 produce no view change.
                    iWormholeRoomView.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                iWormholeRoomView.showRetry();
            }
        });
    }

    public void reqWormholeRoomContent(Map<String, String> params) {
        wormholeRoomModel.reqWormholeRoomContent(params).subscribe(new BaseObserver<WormholeRoomContentBean>() {
            @Override
            public void onSuccess(WormholeRoomContentBean wormholeRoomContentBeans) {
                iWormholeRoomView.showContent();
                // Same order as the category request: show content first, then deliver the bean.
                iWormholeRoomView.reqWormholeRoomContent(wormholeRoomContentBeans);
            }

            @Override
            public void onResultCodeErr(int resultCode, String msg) {
                if (resultCode == 1) {
                    // An empty content reply calls the same showEmpty as an empty category reply.
                    iWormholeRoomView.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                // A thrown error in the content request switches the whole view to the retry
                // state.
                iWormholeRoomView.showRetry();
            }
        });
    }
}
