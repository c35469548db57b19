/*
 * Loads the course categories for the user's course screen. reqMyCourseCategory hands the caller's
 * parameter map to the model made in the constructor. The resulting category bean, a type from the
 * plan package, goes to the view as is. Any failure shows a toast with the mapped message and then
 * a retry prompt.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.impl.IMyCourseView;
import com.belriza.chongdong.view.parent.model.MyCourseModel;
import com.belriza.chongdong.view.plan.MyCourseCategoryBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 我的课程
 */

public class MyCoursePresenter extends BasePresenter<IMyCourseView> {
    private IMyCourseView iMyCourseView;
    private MyCourseModel myCourseModel;

    public MyCoursePresenter(IMyCourseView iMyCourseView) {
        this.iMyCourseView = iMyCourseView;
        myCourseModel = new MyCourseModel();
    }

    /**
     * Each call starts a new subscription, so results from overlapping calls each reach the view.
     */
    public void reqMyCourseCategory(Map<String, String> map) {
        myCourseModel.reqMyCourseCategory(map).subscribe(new Observer<MyCourseCategoryBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MyCourseCategoryBean myCourseCategoryBean) {
                iMyCourseView.reqMyCourseCategory(myCourseCategoryBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                iMyCourseView.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
