/*
 * Attaches ScanQrActivity's back button and scanner view from a root view and sends the button's
 * clicks to onViewClicked, dropping rapid repeats. The one-argument constructor uses the
 * activity's decor view as that root. unbind clears the fields and detaches the listener; because
 * target is cleared first, a second call throws IllegalStateException.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.belriza.chongdong.R;

public class ScanQrActivity_ViewBinding implements Unbinder {
  private ScanQrActivity target;

  private View ivBackView;

  @UiThread
  public ScanQrActivity_ViewBinding(ScanQrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQrActivity_ViewBinding(final ScanQrActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so the layout must contain
    // iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.zbarview = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'zbarview'", ZXingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.zbarview = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
