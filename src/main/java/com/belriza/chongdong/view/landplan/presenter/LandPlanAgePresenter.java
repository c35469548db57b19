/*
 * Loads age stage data through LandPlanAgeModel for the ILandPlanAgeView given to the constructor.
 * Success shows content and passes the bean on, result code 1 switches the view to its empty
 * state, any other code is ignored, and thrown errors show a retry.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.landplan.LandPlanAgeBean;
import com.belriza.chongdong.view.landplan.impl.ILandPlanAgeView;
import com.belriza.chongdong.view.landplan.model.LandPlanAgeModel;

import java.util.Map;

/**
 * 年龄分阶逻辑处理
 */
public class LandPlanAgePresenter extends BasePresenter<ILandPlanAgeView> {
    private ILandPlanAgeView iLandPlanAgeView;
    private LandPlanAgeModel landPlanAgeModel;

    public LandPlanAgePresenter(ILandPlanAgeView iLandPlanAgeView) {
        this.iLandPlanAgeView = iLandPlanAgeView;
        this.landPlanAgeModel = new LandPlanAgeModel();
    }

    public void reqLandPlanAge(Map<String, String> params) {
        landPlanAgeModel.reqLandPlanAge(params).subscribe(new BaseObserver<LandPlanAgeBean>() {
            @Override
            public void onSuccess(LandPlanAgeBean landPlanAgeBean) {
                iLandPlanAgeView.showContent();
                iLandPlanAgeView.reqLandPlanAge(landPlanAgeBean);
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                if (code == 1) {
                    // Code 1 calls showEmpty instead of delivering null, so reqLandPlanAge on the
                    // view only ever receives a bean that came through onSuccess.
                    iLandPlanAgeView.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                iLandPlanAgeView.showRetry();
            }
        });
    }

}
