/*
 * Feeds course detail results from CourseDetailModel to an ICourseDetailView. That view has no
 * base view states, so errors are signalled by passing null to reqCourseDetail instead of calling
 * showRetry, and the view's single method must handle both a bean and null.
 */
package com.belriza.chongdong.view.course.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.course.CouseDeatilBean;
import com.belriza.chongdong.view.course.impl.ICourseDetailView;
import com.belriza.chongdong.view.course.model.CourseDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CourseDerailPresenter extends BasePresenter<ICourseDetailView> {

    private ICourseDetailView iCourseDetailView;
    private CourseDetailModel courseDetailModel;

    public CourseDerailPresenter(ICourseDetailView iCourseDetailView) {
        this.iCourseDetailView = iCourseDetailView;
        this.courseDetailModel = new CourseDetailModel();
    }

    public void reqCourseDetail(Map<String, String> params){
        courseDetailModel.reqCourseDetail(params).subscribe(new Observer<CouseDeatilBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CouseDeatilBean courseDeatilBeans) {
                iCourseDetailView.reqCourseDetail(courseDeatilBeans);
            }

            @Override
            public void onError(Throwable e) {
                // There is no toast and no error detail: the throwable is dropped, and null is the
                // only failure signal the view receives.
                iCourseDetailView.reqCourseDetail(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
