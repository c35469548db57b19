/*
 * Connects MyCourseDetailFragment's @BindView fields to views: the constructor finds the
 * RecyclerView, SmartRefreshLayout and RelativeLayout by id in the given root and assigns them.
 * unbind() sets those fields back to null and drops the fragment reference.
 */
package com.belriza.chongdong.view.plan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCourseDetailFragment_ViewBinding implements Unbinder {
  private MyCourseDetailFragment target;

  @UiThread
  public MyCourseDetailFragment_ViewBinding(MyCourseDetailFragment target, View source) {
    this.target = target;

    target.rvMycourse = Utils.findRequiredViewAsType(source, R.id.rv_mycourse, "field 'rvMycourse'", RecyclerView.class);
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseDetailFragment target = this.target;
    // Unbinding twice fails, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMycourse = null;
    target.smartlayout = null;
    target.layoutContainer = null;
  }
}
