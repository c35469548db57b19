/*
 * Connects the fragment's rvMasterVideo field to the rv_master_video view inside the given root
 * view, and clears that field again on unbind.
 */
package com.belriza.chongdong.view.plan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class MasterVideoFragment_ViewBinding implements Unbinder {
  private MasterVideoFragment target;

  @UiThread
  public MasterVideoFragment_ViewBinding(MasterVideoFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the view is missing or is not a
    // RecyclerView.
    target.rvMasterVideo = Utils.findRequiredViewAsType(source, R.id.rv_master_video, "field 'rvMasterVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterVideoFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMasterVideo = null;
  }
}
