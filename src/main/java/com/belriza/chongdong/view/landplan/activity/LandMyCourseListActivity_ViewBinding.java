/*
 * Binds six views of LandMyCourseListActivity and wires three tap targets (iv_backTop, iv_back and
 * iv_course_details) to its onViewClicked; unbind releases all of them, and a second call throws.
 * The activity only needs listeners on iv_back and iv_course_details, not fields, so those two
 * views are kept here just so unbind can reach them.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomHorizontalScrollView;

public class LandMyCourseListActivity_ViewBinding implements Unbinder {
  private LandMyCourseListActivity target;

  private View view2131230996;

  private View view2131230997;

  private View view2131231039;

  @UiThread
  public LandMyCourseListActivity_ViewBinding(LandMyCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandMyCourseListActivity_ViewBinding(final LandMyCourseListActivity target, View source) {
    this.target = target;

    View view;
    target.tvPackName = Utils.findRequiredViewAsType(source, R.id.tv_pack_name, "field 'tvPackName'", TextView.class);
    target.bgSrollview = Utils.findRequiredViewAsType(source, R.id.bgSrollview, "field 'bgSrollview'", CustomHorizontalScrollView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.rvCourses = Utils.findRequiredViewAsType(source, R.id.rv_courses, "field 'rvCourses'", RecyclerView.class);
    // ivBackTop is both a field and a tap target, so it goes through findRequiredView and castView
    // rather than the one-step lookup.
    view = Utils.findRequiredView(source, R.id.iv_backTop, "field 'ivBackTop' and method 'onViewClicked'");
    target.ivBackTop = Utils.castView(view, R.id.iv_backTop, "field 'ivBackTop'", ImageView.class);
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bgListView = Utils.findRequiredViewAsType(source, R.id.bg_list_view, "field 'bgListView'", RelativeLayout.class);
    // The description mentions only the method, because the activity has no field for iv_back;
    // this object is the only place that keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_details, "method 'onViewClicked'");
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandMyCourseListActivity target = this.target;
    // Clearing target right after the check makes any later unbind fail with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPackName = null;
    target.bgSrollview = null;
    target.rlContainer = null;
    target.rvCourses = null;
    target.ivBackTop = null;
    target.bgListView = null;

    // Each listener is removed before its field is nulled, so the views stop referencing the
    // activity through the anonymous listeners.
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
  }
}
