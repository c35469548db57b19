/*
 * Binds layoutRoot, ivBack and tvCourseName of NotOpenCourseStatusActivity by id, all three
 * required, and sends debounced iv_back taps to onViewClicked. unbind nulls these fields and
 * detaches the listener, and it may run only once.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class NotOpenCourseStatusActivity_ViewBinding implements Unbinder {
  private NotOpenCourseStatusActivity target;

  /**
   * Back view kept so that unbind can clear its click listener.
   */
  private View view2131230996;

  @UiThread
  public NotOpenCourseStatusActivity_ViewBinding(NotOpenCourseStatusActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotOpenCourseStatusActivity_ViewBinding(final NotOpenCourseStatusActivity target,
      View source) {
    this.target = target;

    View view;
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotOpenCourseStatusActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.ivBack = null;
    target.tvCourseName = null;

    view2131230996.setOnClickListener(null);
    view2131230996 = null;
  }
}
