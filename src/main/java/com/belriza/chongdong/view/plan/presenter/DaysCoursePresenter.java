/*
 * Requests the day-by-day course data through a DaysCourseModel and passes the result to the
 * IDaysCourseView it was built with. reqDaysCourse subscribes as soon as it is called. Each
 * DaysCourseBean goes to the view's reqDaysCourse. An error becomes a toast followed by the view's
 * retry state.
 */
package com.belriza.chongdong.view.plan.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.plan.DaysCourseBean;
import com.belriza.chongdong.view.plan.impl.IDaysCourseView;
import com.belriza.chongdong.view.plan.model.DaysCourseModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DaysCoursePresenter extends BasePresenter<IDaysCourseView> {

    private IDaysCourseView iDaysCourseView;
    private DaysCourseModel daysCourseModel;

    public DaysCoursePresenter(IDaysCourseView iDaysCourseView) {
        this.iDaysCourseView = iDaysCourseView;
        this.daysCourseModel = new DaysCourseModel();
    }

    /**
     * There is no guard against repeat calls, and each call opens another subscription whose
     * result also reaches the view.
     */
    public void reqDaysCourse(Map<String, String> map){
        daysCourseModel.reqDaysCourse(map)
                .subscribe(new Observer<DaysCourseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DaysCourseBean data) {
                        // The bean is forwarded unchanged and is not kept by the presenter.
                        iDaysCourseView.reqDaysCourse(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        // The toast and the retry state are both shown for any kind of failure,
                        // with no case split here.
                        iDaysCourseView.showRetry();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
