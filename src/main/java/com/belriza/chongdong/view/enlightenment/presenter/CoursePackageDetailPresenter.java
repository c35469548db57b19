/*
 * Requests one sku's course list through the model and turns each BaseObserver callback into one
 * of the view's states. Success gives content plus the bean, a result-code error gives empty or
 * retry, and a thrown error gives retry.
 */
package com.belriza.chongdong.view.enlightenment.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.CoursePackageDetailBean;
import com.belriza.chongdong.view.enlightenment.impl.ICoursePackageDetailView;
import com.belriza.chongdong.view.enlightenment.model.CoursePackageDetailModel;

import java.util.Map;

/**
 * 课程包详情: the courses of one package sku.
 */
public class CoursePackageDetailPresenter extends BasePresenter<ICoursePackageDetailView> {

    private ICoursePackageDetailView iCoursePackageDetailView;
    private CoursePackageDetailModel coursePackageDetailModel;

    public CoursePackageDetailPresenter(ICoursePackageDetailView iCoursePackageDetailView) {
        this.iCoursePackageDetailView = iCoursePackageDetailView;
        coursePackageDetailModel = new CoursePackageDetailModel();
    }

    public void reqCoursePackageDetail(Map<String, String> map) {
        coursePackageDetailModel.reqCoursePackageDetail(map).subscribe(new BaseObserver<CoursePackageDetailBean>() {
            @Override
            public void onSuccess(CoursePackageDetailBean coursePackageDetailBean) {
                iCoursePackageDetailView.showContent();
                iCoursePackageDetailView.reqCoursePackageDetail(coursePackageDetailBean);
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                // Code 1 counts as no courses and shows only the empty state, with no toast. Any
                // other code, say 3, shows the supplied message and then the retry state.
                if (code == 1) {
                    iCoursePackageDetailView.showEmpty();
                } else {
                    ToastUtil.showToast(msg);
                    iCoursePackageDetailView.showRetry();
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                // ExceptionHandle turns the throwable into a displayable message, so a thrown
                // error ends in the same retry state as a result code other than 1.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                iCoursePackageDetailView.showRetry();
            }
        });
    }
}
