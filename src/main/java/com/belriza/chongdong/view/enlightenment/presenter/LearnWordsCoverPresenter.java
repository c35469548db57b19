/*
 * Loads the data behind a single learn-words cover screen and passes it to an
 * ILearnWordsCoverView. Each of the three methods sends its parameter map through a
 * LearnWordsCoverModel created in the constructor and subscribes at once. Each forwards the
 * response unchanged to the view method of the same name. On failure each one only toasts the
 * handled error message. None calls showRetry or any other view method on failure, so the view
 * gets no failure signal and its state stays as it was.
 */
package com.belriza.chongdong.view.enlightenment.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.SingleLearnWordsBean;
import com.belriza.chongdong.view.enlightenment.impl.ILearnWordsCoverView;
import com.belriza.chongdong.view.enlightenment.model.LearnWordsCoverModel;
import com.belriza.chongdong.view.parent.CourseStatusBean;
import com.belriza.chongdong.view.parent.SpecialCourseDetailBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 单个学词封面
 */
public class LearnWordsCoverPresenter extends BasePresenter<ILearnWordsCoverView>{

    private ILearnWordsCoverView iLearnWordsCoverView;
    private LearnWordsCoverModel learnWordsCoverModel;

    public LearnWordsCoverPresenter(ILearnWordsCoverView iLearnWordsCoverView) {
        this.iLearnWordsCoverView = iLearnWordsCoverView;
        learnWordsCoverModel = new LearnWordsCoverModel();
    }

    /**
     * 请求单个学词封面数据
     */
    public void reqSingleLearnWords(Map<String, String> map) {
        // The bean is delivered without any status check; the view must inspect it for error
        // content.
        learnWordsCoverModel.reqSingleLearnWords(map).subscribe(new Observer<SingleLearnWordsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SingleLearnWordsBean entity) {
                iLearnWordsCoverView.reqSingleLearnWords(entity);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * 获取专题头部的信息
     */
    public void reqSpecialCourseDetail(Map<String, String> map) {
        // Fetches the topic header as a SpecialCourseDetailBean and forwards it unchanged. Its
        // Disposable is discarded like the others, so the call cannot be cancelled here.
        learnWordsCoverModel.reqSpecialCourseDetail(map).subscribe(new Observer<SpecialCourseDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SpecialCourseDetailBean entity) {
                iLearnWordsCoverView.reqSpecialCourseDetail(entity);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches a CourseStatusBean and forwards it unchanged. As with the other two requests,
     * failure produces only a toast.
     */
    public void reqCourseStatus(Map<String, String> map) {
        learnWordsCoverModel.reqCourseStatus(map).subscribe(new Observer<CourseStatusBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CourseStatusBean entity) {
                iLearnWordsCoverView.reqCourseStatus(entity);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
