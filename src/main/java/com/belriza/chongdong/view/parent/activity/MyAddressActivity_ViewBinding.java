/*
 * Connects MyAddressActivity's annotated fields to views found under a root view and sends clicks
 * on the back and add views to onViewClicked. The single-argument constructor uses the activity
 * window's decor view as that root. Each lookup fails with an exception if a required view is
 * missing or has the wrong type. unbind clears the fields and detaches the click listeners.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  /**
   * view2131230996 and view2131232104 hold the two clickable views so unbind can remove their
   * listeners after the activity's fields are cleared.
   */
  private View view2131230996;

  private View view2131232104;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // A debouncing listener drops a click that follows another too quickly, so a double tap does
    // not finish the screen or open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.tv_myaddress_add, "field 'tvMyaddressAdd' and method 'onViewClicked'");
    target.tvMyaddressAdd = Utils.castView(view, R.id.tv_myaddress_add, "field 'tvMyaddressAdd'", TextView.class);
    view2131232104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMyaddress = Utils.findRequiredViewAsType(source, R.id.rv_myaddress, "field 'rvMyaddress'", RecyclerView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressActivity target = this.target;
    // Nulling target makes a second unbind call fail with this exception instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.viewStatus = null;
    target.tvMyaddressAdd = null;
    target.rvMyaddress = null;
    target.layoutContainer = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, which
    // reference the activity.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131232104.setOnClickListener(null);
    view2131232104 = null;
  }
}
