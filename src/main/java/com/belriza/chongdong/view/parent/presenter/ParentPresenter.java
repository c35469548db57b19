package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.AdwareListBean;
import com.belriza.chongdong.view.enlightenment.WormholeStarBean;
import com.belriza.chongdong.view.parent.MyHeadTeacherBean;
import com.belriza.chongdong.view.parent.UnReadMsgBean;
import com.belriza.chongdong.view.parent.impl.IParentView;
import com.belriza.chongdong.view.parent.model.ParentModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Presenter for the parent home page: star count, unread-message flag, head teacher and ads. Only
 * the star count drives the content or retry state.
 */
@SuppressWarnings("unchecked")
public class ParentPresenter extends BasePresenter<IParentView> {
    private IParentView iParentView;
    private ParentModel parentModel;

    public ParentPresenter(IParentView iParentView) {
        this.iParentView = iParentView;
        parentModel = new ParentModel();
    }

    //获取虫洞星数量
    public void reqWormholeStarData(Map<String, String> map) {
        // The map must be non-null, because its toString is logged before the request.
        LogUtils.e("获取虫洞星数量-params.map=", map.toString());
        parentModel.reqWormholeStarData(map).subscribe(new BaseObserver<WormholeStarBean>() {
            @Override
            public void onSuccess(WormholeStarBean wormholeStarBean) {
                // Content is shown before the star data is bound.
                iParentView.showContent();
                iParentView.reqWormholeStarData(wormholeStarBean);
            }

            @Override
            public void onThrowableErr(Throwable e) {
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                // This is the only path on this page that switches to retry.
                iParentView.showRetry();
            }

            // Nothing happens for a result-code error, so the view is switched neither to content
            // nor to retry.
            @Override
            public void onResultCodeErr(int code, String msg) {
            }
        });

    }

    //我的个人消息中心是否有未读消息
    public void reqIsHaveUnReadMsg(Map<String, String> map) {
        parentModel.reqIsHaveUnReadMsg(map).subscribe(new Observer<UnReadMsgBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UnReadMsgBean s) {
                iParentView.reqIsHaveUnReadMsg(s);
            }

            // Failures are silent: there is no toast and no view call, so the unread indicator
            // keeps its previous state.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //获取班主任数据
    public void reqHeadTeacher(Map<String, String> map) {
        parentModel.reqMyHeadTeacher(map).subscribe(new Observer<MyHeadTeacherBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MyHeadTeacherBean s) {
                iParentView.reqMyHeadTeacher(s);
            }

            // Also silent on failure, so the head-teacher section is not updated.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //获取广告列表数据
    public void reqAdwareData(Map<String, String> map) {
        LogUtils.e("获取广告列表-params.map=", map.toString());
        parentModel.reqAdwareData(map).subscribe(new Observer<AdwareListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AdwareListBean s) {
                iParentView.reqAdwareData(s);
            }

            @Override
            public void onError(Throwable e) {
                // A failed ads request only shows a toast, and the view is not told.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
