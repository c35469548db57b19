/*
 * Fetches the overview of stamp, medal and certificate levels and maps the outcome onto the view's
 * content, empty and retry states. The constructor keeps the view it is given and builds its own
 * model. reqAllMedalCertificateList passes the caller's map straight to that model and subscribes,
 * so the view must be ready for any of the three outcomes.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.landplan.AllMedalCertifListBean;
import com.belriza.chongdong.view.landplan.impl.IAllMedalCertificateListView;
import com.belriza.chongdong.view.landplan.model.AllMedalCertificateModel;

import java.util.Map;

/**
 * Function:
 * 图章勋章证书等级概览
 */
public class AllMedalCertificateListPresenter extends BasePresenter<IAllMedalCertificateListView> {

    private IAllMedalCertificateListView iView;
    private AllMedalCertificateModel model;

    public AllMedalCertificateListPresenter(IAllMedalCertificateListView iView) {
        this.iView = iView;
        model = new AllMedalCertificateModel();
    }

    /**
     * Function:
     *  获取全部图章勋章证书等级概览list
     */
    public void reqAllMedalCertificateList(Map<String, String> param_map){
        model.reqAllMedalCertificateModel(param_map).subscribe(new BaseObserver<AllMedalCertifListBean>() {
            @Override
            public void onSuccess(AllMedalCertifListBean allMedalCertifListBean) {
                // showContent runs before the bean is handed over, so the view is already in its
                // content state when it receives the data.
                iView.showContent();
                iView.reqAllMedalCertificateList(allMedalCertifListBean);
            }

            @Override
            public void onResultCodeErr(int resultCode, String msg) {
                // Only result code 1 switches to the empty state; any other code leaves the view
                // as it was.
                if(resultCode==1){
                    iView.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable throwable) {
                iView.showRetry();
            }
        });
    }

}
