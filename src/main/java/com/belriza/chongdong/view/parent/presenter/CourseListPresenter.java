/*
 * Connects the course-list view to CourseListModel through three independent requests. Each
 * request subscribes at once and sends its response bean to the matching view callback on the main
 * thread. Any failure shows a toast with the message from ExceptionHandle and calls the same
 * showRetry, so the view cannot tell from that callback which request failed.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.CourseLessonsBean;
import com.belriza.chongdong.view.parent.CourseListBean;
import com.belriza.chongdong.view.parent.FreeReadCourseListBean;
import com.belriza.chongdong.view.parent.impl.ICourseListView;
import com.belriza.chongdong.view.parent.model.CourseListModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CourseListPresenter extends BasePresenter<ICourseListView> {

    /**
     * The target of all callbacks; it is shared by the three requests and set once.
     */
    private ICourseListView iCourseListView;
    private CourseListModel courseListModel;

    /**
     * One CourseListModel is created here and shared by all three requests.
     */
    public CourseListPresenter(ICourseListView iCourseListView) {
        this.iCourseListView = iCourseListView;
        courseListModel = new CourseListModel();
    }

    /**
     * The result goes to reqFreeReadCourseList, a view method whose name differs from this one.
     */
    public void reqFreeRead(Map<String, String> params) {
        courseListModel.reqFreeRead(params)
                .subscribe(new Observer<FreeReadCourseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FreeReadCourseListBean freeReadCourseListBean) {
                        // Runs on the main thread, so the view can bind the list straight away.
                        iCourseListView.reqFreeReadCourseList(freeReadCourseListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        // This is the same retry callback as the other two requests, so the view
                        // must decide for itself which load to repeat.
                        iCourseListView.showRetry();
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Same flow as reqFreeRead, but for the regular course list. Both can be in flight at once,
     * and their callbacks arrive in whatever order the responses do.
     */
    public void reqCourseList(Map<String, String> params) {
        courseListModel.reqCourseList(params)
                .subscribe(new Observer<CourseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(CourseListBean courseListBean) {
                        iCourseListView.reqCourseList(courseListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        iCourseListView.showRetry();
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Loads the lessons of a course. As with the other two, the request starts on subscription and
     * the Disposable is not kept.
     */
    public void reqCourseLessons(Map<String, String> params) {
        courseListModel.reqCourseLessons(params)
                .subscribe(new Observer<CourseLessonsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(CourseLessonsBean courseLessonsBean) {
                        iCourseListView.reqCourseLessons(courseLessonsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        // On failure the view gets the same shared retry callback after the toast.
                        iCourseListView.showRetry();
                    }

                    @Override
                    public void onComplete() {}
                });
    }

}
