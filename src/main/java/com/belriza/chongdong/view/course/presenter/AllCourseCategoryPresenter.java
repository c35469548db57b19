/*
 * Connects AllCourseCategoryModel to an IAllCourseCategoryView: reqAllCourseCategory subscribes to
 * the model's stream and turns each outcome into view calls. Success hands over the list and then
 * shows content, a result-code error shows the empty state for code 1 only, and a thrown error
 * shows retry.
 */
package com.belriza.chongdong.view.course.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.course.AllCourseCategoryBean;
import com.belriza.chongdong.view.course.impl.IAllCourseCategoryView;
import com.belriza.chongdong.view.course.model.AllCourseCategoryModel;

import java.util.List;
import java.util.Map;

public class AllCourseCategoryPresenter extends BasePresenter<IAllCourseCategoryView> {

    private IAllCourseCategoryView mView;
    private AllCourseCategoryModel mModel;

    public AllCourseCategoryPresenter(IAllCourseCategoryView mView) {
        this.mView = mView;
        this.mModel = new AllCourseCategoryModel();
    }

    public void reqAllCourseCategory(Map<String, String> params){
        mModel.reqAllCourseCategory(params).subscribe(new BaseObserver<List<AllCourseCategoryBean>>() {
            @Override
            public void onSuccess(List<AllCourseCategoryBean> allCourseCategoryBeans) {
                mView.reqAllCourseCategory(allCourseCategoryBeans);
                mView.showContent();
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                // Any result code other than 1 is ignored, so the view keeps whatever state it
                // showed before the request.
                if (code == 1){
                    mView.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable t) {
                mView.showRetry();
            }
        });
    }
}
