/*
 * Loads the course tabs and the course list for the trial lecture screen through one
 * LandTypeCourseListModel for the ILandTypeCourseListView given to the constructor. Both requests
 * show content and deliver the bean on success, deliver null to the same view method on result
 * code 1, ignore other result codes, and show a retry on thrown errors. The two requests are
 * independent but share one view, so a thrown error in either one calls the same showRetry.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.landplan.NewCourseListBean;
import com.belriza.chongdong.view.landplan.NewCourseTabBean;
import com.belriza.chongdong.view.landplan.impl.ILandTypeCourseListView;
import com.belriza.chongdong.view.landplan.model.LandTypeCourseListModel;

import java.util.Map;

/**
 * 试讲课新列表展示
 */
public class LandTypeCourseListPresenter extends BasePresenter<ILandTypeCourseListView> {
    private ILandTypeCourseListView view;
    private LandTypeCourseListModel model;

    public LandTypeCourseListPresenter(ILandTypeCourseListView view) {
        this.view = view;
        this.model = new LandTypeCourseListModel();
    }

    //开课tab数据获取
    public void reqLandNewCourseTab(Map<String, String> params) {
        model.reqLandNewCourseTab(params).subscribe(new BaseObserver<NewCourseTabBean>() {
            @Override
            public void onSuccess(NewCourseTabBean newCourseTabBean) {
                view.showContent();
                view.reqLandNewCourseTab(newCourseTabBean);
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                if (code== 1){
                    // Null goes to the tab method on code 1 instead of a showEmpty call, so that
                    // view method receives both real and null beans.
                    view.reqLandNewCourseTab(null);
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                view.showRetry();
            }
        });
    }

    //获取课程列表
    public void reqLandNewCourseList(Map<String, String> params) {
        model.reqLandNewCourseList(params).subscribe(new BaseObserver<NewCourseListBean>() {
            @Override
            public void onSuccess(NewCourseListBean newCourseListBean) {
                view.showContent();
                view.reqLandNewCourseList(newCourseListBean);
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                if (code == 1) {
                    // The list uses the same rule: null on code 1 and no view call at all for any
                    // other result code.
                    view.reqLandNewCourseList(null);
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                view.showRetry();

            }
        });
    }
}
