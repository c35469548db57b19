/*
 * Requests a child's cognition card list and turns the outcome into view states. The parameter map
 * is logged first, so it must not be null, and is then passed to the model. Success shows content
 * and delivers the bean, result code 1 shows the empty state, and a thrown error shows retry.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.landplan.impl.ILandCognitionCardListView;
import com.belriza.chongdong.view.landplan.model.LandCognitionCardListModel;
import com.belriza.chongdong.view.parent.LandCognitionCardListBean;

import java.util.Map;

/**
 * Function:
 * 孩子的认知卡片列表
 */
public class LandCognitionCardListPresenter extends BasePresenter<ILandCognitionCardListView> {

    private ILandCognitionCardListView view;
    private LandCognitionCardListModel model;

    public LandCognitionCardListPresenter(ILandCognitionCardListView view) {
        this.view = view;
        model = new LandCognitionCardListModel();
    }

    /**
     * Function:
     *  获取孩子的认知卡片列表
     */
    public void reqLandCognitionCardList(Map<String, String> param_map){
        // toString on a null map would throw here, before the request starts.
        LogUtils.e("reqLandCognitionCardList-param_map",param_map.toString());
        model.reqCognitionCardList(param_map).subscribe(new BaseObserver<LandCognitionCardListBean>() {
            @Override
            public void onSuccess(LandCognitionCardListBean landCognitionCardListBean) {
                view.showContent();
                view.reqLandCognitionCardList(landCognitionCardListBean);
            }

            @Override
            public void onResultCodeErr(int resultCode, String msg) {
                // Codes other than 1 leave the view unchanged.
                if(resultCode==1){
                    view.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable throwable) {
                view.showRetry();
            }
        });
    }

}
