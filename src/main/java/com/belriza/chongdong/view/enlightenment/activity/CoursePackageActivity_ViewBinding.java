/*
 * Wires the views of the CoursePackageActivity layout into the activity's fields, routes clicks on
 * eight views to its single onViewClicked handler, and undoes both on unbind. The constructor
 * looks up each id under a root view and throws at once if a required view is absent or has the
 * wrong type, so the layout must contain every id listed here. Each view that gets a click
 * listener is also kept in a field of this object, because unbind needs it to detach the listener
 * after the activity's fields are cleared. Construction must happen on the UI thread after the
 * content view is set, and unbind may run only once.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.tencent.smtt.sdk.WebView;

public class CoursePackageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is also how a second unbind is
   * detected.
   */
  private CoursePackageActivity target;

  /**
   * Kept apart from target.ivBack so its listener can still be removed after the activity field
   * has been nulled.
   */
  private View ivBackView;

  private View ivShareView;

  private View tvGoBuyView;

  private View tvOkView;

  /**
   * The four 365 button views from here on exist only in this object. The activity has no fields
   * for them, so these references are unbind's only handle for clearing their listeners.
   */
  private View tvBuy365View;

  private View tvContinueBuy365View;

  private View tvStartStudy365View;

  private View tvCheckCourse365View;

  @UiThread
  public CoursePackageActivity_ViewBinding(CoursePackageActivity target) {
    // Uses the window's decor view as the search root, so it finds views only after the activity's
    // content view has been set. Called earlier, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePackageActivity_ViewBinding(final CoursePackageActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The description names both the field and the method, so the exception message says which
    // binding needed the missing view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every listener in this constructor
    // calls the same onViewClicked, which has to tell the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTopbar = Utils.findRequiredViewAsType(source, R.id.title_topbar, "field 'titleTopbar'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.layoutroot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutroot'", LinearLayout.class);
    target.layoutBottomCourse = Utils.findRequiredViewAsType(source, R.id.layout_bottom_course, "field 'layoutBottomCourse'", RelativeLayout.class);
    target.layoutBottomCourses = Utils.findRequiredViewAsType(source, R.id.layout_bottom_courses, "field 'layoutBottomCourses'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goBuy, "field 'tvGoBuy' and method 'onViewClicked'");
    target.tvGoBuy = Utils.castView(view, R.id.tv_goBuy, "field 'tvGoBuy'", TextView.class);
    tvGoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Binding goes by id, so the tv_order_price ids feed the tvCoursePrice fields. Renaming either
    // side must keep these pairs matched.
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvCoursePrice'", TextView.class);
    target.tvCourseDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_discount_price, "field 'tvCourseDiscountPrice'", TextView.class);
    target.layoutBottomCourse365 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_course_365, "field 'layoutBottomCourse365'", RelativeLayout.class);
    target.rlGoBuy365 = Utils.findRequiredViewAsType(source, R.id.rl_go_buy_365, "field 'rlGoBuy365'", RelativeLayout.class);
    target.tvOrderPrice365 = Utils.findRequiredViewAsType(source, R.id.tv_order_price_365, "field 'tvOrderPrice365'", TextView.class);
    target.tvDiscountPrice365 = Utils.findRequiredViewAsType(source, R.id.tv_order_discount_price_365, "field 'tvDiscountPrice365'", TextView.class);
    target.llBuyStudy365 = Utils.findRequiredViewAsType(source, R.id.ll_buy_study_365, "field 'llBuyStudy365'", LinearLayout.class);
    target.rlCheckCourse365 = Utils.findRequiredViewAsType(source, R.id.rl_check_course_365, "field 'rlCheckCourse365'", RelativeLayout.class);
    // Bound only for its click. The view is neither cast nor stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_buy_365, "method 'onViewClicked'");
    tvBuy365View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_buy_365, "method 'onViewClicked'");
    tvContinueBuy365View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_study_365, "method 'onViewClicked'");
    tvStartStudy365View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_course_365, "method 'onViewClicked'");
    tvCheckCourse365View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and nulls the field before clearing anything, so a repeated
    // unbind hits the IllegalStateException instead of touching the views again.
    CoursePackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.ivBack = null;
    target.titleTopbar = null;
    target.layoutTop = null;
    target.layoutContainer = null;
    target.layoutroot = null;
    target.layoutBottomCourse = null;
    target.layoutBottomCourses = null;
    target.ivShare = null;
    target.tvGoBuy = null;
    target.tvOk = null;
    target.tvCoursePrice = null;
    target.tvCourseDiscountPrice = null;
    target.layoutBottomCourse365 = null;
    target.rlGoBuy365 = null;
    target.tvOrderPrice365 = null;
    target.tvDiscountPrice365 = null;
    target.llBuyStudy365 = null;
    target.rlCheckCourse365 = null;

    // Listeners are removed before the references are dropped. Otherwise the views would keep the
    // anonymous listeners, and through them the captured activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvGoBuyView.setOnClickListener(null);
    tvGoBuyView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvBuy365View.setOnClickListener(null);
    tvBuy365View = null;
    tvContinueBuy365View.setOnClickListener(null);
    tvContinueBuy365View = null;
    tvStartStudy365View.setOnClickListener(null);
    tvStartStudy365View = null;
    tvCheckCourse365View.setOnClickListener(null);
    tvCheckCourse365View = null;
  }
}
