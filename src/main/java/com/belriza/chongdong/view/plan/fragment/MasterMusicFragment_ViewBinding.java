/*
 * Binds the fragment's RecyclerView field to the view with id rv_master_music when the binding is
 * built, and sets that field back to null on unbind.
 */
package com.belriza.chongdong.view.plan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class MasterMusicFragment_ViewBinding implements Unbinder {
  private MasterMusicFragment target;

  @UiThread
  public MasterMusicFragment_ViewBinding(MasterMusicFragment target, View source) {
    this.target = target;

    target.rvMasterMusic = Utils.findRequiredViewAsType(source, R.id.rv_master_music, "field 'rvMasterMusic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterMusicFragment target = this.target;
    // The first unbind clears the stored target, so any later call throws an IllegalStateException
    // instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMasterMusic = null;
  }
}
