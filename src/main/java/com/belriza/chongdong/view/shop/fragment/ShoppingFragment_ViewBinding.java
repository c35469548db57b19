/*
 * Attaches ShoppingFragment's webview field to the R.id.webview view found under the given root,
 * and clears that field again in unbind.
 */
package com.belriza.chongdong.view.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds ShoppingFragment's web view.
 */
public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  @UiThread
  public ShoppingFragment_ViewBinding(ShoppingFragment target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.webview view or if that view is not this WebView type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
