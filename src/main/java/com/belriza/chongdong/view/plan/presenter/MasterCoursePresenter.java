/*
 * Drives a master-course screen through one shared MasterCourseModel with three requests.
 * reqMasterCourses and reqMasterCourseFreeRead both emit MasterCourseBean, and both deliver it to
 * the same view callback, reqMasterCourses. reqMasterCourseNote delivers a MasterCourseNoteBean to
 * reqMasterCourseNote. All three handle failure the same way: a toast from ExceptionHandle, then
 * the view's retry state.
 */
package com.belriza.chongdong.view.plan.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.plan.MasterCourseBean;
import com.belriza.chongdong.view.plan.MasterCourseNoteBean;
import com.belriza.chongdong.view.plan.impl.IMasterCourseView;
import com.belriza.chongdong.view.plan.model.MasterCourseModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MasterCoursePresenter extends BasePresenter<IMasterCourseView> {

    private IMasterCourseView iMasterCourseView;
    /**
     * One model instance serves all three requests below.
     */
    private MasterCourseModel masterCourseModel;

    public MasterCoursePresenter(IMasterCourseView iMasterCourseView) {
        this.iMasterCourseView = iMasterCourseView;
        this.masterCourseModel = new MasterCourseModel();
    }

    /**
     * Subscribes immediately. Each call adds a separate subscription whose items all reach
     * reqMasterCourses.
     */
    public void reqMasterCourses(Map<String,String> map){
        masterCourseModel.reqMasterCourses(map)
                .subscribe(new Observer<MasterCourseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MasterCourseBean data) {
                        iMasterCourseView.reqMasterCourses(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        // This retry state is the same one the note and free-read failures
                        // trigger, so the view cannot tell which request failed.
                        iMasterCourseView.showRetry();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The note result travels on its own stream and view callback, apart from the course list.
     */
    public void reqMasterCourseNote(Map<String,String> map){
        masterCourseModel.reqMasterCourseNote(map)
                .subscribe(new Observer<MasterCourseNoteBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MasterCourseNoteBean data) {
                        // Each note bean is forwarded unchanged to the view's note callback.
                        iMasterCourseView.reqMasterCourseNote(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        iMasterCourseView.showRetry();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses a different model call from reqMasterCourses but feeds the same view callback. If both
     * are in flight, whichever emits last decides what the view shows.
     */
    public void reqMasterCourseFreeRead(Map<String,String> map){
        masterCourseModel.reqMasterCourseFreeRead(map)
                .subscribe(new Observer<MasterCourseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MasterCourseBean data) {
                        // Deliberately goes to reqMasterCourses, so free-read data arrives in the
                        // same place as the regular course list.
                        iMasterCourseView.reqMasterCourses(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        // A failed free-read request still puts the whole view into its retry
                        // state.
                        iMasterCourseView.showRetry();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
