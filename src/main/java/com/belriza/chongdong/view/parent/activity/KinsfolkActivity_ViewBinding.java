/*
 * Attaches KinsfolkActivity's back button and list from the inflated layout and releases them
 * again; unbind may run only once.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class KinsfolkActivity_ViewBinding implements Unbinder {
  private KinsfolkActivity target;

  private View ivBackView;

  @UiThread
  public KinsfolkActivity_ViewBinding(KinsfolkActivity target) {
    // Searches from the window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KinsfolkActivity_ViewBinding(final KinsfolkActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Repeat clicks arriving in quick succession are dropped before they are forwarded to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvKinsfolkNear = Utils.findRequiredViewAsType(source, R.id.rv_kinsfolk_near, "field 'rvKinsfolkNear'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KinsfolkActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvKinsfolkNear = null;

    // Detaching the listener stops taps after unbind from reaching the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
