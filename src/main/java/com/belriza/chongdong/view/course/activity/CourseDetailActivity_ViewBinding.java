/*
 * Binds the views of a CourseDetailActivity layout to that activity's fields, and sends taps on
 * the back, share, free-read and buy views to its onViewClicked. The constructor looks up each
 * view by id under a source view, casts it to the field's type and assigns it. The four clickable
 * views are also kept in this object's fields so that unbind can detach their listeners later.
 * unbind may be called only once: it clears the target's ten fields, then removes each listener
 * and drops the saved views.
 */
package com.belriza.chongdong.view.course.activity;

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
import com.belriza.chongdong.weight.ProgressWebView;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * These are held only so unbind can clear their click listeners after the target's own fields
   * have already been nulled.
   */
  private View ivBackView, ivShareView, tvCourseFreeReadView, tvCourseBuyView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and castView throws if the view is not an
    // ImageView; the quoted text names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All four listeners forward to the same onViewClicked, which must tell the sources apart by
    // view id. The debouncing base drops a repeat click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCourseTop = Utils.findRequiredViewAsType(source, R.id.layout_course_top, "field 'layoutCourseTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_course_freeRead, "field 'tvCoursereeRead' and method 'onViewClicked'");
    target.tvCoursereeRead = Utils.castView(view, R.id.tv_course_freeRead, "field 'tvCoursereeRead'", TextView.class);
    tvCourseFreeReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_buy, "field 'tvCourseBuy' and method 'onViewClicked'");
    target.tvCourseBuy = Utils.castView(view, R.id.tv_course_buy, "field 'tvCourseBuy'", TextView.class);
    tvCourseBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourseNosale = Utils.findRequiredViewAsType(source, R.id.tv_course_nosale, "field 'tvCourseNosale'", TextView.class);
    target.layoutCourseBottom = Utils.findRequiredViewAsType(source, R.id.layout_course_bottom, "field 'layoutCourseBottom'", RelativeLayout.class);
    target.wvCourseDetail = Utils.findRequiredViewAsType(source, R.id.wv_courseDetail, "field 'wvCourseDetail'", ProgressWebView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // Nulling target before clearing the fields makes a second call fail here, instead of working
    // on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.layoutCourseTop = null;
    target.tvCoursereeRead = null;
    target.tvCourseBuy = null;
    target.tvCourseNosale = null;
    target.layoutCourseBottom = null;
    target.wvCourseDetail = null;
    target.layoutContainer = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvCourseFreeReadView.setOnClickListener(null);
    tvCourseFreeReadView = null;
    tvCourseBuyView.setOnClickListener(null);
    tvCourseBuyView = null;
  }
}
