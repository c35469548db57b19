/*
 * Binds and releases the activity's webview field. The constructors look up R.id.webview under the
 * given root view, which is the window's decor view by default, and assign it. unbind clears both
 * the field and the stored target.
 */
package com.belriza.chongdong.view.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.ProgressWebView;

public class WormholeShopActivity_ViewBinding implements Unbinder {
  private WormholeShopActivity target;

  @UiThread
  public WormholeShopActivity_ViewBinding(WormholeShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WormholeShopActivity_ViewBinding(WormholeShopActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WormholeShopActivity target = this.target;
    // A second unbind call finds target already null and throws, so a binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
