/*
 * Loads the detail of one master course through a MasterCourseDetailModel and relays it to the
 * IMasterCourseDetailView given at construction. A call to reqMasterCourseDetail subscribes at
 * once. Each MasterCourseDetailBean is delivered to the view's reqMasterCourseDetail. Any failure
 * shows a toast built by ExceptionHandle and then asks the view to show its retry state.
 */
package com.belriza.chongdong.view.plan.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.plan.MasterCourseDetailBean;
import com.belriza.chongdong.view.plan.impl.IMasterCourseDetailView;
import com.belriza.chongdong.view.plan.model.MasterCourseDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MasterCourseDetailPresenter extends BasePresenter<IMasterCourseDetailView> {

    private IMasterCourseDetailView iMasterCourseDetailView;
    private MasterCourseDetailModel masterCourseDetailModel;

    public MasterCourseDetailPresenter(IMasterCourseDetailView iMasterCourseDetailView) {
        this.iMasterCourseDetailView = iMasterCourseDetailView;
        this.masterCourseDetailModel = new MasterCourseDetailModel();
    }

    /**
     * The query map comes from the caller and goes to the model as it is. Calling again starts one
     * more subscription rather than replacing the first.
     */
    public void reqMasterCourseDetail(Map<String,String> map){
        masterCourseDetailModel.reqMasterCourseDetail(map)
                .subscribe(new Observer<MasterCourseDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MasterCourseDetailBean data) {
                        // Items are forwarded one for one, with nothing filtered or stored in the
                        // presenter.
                        iMasterCourseDetailView.reqMasterCourseDetail(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        // The toast comes first, then the retry state, so the user sees the reason
                        // before the reload option.
                        iMasterCourseDetailView.showRetry();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
