/*
 * Loads three "my courses" lists from one model and delivers each to its own view callback: fixed
 * course plans, first-level course bags and single courses. None of the three takes parameters
 * from the caller; each sends a fresh empty HashMap to the model. On result code 1, the plan and
 * bag requests pass null to their data callback instead of showing an empty state. The
 * single-course request ignores result-code errors altogether, and a thrown error in any of the
 * three shows retry.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.landplan.MyCourseBagListBean1;
import com.belriza.chongdong.view.landplan.MyCourseBagSingleListBean;
import com.belriza.chongdong.view.landplan.MyCoursePlanListBean;
import com.belriza.chongdong.view.landplan.impl.ILandMyCourseListView;
import com.belriza.chongdong.view.landplan.model.LandMyCourseListModel;

import java.util.HashMap;

/**
 * Function:
 * 我的课程列表
 * 固定课程方案列表
 */
public class LandMyCourseListPresenter extends BasePresenter<ILandMyCourseListView> {

    private ILandMyCourseListView view;
    private LandMyCourseListModel model;

    public LandMyCourseListPresenter(ILandMyCourseListView view) {
        this.view = view;
        model = new LandMyCourseListModel();
    }

    /**
     * Function:
     *  固定课程方案我的课程
     */
    public void reqLandMyCoursePlanList(){
        // A new empty map is built on each call, so nothing set for one request can carry over
        // into another.
        model.reqLandMyCoursePlanList(new HashMap<>()).subscribe(new BaseObserver<MyCoursePlanListBean>() {
            @Override
            public void onSuccess(MyCoursePlanListBean myCoursePlanListBean) {
                view.showContent();
                view.reqLandMyCoursePlanList(myCoursePlanListBean);
            }

            @Override
            public void onResultCodeErr(int resultCode, String msg) {
                if(resultCode==1){
                    // Null means there are no plan courses, so the view must check for it;
                    // showContent is skipped on this path.
                    view.reqLandMyCoursePlanList(null);
                }
            }

            @Override
            public void onThrowableErr(Throwable throwable) {
                view.showRetry();
            }
        });
    }

    /**
     * Function:
     *  课程包第1层我的课程
     */
    public void reqLandMyCourseBagList1(){
        model.reqLandMyCourseBagList1(new HashMap<>()).subscribe(new BaseObserver<MyCourseBagListBean1>() {
            @Override
            public void onSuccess(MyCourseBagListBean1 myCourseBagListBean1) {
                view.showContent();
                view.reqLandMyCourseBagList1(myCourseBagListBean1);
            }

            @Override
            public void onResultCodeErr(int resultCode, String msg) {
                // The result code is logged under the "test" tag before the branch, so every code
                // appears in the log, not just 1.
                LogUtils.e("test","reqLandMyCourseBagList  onResultCodeErr" + resultCode);
                if (resultCode == 1) {
                    view.reqLandMyCourseBagList1(null);
                }
            }

            @Override
            public void onThrowableErr(Throwable throwable) {
                view.showRetry();
            }
        });
    }

    /**
     * Function:
     *  单门课
     */
    public void reqLandMySingleCourseList(){
        model.reqLandMySingleCourseList(new HashMap<>()).subscribe(new BaseObserver<MyCourseBagSingleListBean>() {
            @Override
            public void onSuccess(MyCourseBagSingleListBean myCourseBagSingleListBean) {
                view.showContent();
                view.reqLandMySingleCourseList(myCourseBagSingleListBean);
            }

            // Result-code errors for single courses are dropped: the view gets neither null nor an
            // empty state.
            @Override
            public void onResultCodeErr(int resultCode, String msg) {

            }

            @Override
            public void onThrowableErr(Throwable throwable) {
                view.showRetry();
            }
        });
    }
}
