/*
 * Runs the course goods request through CourseGoodsCategoryModel and reports to an
 * ICourseGoodsCategoryView. On success the bean goes to the view, followed by showContent; on
 * failure a toast with the ExceptionHandle message is shown and the view is switched to retry.
 */
package com.belriza.chongdong.view.course.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.CourseGoodsBean;
import com.belriza.chongdong.view.course.impl.ICourseGoodsCategoryView;
import com.belriza.chongdong.view.course.model.CourseGoodsCategoryModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CourseGoodsCategoryPresenter extends BasePresenter<ICourseGoodsCategoryView> {

    private ICourseGoodsCategoryView iCourseCategoryView;
    private CourseGoodsCategoryModel courseCategoryModel;

    public CourseGoodsCategoryPresenter(ICourseGoodsCategoryView iCourseCategoryView) {
        this.iCourseCategoryView = iCourseCategoryView;
        this.courseCategoryModel = new CourseGoodsCategoryModel();
    }

    /**
     * Each call opens a new subscription and earlier ones are not cancelled, so rapid repeated
     * calls can each deliver a bean to the view, in arrival order.
     */
    public void reqCourses(Map<String, String> params){
        courseCategoryModel.reqCourses(params).subscribe(new Observer<CourseGoodsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CourseGoodsBean courseGoodsBean) {
                iCourseCategoryView.reqCourses(courseGoodsBean);
                iCourseCategoryView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                // handleException turns the throwable into an object whose message field becomes
                // the toast text.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                iCourseCategoryView.showRetry();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
