/*
 * Binds PotryRhymeFragment's three view fields to views found by id in source. An absent or
 * wrongly typed id throws an IllegalStateException naming the field. unbind nulls the fields and
 * releases the fragment.
 */
package com.belriza.chongdong.view.enlightenment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

public class PotryRhymeFragment_ViewBinding implements Unbinder {
  private PotryRhymeFragment target;

  @UiThread
  public PotryRhymeFragment_ViewBinding(PotryRhymeFragment target, View source) {
    this.target = target;

    target.gvPotryRhymes = Utils.findRequiredViewAsType(source, R.id.gv_potryRhymes, "field 'gvPotryRhymes'", GridViewWithHeaderAndFooter.class);
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PotryRhymeFragment target = this.target;
    // target doubles as the bound flag, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvPotryRhymes = null;
    target.smartlayout = null;
    target.layoutContainer = null;
  }
}
