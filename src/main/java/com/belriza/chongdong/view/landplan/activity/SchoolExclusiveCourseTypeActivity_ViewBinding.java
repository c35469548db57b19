/*
 * Binds four layout fields of SchoolExclusiveCourseTypeActivity. When the layout has an iv_back
 * view, its debounced clicks go to onViewClicked. The four fields are required, so a missing one
 * makes the constructor throw. iv_back is found with a plain findViewById and may be absent.
 * unbind() clears the fields and the listener, and a second call throws.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;

public class SchoolExclusiveCourseTypeActivity_ViewBinding implements Unbinder {
  private SchoolExclusiveCourseTypeActivity target;

  /**
   * Stays null when iv_back is absent. unbind() checks for this before removing the listener.
   */
  private View view7f090109;

  @UiThread
  public SchoolExclusiveCourseTypeActivity_ViewBinding(SchoolExclusiveCourseTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolExclusiveCourseTypeActivity_ViewBinding(final SchoolExclusiveCourseTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshHorizontal.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A plain lookup rather than a required one, matching the @Optional handler, so a layout
    // without iv_back binds without error.
    view = source.findViewById(R.id.iv_back);
    if (view != null) {
      view7f090109 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolExclusiveCourseTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above.
    this.target = null;

    target.layoutRoot = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.tvTitle = null;

    if (view7f090109 != null) {
      view7f090109.setOnClickListener(null);
      view7f090109 = null;
    }
  }
}
