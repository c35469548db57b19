/*
 * Binds the scan-code screen's views from the inflated layout into MyScanCodeActivity's fields,
 * and routes back-button clicks to its onViewClicked. The constructor looks up each view by id,
 * checks its type and stores it on the target; unbind later clears them. The back view is also
 * kept in ivBackView, because its click listener has to be removed when the binding is cleared.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class MyScanCodeActivity_ViewBinding implements Unbinder {
  private MyScanCodeActivity target;

  private View ivBackView;

  @UiThread
  public MyScanCodeActivity_ViewBinding(MyScanCodeActivity target) {
    // Binds against the window's decor view, so every id in the activity's content is reachable;
    // call this only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScanCodeActivity_ViewBinding(final MyScanCodeActivity target, View source) {
    this.target = target;

    View view;
    // Any view here that is absent from the layout makes findRequiredView throw. The description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that come too close together, so rapid taps reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", TextView.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.ivNunPhoto = Utils.findRequiredViewAsType(source, R.id.iv_nunPhoto, "field 'ivNunPhoto'", ImageView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.tvOganizationName = Utils.findRequiredViewAsType(source, R.id.tv_userOganizationName, "field 'tvOganizationName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScanCodeActivity target = this.target;
    // A second unbind call throws instead of silently repeating, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvGlobalTitle = null;
    target.viewStatus = null;
    target.tvUserName = null;
    target.ivNunPhoto = null;
    target.ivQr = null;
    target.tvOganizationName = null;

    // Detaching the listener releases the anonymous class, which holds a reference to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
