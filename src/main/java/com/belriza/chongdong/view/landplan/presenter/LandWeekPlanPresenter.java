/*
 * Loads a week-plan detail through LandWeekPlanModel and routes the reply to the view given in the
 * constructor. The subscription in reqLandWeekPlanDetail maps each outcome to a view state.
 * Success calls showContent and then passes the bean. Result code 1 calls showEmpty, and a thrown
 * error calls showRetry.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.landplan.LandWeekPlanDetailBean;
import com.belriza.chongdong.view.landplan.impl.ILandWeekPlanView;
import com.belriza.chongdong.view.landplan.model.LandWeekPlanModel;

import java.util.Map;

public class LandWeekPlanPresenter extends BasePresenter<ILandWeekPlanView> {
    private ILandWeekPlanView iLandWeekPlanView;

    private LandWeekPlanModel landWeekPlanModel;

    public LandWeekPlanPresenter(ILandWeekPlanView iLandWeekPlanView) {
        this.iLandWeekPlanView = iLandWeekPlanView;
        landWeekPlanModel = new LandWeekPlanModel();
    }

    public void reqLandWeekPlanDetail(Map<String, String> params) {
        landWeekPlanModel.reqLandWeekPlanDetail(params).subscribe(new BaseObserver<LandWeekPlanDetailBean>() {
            @Override
            public void onSuccess(LandWeekPlanDetailBean landWeekPlanDetailBean) {
                // showContent runs before the bean is passed, so the view leaves any empty or
                // retry state before it is filled.
                iLandWeekPlanView.showContent();
                iLandWeekPlanView.reqLandWeekPlanDetail(landWeekPlanDetailBean);
            }

            @Override
            public void onResultCodeErr(int resultCode, String msg) {
                // Result codes other than 1 fall through with no change to the view.
                if (resultCode == 1) {
                    iLandWeekPlanView.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                iLandWeekPlanView.showRetry();
            }
        });
    }
}
