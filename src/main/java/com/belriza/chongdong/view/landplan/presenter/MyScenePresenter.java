/*
 * Serves a scene list request and a scene detail request from one MySceneModel and one view.
 * reqMyScenes and reqMySceneDetail each subscribe a separate BaseObserver to their own model
 * stream. Success calls showContent and then passes the bean to the matching view method. Result
 * code 1 calls showEmpty, and a thrown error calls showRetry. Because both requests share one
 * view, whichever reply arrives sets the view state at that moment.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.landplan.MySceneBean;
import com.belriza.chongdong.view.landplan.MySceneDetailBean;
import com.belriza.chongdong.view.landplan.impl.IMySceneView;
import com.belriza.chongdong.view.landplan.model.MySceneModel;

import java.util.Map;

public class MyScenePresenter extends BasePresenter<IMySceneView> {
    private IMySceneView iMySceneView;

    private MySceneModel mySceneModel;

    public MyScenePresenter(IMySceneView iMySceneView) {
        this.iMySceneView = iMySceneView;
        // The model is built once and shared by both request methods.
        mySceneModel = new MySceneModel();
    }

    public void reqMyScenes(Map<String, String> params) {
        mySceneModel.reqMyScenes(params).subscribe(new BaseObserver<MySceneBean>() {
            @Override
            public void onSuccess(MySceneBean mySceneBean) {
                iMySceneView.showContent();
                iMySceneView.reqMyScenes(mySceneBean);
            }

            @Override
            public void onResultCodeErr(int resultCode, String msg) {
                // Only code 1 leads to the empty state; other codes are ignored here.
                if (resultCode == 1) {
                    iMySceneView.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                iMySceneView.showRetry();
            }
        });
    }

    public void reqMySceneDetail(Map<String, String> params) {
        mySceneModel.reqMySceneDetail(params).subscribe(new BaseObserver<MySceneDetailBean>() {
            @Override
            public void onSuccess(MySceneDetailBean mySceneDetailBean) {
                // showContent comes before the bean is delivered, so the view leaves a previous
                // empty or retry state first.
                iMySceneView.showContent();
                iMySceneView.reqMySceneDetail(mySceneDetailBean);
            }

            @Override
            public void onResultCodeErr(int resultCode, String msg) {
                // The detail request uses the same showEmpty call as the list request, so the view
                // cannot tell the two apart from this call.
                if (resultCode == 1) {
                    iMySceneView.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                iMySceneView.showRetry();
            }
        });
    }
}
