/*
 * Requests a CourseCategoryBean through CourseOfDayModel and reports to an ICourseOfDayView: on
 * success, the data and then showContent; on any error, a toast from ExceptionHandle and
 * showRetry.
 */
package com.belriza.chongdong.view.course.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.CourseCategoryBean;
import com.belriza.chongdong.view.course.impl.ICourseOfDayView;
import com.belriza.chongdong.view.course.model.CourseOfDayModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CourseOfDayPresenter extends BasePresenter<ICourseOfDayView> {

    private ICourseOfDayView iCourseOfDayView;
    private CourseOfDayModel courseOfDayModel;

    public CourseOfDayPresenter(ICourseOfDayView iCourseOfDayView) {
        this.iCourseOfDayView = iCourseOfDayView;
        this.courseOfDayModel = new CourseOfDayModel();
    }

    /**
     * The parameter map is passed through untouched, so any keys the service expects must already
     * be in it.
     */
    public void reqCourseCategory(Map<String, String> params){

        // Each call subscribes anew, and because the callbacks run on the main thread through the
        // model's observeOn, the view can be updated directly from them.
        courseOfDayModel.reqCourseCategory(params).subscribe(new Observer<CourseCategoryBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CourseCategoryBean courseCategoryBean) {
                iCourseOfDayView.reqCourseCategory(courseCategoryBean);
                iCourseOfDayView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                iCourseOfDayView.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
