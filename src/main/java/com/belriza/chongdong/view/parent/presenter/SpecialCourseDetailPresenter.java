/*
 * Loads a special course's detail and its status through a SpecialCourseDetailModel and hands each
 * result to the ISpecialCourseDetailView supplied at construction. Both methods subscribe an
 * Observer to the model's Observable and pass any emitted bean straight to the view. Errors become
 * toast text from ExceptionHandle. The detail request also drives the screen's retry state, while
 * the status request reports errors only by toast.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.CourseStatusBean;
import com.belriza.chongdong.view.parent.SpecialCourseDetailBean;
import com.belriza.chongdong.view.parent.impl.ISpecialCourseDetailView;
import com.belriza.chongdong.view.parent.model.SpecialCourseDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SpecialCourseDetailPresenter extends BasePresenter<ISpecialCourseDetailView> {
    private ISpecialCourseDetailView iSpecialCourseDetailView;
    private SpecialCourseDetailModel specialCourseDetailModel;

    public SpecialCourseDetailPresenter(ISpecialCourseDetailView iSpecialCourseDetailView) {
        this.iSpecialCourseDetailView = iSpecialCourseDetailView;
        specialCourseDetailModel = new SpecialCourseDetailModel();
    }

    public void reqSpecialCourseDetail(Map<String, String> params) {
        specialCourseDetailModel.reqSpecialCourseDetail(params).subscribe(new Observer<SpecialCourseDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SpecialCourseDetailBean value) {
                iSpecialCourseDetailView.reqSpecialCourseDetail(value);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // A failed detail load switches the view to its retry state as well as showing the
                // toast.
                iSpecialCourseDetailView.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void reqCourseStatus(Map<String, String> params) {
        specialCourseDetailModel.reqCourseStatus(params).subscribe(new Observer<CourseStatusBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CourseStatusBean value) {
                iSpecialCourseDetailView.reqCourseStatus(value);
            }

            @Override
            public void onError(Throwable e) {
                // Status failures are toast-only: the view's reqCourseStatus is not called and no
                // retry state is shown.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
