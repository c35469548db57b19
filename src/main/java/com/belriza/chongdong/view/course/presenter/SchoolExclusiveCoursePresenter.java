/*
 * Fetches school exclusive course categories through SchoolExclusiveCourseModel and reports to an
 * ISchoolExclusiveCourseView, handling outcomes the same way as AllCourseCategoryPresenter: the
 * list and then showContent on success, showEmpty for result code 1, and showRetry on a thrown
 * error.
 */
package com.belriza.chongdong.view.course.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.course.AllCourseCategoryBean;
import com.belriza.chongdong.view.course.impl.ISchoolExclusiveCourseView;
import com.belriza.chongdong.view.course.model.SchoolExclusiveCourseModel;

import java.util.List;
import java.util.Map;

public class SchoolExclusiveCoursePresenter extends BasePresenter<ISchoolExclusiveCourseView> {

    private ISchoolExclusiveCourseView mView;
    private SchoolExclusiveCourseModel mModel;

    public SchoolExclusiveCoursePresenter(ISchoolExclusiveCourseView mView) {
        this.mView = mView;
        this.mModel = new SchoolExclusiveCourseModel();
    }

    public void reqSchoolExclusiveCourse(Map<String, String> params){
        mModel.reqSchoolExclusiveCourse(params).subscribe(new BaseObserver<List<AllCourseCategoryBean>>() {
            @Override
            public void onSuccess(List<AllCourseCategoryBean> allCourseCategoryBeans) {
                mView.reqSchoolExclusiveCourseView(allCourseCategoryBeans);
                mView.showContent();
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                // Other result codes change nothing, and unlike CoursePresenter, no error path in
                // this presenter shows a toast.
                if (code == 1){
                    mView.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable t) {
                // The throwable itself is not inspected; every thrown error leads to the same
                // retry state.
                mView.showRetry();
            }
        });
    }

}
