/*
 * Drives the baby interest tag screen. It asks the model for the tag list or for a bind of the
 * chosen tags and forwards the answers to the view given to the constructor. Because the model
 * observes on the main thread, every callback here can call the view and ToastUtil directly. A
 * failed load ends in the view's retry page; a failed bind ends in stopLoading plus a toast.
 */
package com.belriza.chongdong.view.login.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.login.bean.BabyInterstTagListBean;
import com.belriza.chongdong.view.login.impl.IBabyInterestTagView;
import com.belriza.chongdong.view.login.model.BabyInterestTagModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BabyInterestTagPresenter extends BasePresenter<IBabyInterestTagView> {

  /**
   * Held directly from the constructor and used by every callback; nothing here clears it.
   */
  private IBabyInterestTagView babyInterestTagView;
  private BabyInterestTagModel babyInterestTagModel;

  public BabyInterestTagPresenter(IBabyInterestTagView babyInterestTagView) {
    this.babyInterestTagView = babyInterestTagView;
    babyInterestTagModel = new BabyInterestTagModel();
  }

  /** 请求宝宝兴趣标签数据 */
  public void reqBabyInterstTagList() {
    babyInterestTagModel
        .reqBabyInterstTagList()
        .subscribe(
            new Observer<Result<BabyInterstTagListBean>>() {
              // The Disposable is not kept, so the presenter cannot cancel these requests.
              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(Result<BabyInterstTagListBean> value) {
                // Only the result data reaches the view, so it never sees the Result status. A
                // failure answer has no data: it ends in the retry page, with the server's message.
                if (value.getResultData() == null) {
                  babyInterestTagView.showRetry();
                  ToastUtil.showToast(value.getMsg());
                  return;
                }
                babyInterestTagView.reqBabyInterestTagList(value.getResultData());
              }

              @Override
              public void onError(Throwable e) {
                // The retry page ends the loading that the view started; its retry asks again.
                babyInterestTagView.showRetry();
              }

              @Override
              public void onComplete() {}
            });
  }

  /** 请求绑定宝宝兴趣标签 */
  public void reqBindBabyInterestTag(Map<String, Object> body) {
    babyInterestTagModel
        .reqBindBabyInterestTag(body)
        .subscribe(
            new Observer<Result<Object>>() {
              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(Result<Object> value) {
                // Unlike the list, the whole Result goes to the view, so reqBindBabyInterestTag
                // must check its status.
                babyInterestTagView.reqBindBabyInterestTag(value);
              }

              @Override
              public void onError(Throwable e) {
                // Ends the view's loading state, then shows the message ExceptionHandle derives
                // from the error.
                babyInterestTagView.stopLoading();
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
              }

              @Override
              public void onComplete() {}
            });
  }
}
