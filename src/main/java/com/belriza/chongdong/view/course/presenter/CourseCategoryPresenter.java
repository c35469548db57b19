/*
 * Drives ICourseCategoryView with three independent requests through CourseCategoryModel. Each
 * public method subscribes a plain Observer that, on success, hands the bean to the view and calls
 * showContent, and on failure shows a toast built from ExceptionHandle and calls showRetry. The
 * three requests share one view, so when they run together the last callback to arrive sets the
 * visible state: for example, a recommendation that succeeds after special courses failed leaves
 * showContent as the final call.
 */
package com.belriza.chongdong.view.course.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.OneDayCourseBean;
import com.belriza.chongdong.view.course.RecommendBean;
import com.belriza.chongdong.view.course.SpecialCourseBean;
import com.belriza.chongdong.view.course.impl.ICourseCategoryView;
import com.belriza.chongdong.view.course.model.CourseCategoryModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CourseCategoryPresenter extends BasePresenter<ICourseCategoryView> {

    private ICourseCategoryView iCourseCategoryView;
    private CourseCategoryModel courseCategoryModel;

    public CourseCategoryPresenter(ICourseCategoryView iCourseCategoryView) {
        this.iCourseCategoryView = iCourseCategoryView;
        this.courseCategoryModel = new CourseCategoryModel();
    }

    /**
     * Callbacks arrive on the Android main thread because the model applies observeOn, so the view
     * methods are called directly from them.
     */
    public void reqRecommend(Map<String, String> params){
        courseCategoryModel.reqRecommend(params).subscribe(new Observer<RecommendBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RecommendBean recommendBean) {
                // Data comes first, then showContent; CoursePresenter.reqCourse uses the opposite
                // order.
                iCourseCategoryView.reqRecommend(recommendBean);
                iCourseCategoryView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                // The toast text is the message field of the object
                // ExceptionHandle.handleException builds from the throwable.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                iCourseCategoryView.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void reqOneDayCourses(Map<String, String> params){
        courseCategoryModel.reqOneDayCourses(params).subscribe(new Observer<OneDayCourseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OneDayCourseBean spCoursesBean) {
                iCourseCategoryView.reqOneDayCourses(spCoursesBean);
                iCourseCategoryView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                iCourseCategoryView.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void reqSpecialCourses(Map<String, String> params){
        courseCategoryModel.reqSpecialCourses(params).subscribe(new Observer<SpecialCourseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SpecialCourseBean specialCourseBean) {
                // This follows the same success order as the other two requests; each request's
                // showContent call does not depend on the outcome of the others.
                iCourseCategoryView.reqSpecialCourses(specialCourseBean);
                iCourseCategoryView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                iCourseCategoryView.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
