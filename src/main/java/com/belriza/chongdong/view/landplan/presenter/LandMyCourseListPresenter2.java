/*
 * Fetches the second level of the user's course bag list and hands the result to the view. Unlike
 * most presenters in this package, its parameter map holds Object values. Success shows content
 * and delivers the bean, result code 1 delivers null, and a thrown error shows retry.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.landplan.MyCourseBagListBean2;
import com.belriza.chongdong.view.landplan.impl.ILandMyCourseListView2;
import com.belriza.chongdong.view.landplan.model.LandMyCourseListModel2;

import java.util.Map;

/**
 * Function:
 * 我的课程包第2层列表
 */
public class LandMyCourseListPresenter2 extends BasePresenter<ILandMyCourseListView2> {

    private ILandMyCourseListView2 view;

    private LandMyCourseListModel2 model;

    public LandMyCourseListPresenter2(ILandMyCourseListView2 view) {
        this.view = view;
        model = new LandMyCourseListModel2();
    }

    /**
     * Function:
     *  课程包第2层我的课程
     */
    public void reqLandMyCourseBagList2(Map<String,Object> param_map){
        model.reqLandMyCourseBagList2(param_map).subscribe(new BaseObserver<MyCourseBagListBean2>() {
            @Override
            public void onSuccess(MyCourseBagListBean2 myCourseBagListBean2) {
                view.showContent();
                view.reqLandMyCourseBagList2(myCourseBagListBean2);
            }

            @Override
            public void onResultCodeErr(int resultCode, String msg) {
                // Every code is logged under "test" with the same message text as the first-level
                // request, so the log line alone does not show which level failed.
                LogUtils.e("test","reqLandMyCourseBagList  onResultCodeErr" + resultCode);
                if (resultCode == 1) {
                    // Null signals an empty second level; the view has to handle it, because
                    // showContent is not called on this path.
                    view.reqLandMyCourseBagList2(null);
                }
            }

            @Override
            public void onThrowableErr(Throwable throwable) {
                view.showRetry();
            }
        });
    }


}
