/*
 * Serves ICourseView with three requests through CourseModel. The course list and the
 * HomeAllAdwareBean data call showContent before handing over the bean, and show retry on a thrown
 * error; reqAdwareClicks only passes the reply on and never changes the view state.
 * reqHomeAllAdwareData uses a BaseObserver because its stream carries a Result wrapper, which adds
 * a separate result-code error path.
 */
package com.belriza.chongdong.view.course.presenter;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.impl.ICourseView;
import com.belriza.chongdong.view.course.model.CourseModel;
import com.belriza.chongdong.view.course.sku.CoursesBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CoursePresenter extends BasePresenter<ICourseView> {

    private ICourseView iCourseView;
    private CourseModel courseModel;

    public CoursePresenter(ICourseView iCourseView) {
        this.iCourseView = iCourseView;
        this.courseModel = new CourseModel();
    }

    public void reqCourse(Map<String, String> params){
        courseModel.reqCourse(params).subscribe(new Observer<CoursesBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CoursesBean coursesBean) {
                // Here showContent comes before the data, the reverse of the other course
                // presenters.
                iCourseView.showContent();
                iCourseView.reqCourse(coursesBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                iCourseView.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void reqHomeAllAdwareData(Map<String, String> params){
        courseModel.reqHomeAllAdwareData(params).subscribe(new BaseObserver<HomeAllAdwareBean>() {

            @Override
            public void onSuccess(HomeAllAdwareBean homeAllAdwareBean) {
                iCourseView.showContent();
                iCourseView.reqHomeAllAdwareData(homeAllAdwareBean);
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                // A result-code error only shows the server message as a toast; unlike a thrown
                // error it does not call showRetry, so the view stays in its previous state.
                ToastUtil.showToast(msg);
            }

            @Override
            public void onThrowableErr(Throwable t) {
                ToastUtil.showToast(ExceptionHandle.handleException(t).message);
                iCourseView.showRetry();
            }
        });
    }

    public void reqAdwareClicks(Map<String, String> params){
        courseModel.reqAdwareClicks(params).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // The BaseBean reply is passed on as is, with no showContent or other state
                // change.
                iCourseView.reqAdwareClicks(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                // Failure shows a toast only and the view is not told, so the view's
                // reqAdwareClicks runs only for replies that arrive.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
