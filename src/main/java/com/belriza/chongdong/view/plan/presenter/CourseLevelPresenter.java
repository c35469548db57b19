/*
 * Loads course-level data through a CourseLevelModel and reports the result to the view passed to
 * the constructor. Each call to reqCourseLevel subscribes to the model's stream at once. Every
 * CoueseLevelBean it emits goes to the view's reqCourseLevel. A failure shows a toast and then
 * switches the view to its retry state.
 */
package com.belriza.chongdong.view.plan.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.plan.CoueseLevelBean;
import com.belriza.chongdong.view.plan.impl.ICourseLevelView;
import com.belriza.chongdong.view.plan.model.CourseLevelModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CourseLevelPresenter extends BasePresenter<ICourseLevelView> {

    /**
     * Every callback below reports straight to this view, not to any view that BasePresenter may
     * hold.
     */
    private ICourseLevelView iCourseLevelView;
    private CourseLevelModel courseLevelModel;

    public CourseLevelPresenter(ICourseLevelView iCourseLevelView){
        this.iCourseLevelView = iCourseLevelView;
        this.courseLevelModel = new CourseLevelModel();
    }

    /**
     * Each call makes a new subscription, so two calls can each reach the view. The map goes to
     * the model as it is.
     */
    public void reqCourseLevel(Map<String,String> map){
        courseLevelModel.reqCourseLevel(map)
                .subscribe(new Observer<CoueseLevelBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CoueseLevelBean data) {
                        iCourseLevelView.reqCourseLevel(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast text is the message field of whatever ExceptionHandle builds
                        // from the throwable. The retry call comes after it so the view can offer
                        // a reload.
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        iCourseLevelView.showRetry();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
