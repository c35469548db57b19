/*
 * Backs a plan goods-detail screen through one PlanGoodsDetailModel with three independent
 * requests. reqBuyPlan and reqPlanMsg pass their beans to matching view callbacks and, on failure,
 * show a toast and the view's retry state. reqCourseDetail passes a CouseDeatilBean to the view's
 * reqCourseDetail. On failure it shows the toast and then calls that same callback with null
 * instead of the retry state, so that callback must accept null.
 */
package com.belriza.chongdong.view.plan.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.CouseDeatilBean;
import com.belriza.chongdong.view.plan.PlanGoodsDetailBean;
import com.belriza.chongdong.view.plan.PlanMsgBean;
import com.belriza.chongdong.view.plan.impl.IPlanGoodsDetailView;
import com.belriza.chongdong.view.plan.model.PlanGoodsDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PlanGoodsDetailPresenter extends BasePresenter<IPlanGoodsDetailView> {

    private IPlanGoodsDetailView iPlanGoodsDetailView;
    /**
     * One model instance is shared by all three requests.
     */
    private PlanGoodsDetailModel planGoodsDetailModel;

    public PlanGoodsDetailPresenter(IPlanGoodsDetailView iPlanGoodsDetailView) {
        this.iPlanGoodsDetailView = iPlanGoodsDetailView;
        this.planGoodsDetailModel = new PlanGoodsDetailModel();
    }

    /**
     * Subscribes at once. Its result and its failure are reported separately from the other two
     * requests.
     */
    public void reqBuyPlan(Map<String,String> map){
        //获取计划具体信息
        planGoodsDetailModel.reqBuyPlan(map)
                .subscribe(new Observer<PlanGoodsDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PlanGoodsDetailBean data) {
                        iPlanGoodsDetailView.reqBuyPlan(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        // A failed buy-plan request puts the whole view into its retry state, even
                        // if the other requests succeeded.
                        iPlanGoodsDetailView.showRetry();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs independently of reqBuyPlan, so the two results can reach the view in either order.
     */
    public void reqPlanMsg(Map<String,String> map){
        //获取计划具体信息
        planGoodsDetailModel.reqPlanMsg(map)
                .subscribe(new Observer<PlanMsgBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PlanMsgBean data) {
                        iPlanGoodsDetailView.reqPlanMsg(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        // Shares showRetry with reqBuyPlan, so the view cannot tell which of the
                        // two failed.
                        iPlanGoodsDetailView.showRetry();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Unlike the two requests above, this one never calls showRetry. Both success and failure end
     * in the same view callback.
     */
    public void reqCourseDetail(Map<String,String> map){
        planGoodsDetailModel.reqCourseDetail(map)
                .subscribe(new Observer<CouseDeatilBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CouseDeatilBean data) {
                        // On success this callback receives a non-null bean only if the model
                        // emits one.
                        iPlanGoodsDetailView.reqCourseDetail(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        // the view treats null as a failed load
                        iPlanGoodsDetailView.reqCourseDetail(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
