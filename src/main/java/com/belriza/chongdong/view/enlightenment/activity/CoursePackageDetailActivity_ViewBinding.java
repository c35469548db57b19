/*
 * Binds six views of the CoursePackageDetailActivity layout into the activity's fields, sends
 * back-button clicks to its onViewClicked, and undoes both on unbind. Every lookup is required, so
 * construction throws if the layout lacks any id. Only the back button keeps a separate reference
 * here, which unbind needs to remove its listener after the activity field is cleared.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoursePackageDetailActivity_ViewBinding implements Unbinder {
  private CoursePackageDetailActivity target;

  private View ivBackView;

  @UiThread
  public CoursePackageDetailActivity_ViewBinding(CoursePackageDetailActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePackageDetailActivity_ViewBinding(final CoursePackageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    // No cast is made here because the activity's field is declared as a plain View.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.lvCoursePackageDetail = Utils.findRequiredViewAsType(source, R.id.lv_course_package_detail, "field 'lvCoursePackageDetail'", ListView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.layoutSmart = Utils.findRequiredViewAsType(source, R.id.layout_smart, "field 'layoutSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePackageDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.viewStatus = null;
    target.lvCoursePackageDetail = null;
    target.layoutContainer = null;
    target.layoutSmart = null;

    // Detaching the listener releases the anonymous class that holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
