/*
 * Fills ReadBookFragment's three bound fields from source by view id, each lookup failing if the
 * view is missing or of the wrong type. unbind clears the target before nulling the fields, so a
 * second call hits the IllegalStateException check.
 */
package com.belriza.chongdong.view.enlightenment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReadBookFragment_ViewBinding implements Unbinder {
  private ReadBookFragment target;

  @UiThread
  public ReadBookFragment_ViewBinding(ReadBookFragment target, View source) {
    this.target = target;

    target.rvReadBook = Utils.findRequiredViewAsType(source, R.id.rv_readBook, "field 'rvReadBook'", RecyclerView.class);
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReadBook = null;
    target.smartlayout = null;
    target.layoutContainer = null;
  }
}
