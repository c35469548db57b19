/*
 * Sends the child-info request through ExpandChildInfoModel and passes the answer to the view,
 * with callbacks arriving on the main thread. On error the view first gets null, then a toast
 * shows the message ExceptionHandle derives.
 */
package com.belriza.chongdong.view.login.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.login.bean.ExpandChildBean;
import com.belriza.chongdong.view.login.impl.IExpandChildInfoView;
import com.belriza.chongdong.view.login.model.ExpandChildInfoModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ExpandChildInfoPresenter extends BasePresenter<IExpandChildInfoView> {

  private IExpandChildInfoView childInfoView;
  private ExpandChildInfoModel childInfoModel;

  public ExpandChildInfoPresenter(IExpandChildInfoView childInfoView) {
    this.childInfoView = childInfoView;
    childInfoModel = new ExpandChildInfoModel();
  }

  public void reqExpandChildInfo(Map<String, String> body) {
    childInfoModel
        .reqExpandChildInfo(body)
        .subscribe(
            new Observer<ExpandChildBean>() {
              // The Disposable is dropped, so the request runs until it finishes.
              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(ExpandChildBean resultBean) {
                childInfoView.reqExpandChildInfo(resultBean);
              }

              @Override
              public void onError(Throwable e) {
                // Null tells the view the request failed, so its callback must accept null; it
                // runs before the toast.
                childInfoView.reqExpandChildInfo(null);
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
              }

              @Override
              public void onComplete() {}
            });
  }
}
