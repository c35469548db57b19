/*
 * Loads the short-term goal class type and course days, and the list of dates a lesson can be
 * changed to, both through one LandPlanDateModel for the ILandPlanDateView given to the
 * constructor. Both requests share one pattern: success calls showContent and then delivers the
 * bean to the view method of the same name, result code 1 calls showEmpty, other result codes do
 * nothing, and a thrown error calls showRetry. The two requests are independent but drive the same
 * view, so a failure in either one calls the shared empty or retry state even if the other
 * succeeded.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.landplan.LandPlanChangeDateListBean;
import com.belriza.chongdong.view.landplan.LandPlanCourseDateBean;
import com.belriza.chongdong.view.landplan.impl.ILandPlanDateView;
import com.belriza.chongdong.view.landplan.model.LandPlanDateModel;

import java.util.Map;

/**
 * 计划详情中中期 短期目标的逻辑处理
 */
public class LandPlanDatePresenter extends BasePresenter<ILandPlanDateView> {
    private ILandPlanDateView iLandPlanDateView;
    /**
     * Created in the constructor and used by both request methods; no other state is kept between
     * calls.
     */
    private LandPlanDateModel landPlanDateModel;

    public LandPlanDatePresenter(ILandPlanDateView iLandPlanDateView) {
        this.iLandPlanDateView = iLandPlanDateView;
        this.landPlanDateModel = new LandPlanDateModel();
    }

    //短期目标班型、课程天数
    public void reqLandPlanClassCourseData(Map<String, String> params) {
        landPlanDateModel.reqLandPlanClassCourseData(params).subscribe(new BaseObserver<LandPlanCourseDateBean>() {
            @Override
            public void onSuccess(LandPlanCourseDateBean landPlanCourseDateBean) {
                iLandPlanDateView.showContent();
                iLandPlanDateView.reqLandPlanClassCourseData(landPlanCourseDateBean);
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                if (code == 1) {
                    // Code 1 gives showEmpty, not a null bean, so reqLandPlanClassCourseData on
                    // the view only receives beans from onSuccess.
                    iLandPlanDateView.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                iLandPlanDateView.showRetry();

            }
        });
    }

    //获取改期日期列表
    public void reqLandChangeDateList(Map<String, String> params) {
        landPlanDateModel.reqLandChangeDateList(params).subscribe(new BaseObserver<LandPlanChangeDateListBean>() {
            @Override
            public void onSuccess(LandPlanChangeDateListBean landPlanChangeDateListBean) {
                iLandPlanDateView.showContent();
                iLandPlanDateView.reqLandChangeDateList(landPlanChangeDateListBean);
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                if (code== 1){
                    // This empty state is the same one the class and course days request uses, so
                    // this call alone does not tell the view which request had no data.
                    iLandPlanDateView.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                iLandPlanDateView.showRetry();
            }
        });
    }
}
