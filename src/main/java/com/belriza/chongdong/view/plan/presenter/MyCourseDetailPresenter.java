/*
 * Loads the detail of one of the user's courses through a MyCourseDetailModel and reports it to
 * the IMyCourseDetailView passed in. reqMyCourseDetail subscribes at once. Each MyCourseDetailBean
 * goes to the view's reqMyCourseDetail. Any error gives a toast built by ExceptionHandle followed
 * by the view's retry state.
 */
package com.belriza.chongdong.view.plan.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.plan.MyCourseDetailBean;
import com.belriza.chongdong.view.plan.impl.IMyCourseDetailView;
import com.belriza.chongdong.view.plan.model.MyCourseDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyCourseDetailPresenter extends BasePresenter<IMyCourseDetailView> {

    /**
     * Kept under this name while its type is the detail view. Every callback below reports to it.
     */
    private IMyCourseDetailView iMyCourseView;
    private MyCourseDetailModel myCourseModel;

    public MyCourseDetailPresenter(IMyCourseDetailView iMyCourseView) {
        this.iMyCourseView = iMyCourseView;
        this.myCourseModel = new MyCourseDetailModel();
    }

    /**
     * The caller's map is forwarded without change. Each call opens a further subscription.
     */
    public void reqMyCourseDetail(Map<String,String> map){
        myCourseModel.reqMyCourseDetail(map)
                .subscribe(new Observer<MyCourseDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MyCourseDetailBean data) {
                        // The bean passes straight through. Nothing is cached, so a new call is
                        // the only way to refresh.
                        iMyCourseView.reqMyCourseDetail(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        iMyCourseView.showRetry();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
