/*
 * Asks a MasterMusicModel for a course status and passes the CourseStatusBean to the
 * IMasterMusicView given to the constructor. reqCourseStatus subscribes at once and forwards each
 * emitted bean to the view's reqCourseStatus. On failure only a toast with the message from
 * ExceptionHandle is shown. The view gets no call, so its current state stays as it was.
 */
package com.belriza.chongdong.view.plan.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.CourseStatusBean;
import com.belriza.chongdong.view.plan.impl.IMasterMusicView;
import com.belriza.chongdong.view.plan.model.MasterMusicModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 名师音频播放
 */
public class MasterMusicPresenter extends BasePresenter<IMasterMusicView> {

    private IMasterMusicView iMasterMusicView;
    private MasterMusicModel masterMusicModel;

    public MasterMusicPresenter(IMasterMusicView iMasterMusicView) {
        this.iMasterMusicView = iMasterMusicView;
        masterMusicModel = new MasterMusicModel();
    }


    /**
     * Each call subscribes again, so two calls can each deliver a status to the view.
     */
    public void reqCourseStatus(Map<String,String> map){
        masterMusicModel.reqCourseStatus(map)
                .subscribe(new Observer<CourseStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CourseStatusBean data) {
                        // The status bean is handed over exactly as the model emits it.
                        iMasterMusicView.reqCourseStatus(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No retry state follows this toast, unlike the other presenters here, so
                        // the view receives nothing on failure.
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
