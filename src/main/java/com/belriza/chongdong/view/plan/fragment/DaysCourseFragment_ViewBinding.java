/*
 * Binds the fragment's GridView field to the view with id gv_plan_detail in the inflated layout
 * and clears that field again on unbind.
 */
package com.belriza.chongdong.view.plan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class DaysCourseFragment_ViewBinding implements Unbinder {
  private DaysCourseFragment target;

  @UiThread
  public DaysCourseFragment_ViewBinding(DaysCourseFragment target, View source) {
    this.target = target;

    target.gvPlanDetail = Utils.findRequiredViewAsType(source, R.id.gv_plan_detail, "field 'gvPlanDetail'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysCourseFragment target = this.target;
    // The target is set to null on the first unbind, so a second call throws instead of clearing
    // the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvPlanDetail = null;
  }
}
