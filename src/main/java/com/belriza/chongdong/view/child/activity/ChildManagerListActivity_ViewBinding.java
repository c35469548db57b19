/*
 * Connects the list screen's annotated fields to views found under a root view, and sends clicks
 * on the back icon and the create button to onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. Every lookup is required: a missing id or a view of the wrong
 * type throws at bind time, with a message naming the field. unbind clears the fields and both
 * click listeners, and it can run only once.
 */
package com.belriza.chongdong.view.child.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class ChildManagerListActivity_ViewBinding implements Unbinder {
  private ChildManagerListActivity target;

  private View ivBackView;

  private View btnCreateChildView;

  @UiThread
  public ChildManagerListActivity_ViewBinding(ChildManagerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildManagerListActivity_ViewBinding(final ChildManagerListActivity target,
      View source) {
    this.target = target;

    View view;
    // One local view variable is reused for both clickable views; each one is also saved in a
    // field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the tap to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_create_child, "field 'btnCreateChild' and method 'onViewClicked'");
    target.btnCreateChild = Utils.castView(view, R.id.btn_create_child, "field 'btnCreateChild'", Button.class);
    btnCreateChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildManagerListActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above also trips if anything goes wrong
    // after this point.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.viewStatus = null;
    target.rvList = null;
    target.layoutContainer = null;
    target.btnCreateChild = null;
    target.layoutRoot = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity, after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCreateChildView.setOnClickListener(null);
    btnCreateChildView = null;
  }
}
