/*
 * Connects CommenWebviewActivity's fields and click handler to its layout. The progress web view,
 * title text, top and root layouts and tvOther are plain lookups, while the back and share images
 * are also wired to onViewClicked. Each required id is found under the root passed in, and the two
 * clickable views are kept so that unbind can remove their listeners. unbind clears every bound
 * field on the activity and may run only once.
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
import com.belriza.chongdong.weight.CommenProgressWebView;

public class CommenWebviewActivity_ViewBinding implements Unbinder {
  private CommenWebviewActivity target;

  private View viewIvLoginBack;

  private View viewIvShare;

  @UiThread
  public CommenWebviewActivity_ViewBinding(CommenWebviewActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommenWebviewActivity_ViewBinding(final CommenWebviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or the view has another type, and the
    // error message names the field.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CommenProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onViewClicked'");
    target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    viewIvLoginBack = view;
    // The debouncing listener ignores clicks that come before the main thread has handled the
    // previous one, so a double tap on back or share fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTopbar = Utils.findRequiredViewAsType(source, R.id.title_topbar, "field 'titleTopbar'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.layoutroot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutroot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommenWebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of running again.
    this.target = null;

    target.webview = null;
    target.ivLoginBack = null;
    target.titleTopbar = null;
    target.layoutTop = null;
    target.layoutroot = null;
    target.ivShare = null;
    target.tvOther = null;

    // Listeners are detached so the back and share views no longer hold the activity through them.
    viewIvLoginBack.setOnClickListener(null);
    viewIvLoginBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
