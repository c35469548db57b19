/*
 * Serves a package list request and a package detail request from one MyPackageModel and one view.
 * reqMyPackages and reqMyPackageDetail are independent, and each subscribes its own BaseObserver
 * to its own model stream. Both map outcomes the same way: success calls showContent and then
 * passes the bean, result code 1 calls showEmpty, and a thrown error calls showRetry. Both
 * requests write to the same view, so each reply sets the view state when it arrives.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.landplan.MyPackageBean;
import com.belriza.chongdong.view.landplan.MyPackageDetailBean;
import com.belriza.chongdong.view.landplan.impl.IMyPackageView;
import com.belriza.chongdong.view.landplan.model.MyPackageModel;

import java.util.Map;

public class MyPackagePresenter extends BasePresenter<IMyPackageView> {
    private IMyPackageView iMyPackageView;

    private MyPackageModel myPackageModel;

    public MyPackagePresenter(IMyPackageView iMyPackageView) {
        this.iMyPackageView = iMyPackageView;
        // One model instance is created here and reused by both request methods.
        myPackageModel = new MyPackageModel();
    }

    public void reqMyPackages(Map<String, String> params) {
        myPackageModel.reqMyPackages(params).subscribe(new BaseObserver<MyPackageBean>() {
            @Override
            public void onSuccess(MyPackageBean myPackageBean) {
                iMyPackageView.showContent();
                iMyPackageView.reqMyPackages(myPackageBean);
            }

            @Override
            public void onResultCodeErr(int resultCode, String msg) {
                // Result codes other than 1 leave the view untouched.
                if (resultCode == 1) {
                    iMyPackageView.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                iMyPackageView.showRetry();
            }
        });
    }

    public void reqMyPackageDetail(Map<String, String> params) {
        myPackageModel.reqMyPackageDetail(params).subscribe(new BaseObserver<MyPackageDetailBean>() {
            @Override
            public void onSuccess(MyPackageDetailBean myPackageDetailBean) {
                iMyPackageView.showContent();
                iMyPackageView.reqMyPackageDetail(myPackageDetailBean);
            }

            @Override
            public void onResultCodeErr(int resultCode, String msg) {
                // This uses the same empty-state call as the list request, so showEmpty alone does
                // not tell the view which request came back empty.
                if (resultCode == 1) {
                    iMyPackageView.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                iMyPackageView.showRetry();
            }
        });
    }
}
