/*
 * Loads one package goods through the model and forwards the bean only on success; otherwise it
 * chooses between the view's empty and retry states.
 */
package com.belriza.chongdong.view.enlightenment.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.CoursePackageBean;
import com.belriza.chongdong.view.enlightenment.impl.ICoursePackageView;
import com.belriza.chongdong.view.enlightenment.model.CoursePackageModel;

import java.util.Map;

/**
 * 课程包: one package goods with its skus.
 */
public class CoursePackagePresenter extends BasePresenter<ICoursePackageView> {

    private ICoursePackageView iCoursePackageView;
    private CoursePackageModel coursePackageModel;

    public CoursePackagePresenter(ICoursePackageView iCoursePackageView) {
        this.iCoursePackageView = iCoursePackageView;
        coursePackageModel = new CoursePackageModel();
    }

    public void reqCoursePackage(Map<String, String> map) {
        coursePackageModel.reqCoursePackage(map).subscribe(new BaseObserver<CoursePackageBean>() {
            @Override
            public void onSuccess(CoursePackageBean coursePackageBean) {
                // showContent comes before the hand-over, so a screen left in the empty or retry
                // state by an earlier call returns to content before it is filled.
                iCoursePackageView.showContent();
                iCoursePackageView.reqCoursePackage(coursePackageBean);
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                // Result code 1 maps to the empty state without a toast; every other code toasts
                // msg and offers retry, so code 2 gives a toast and then showRetry.
                if (code == 1) {
                    iCoursePackageView.showEmpty();
                } else {
                    ToastUtil.showToast(msg);
                    iCoursePackageView.showRetry();
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                // Thrown errors always end in retry, never in the empty state.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                iCoursePackageView.showRetry();
            }
        });
    }
}
