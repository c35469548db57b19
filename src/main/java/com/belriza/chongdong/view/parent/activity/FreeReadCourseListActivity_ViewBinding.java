/*
 * Wires the free-read course list screen's views into the activity's fields and sends clicks on
 * the back icon to its onViewClicked method, then undoes all of it on unbind. The one-argument
 * constructor searches the window's decor view, so the activity's layout must already be set. The
 * two-argument form looks up each id under the given root. The back view is also kept in a field
 * of its own, so unbind can still reach it to detach its listener.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreeReadCourseListActivity_ViewBinding implements Unbinder {
  private FreeReadCourseListActivity target;

  /**
   * Holds the back view so unbind can remove its click listener after the activity's ivBack field
   * has been nulled.
   */
  private View view2131230996;

  @UiThread
  public FreeReadCourseListActivity_ViewBinding(FreeReadCourseListActivity target) {
    // The decor view is the root of the whole window, so it contains whatever content view the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeReadCourseListActivity_ViewBinding(final FreeReadCourseListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message, so a layout change fails here at bind time rather than later as a
    // null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // The debouncing listener guards against rapid repeat clicks, so a quick double tap on back
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_courseList, "field 'rvCourseList'", RecyclerView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
    target.layoutSmart = Utils.findRequiredViewAsType(source, R.id.layout_smart, "field 'layoutSmart'", SmartRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomScrollView.class);
    target.viewTopStatus = Utils.findRequiredView(source, R.id.view_top_status, "field 'viewTopStatus'");
    target.layoutTopCover = Utils.findRequiredViewAsType(source, R.id.layout_top_cover, "field 'layoutTopCover'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeReadCourseListActivity target = this.target;
    // A second unbind fails at once instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.rvCourseList = null;
    target.layoutContainer = null;
    target.layoutSmart = null;
    target.scrollview = null;
    target.viewTopStatus = null;
    target.layoutTopCover = null;

    // Detaching the listener drops the anonymous class's reference to the activity it captured.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
  }
}
