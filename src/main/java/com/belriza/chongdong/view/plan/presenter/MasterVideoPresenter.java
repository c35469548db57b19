/*
 * Serves a master-video screen through one MasterVideoModel with two independent requests.
 * reqCourseList sends a CourseListBean to the view's reqCourseList. reqCourseStatus sends a
 * CourseStatusBean to reqCourseStatus. Both subscribe when called, and neither waits for the
 * other. Each failure shows a toast with ExceptionHandle's message and then the view's shared
 * retry state.
 */
package com.belriza.chongdong.view.plan.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.CourseListBean;
import com.belriza.chongdong.view.parent.CourseStatusBean;
import com.belriza.chongdong.view.plan.impl.IMasterVideoView;
import com.belriza.chongdong.view.plan.model.MasterVideoModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 名师视频
 */
public class MasterVideoPresenter extends BasePresenter<IMasterVideoView> {

    private IMasterVideoView iMasterVideoView;
    /**
     * Created once in the constructor and shared by the list and status requests.
     */
    private MasterVideoModel masterVideoModel;

    public MasterVideoPresenter(IMasterVideoView iMasterVideoView) {
        this.iMasterVideoView = iMasterVideoView;
        masterVideoModel = new MasterVideoModel();
    }

    /**
     * Runs independently of reqCourseStatus. If both are started, their results can reach the view
     * in either order.
     */
    public void reqCourseList(Map<String,String> map){
        masterVideoModel.reqCourseList(map)
                .subscribe(new Observer<CourseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CourseListBean data) {
                        // The list bean goes to the view unchanged on every emission.
                        iMasterVideoView.reqCourseList(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        // A failed list request triggers the same retry state as a failed status
                        // request.
                        iMasterVideoView.showRetry();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The map is passed to the model as is, and each call adds a new subscription.
     */
    public void reqCourseStatus(Map<String,String> map){
        masterVideoModel.reqCourseStatus(map)
                .subscribe(new Observer<CourseStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CourseStatusBean data) {
                        // Status results use their own view callback, apart from the list.
                        iMasterVideoView.reqCourseStatus(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                        // Because both requests share showRetry, the view's retry state does not
                        // say which request failed.
                        iMasterVideoView.showRetry();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
