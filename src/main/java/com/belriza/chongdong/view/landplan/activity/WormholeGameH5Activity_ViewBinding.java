/*
 * Looks up the activity's web view and back button in the given view tree and writes them into its
 * fields; unbind clears them again and may run only once.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

/**
 * Binds WormholeGameH5Activity's web view and back button (its click is set by the activity).
 */
public class WormholeGameH5Activity_ViewBinding implements Unbinder {
  private WormholeGameH5Activity target;

  @UiThread
  public WormholeGameH5Activity_ViewBinding(WormholeGameH5Activity target) {
    // The window's decor view is searched, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WormholeGameH5Activity_ViewBinding(WormholeGameH5Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or belongs to a view of another type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WormholeGameH5Activity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.ivBack = null;
  }
}
