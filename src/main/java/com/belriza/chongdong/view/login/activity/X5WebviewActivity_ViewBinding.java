/*
 * Looks up X5WebviewActivity's title bar, web view and layout containers by id, stores them in the
 * activity's fields, and wires the share and back icons to onViewClicked. The two private View
 * fields keep those icons so unbind can detach their listeners after the activity's fields are
 * nulled; unbind throws if called twice.
 */
package com.belriza.chongdong.view.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.ProgressWebView;

/**
 * Binds X5WebviewActivity's title bar and web view; back and share go to onViewClicked.
 */
public class X5WebviewActivity_ViewBinding implements Unbinder {
  private X5WebviewActivity target;

  private View ivLoginBackView;

  private View ivShareView;

  @UiThread
  public X5WebviewActivity_ViewBinding(X5WebviewActivity target) {
    // Searches from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public X5WebviewActivity_ViewBinding(final X5WebviewActivity target, View source) {
    this.target = target;

    View view;
    target.titleTopbar = Utils.findRequiredViewAsType(source, R.id.title_topbar, "field 'titleTopbar'", TextView.class);
    // Fails with IllegalStateException unless the webview id resolves to a ProgressWebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // Both clicks share onViewClicked, which receives the clicked view and so must branch on its
    // id; the debouncing listener drops a second click that arrives before the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onViewClicked'");
    target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    ivLoginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.layoutroot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutroot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    X5WebviewActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields, so any later unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTopbar = null;
    target.webview = null;
    target.ivShare = null;
    target.ivLoginBack = null;
    target.tvOther = null;
    target.layoutTop = null;
    target.layoutroot = null;

    // Listeners are removed last, through the saved views, since target.ivShare and
    // target.ivLoginBack are already null by this point.
    ivLoginBackView.setOnClickListener(null);
    ivLoginBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
