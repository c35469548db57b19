/*
 * Loads the school's exclusive course list through LandSchoolExclusiveCourselistModel for the view
 * given to the constructor, logging the params first. Success shows content and delivers the bean,
 * result code 1 shows the empty state, other result codes are ignored, and thrown errors show a
 * retry.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.landplan.LandSchoolExclusiveCourseListBean;
import com.belriza.chongdong.view.landplan.impl.ILandSchoolExclusiveCourseListView;
import com.belriza.chongdong.view.landplan.model.LandSchoolExclusiveCourselistModel;

import java.util.Map;

/**
 * 学校专项课列表逻辑处理
 */
public class LandSchoolExclusiveCoursePresenter extends BasePresenter<ILandSchoolExclusiveCourseListView> {
    private ILandSchoolExclusiveCourseListView view;
    private LandSchoolExclusiveCourselistModel model;

    public LandSchoolExclusiveCoursePresenter(ILandSchoolExclusiveCourseListView view) {
        this.view = view;
        this.model = new LandSchoolExclusiveCourselistModel();
    }

    //学校定制课展示
    public void reqLandSchoolExclusiveCourseList(Map<String, String> params) {
        // The params map is logged as a string before sending, so the values actually passed to
        // the model can be checked in the logs.
        LogUtils.e("reqLandSchoolExclusiveCourseList-param_map", params.toString());
        model.reqSchoolExclusiveCourselist(params).subscribe(new BaseObserver<LandSchoolExclusiveCourseListBean>() {
            @Override
            public void onSuccess(LandSchoolExclusiveCourseListBean landSchoolExclusiveCourseListBean) {
                view.showContent();
                view.reqLandSchoolExclusiveCourseList(landSchoolExclusiveCourseListBean);
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                // Code 1 leads to showEmpty rather than to a null bean, so the view's list method
                // only ever receives a bean from onSuccess.
                if (code == 1) {
                    view.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                view.showRetry();
            }
        });
    }
}
