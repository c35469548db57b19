/*
 * Loads the sync course list through LandSchoolSyncCourseModel for the
 * ILandSchoolSyncCourseListView given to the constructor, logging the params first. Success shows
 * content and delivers the bean, result code 1 shows the empty state, other result codes change
 * nothing, and thrown errors show a retry.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.landplan.LandSchoolSyncCourseListBean;
import com.belriza.chongdong.view.landplan.impl.ILandSchoolSyncCourseListView;
import com.belriza.chongdong.view.landplan.model.LandSchoolSyncCourseModel;

import java.util.Map;

/**
 * 同步课展示
 */
public class LandSchoolSyncCoursePresenter extends BasePresenter<ILandSchoolSyncCourseListView> {
    private ILandSchoolSyncCourseListView view;
    private LandSchoolSyncCourseModel model;

    public LandSchoolSyncCoursePresenter(ILandSchoolSyncCourseListView view) {
        this.view = view;
        this.model = new LandSchoolSyncCourseModel();
    }

    /**
     * Each call subscribes anew, so repeated calls each update the same view when their responses
     * arrive.
     */
    public void reqLandSchoolSyncCourseList(Map<String, String> params) {
        LogUtils.e("reqLandSchoolSyncCourseList", params.toString());
        model.reqSchoolSyncCourse(params).subscribe(new BaseObserver<LandSchoolSyncCourseListBean>() {
            @Override
            public void onSuccess(LandSchoolSyncCourseListBean landSchoolSyncCourseListBean) {
                view.showContent();
                view.reqLandSchoolSyncCourseList(landSchoolSyncCourseListBean);
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                if (code == 1) {
                    // Code 1 calls showEmpty instead of delivering null, so
                    // reqLandSchoolSyncCourseList on the view only receives beans from onSuccess.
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
