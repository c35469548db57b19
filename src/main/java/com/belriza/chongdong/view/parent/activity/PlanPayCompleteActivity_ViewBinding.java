/*
 * Connects PlanPayCompleteActivity's views and its two click targets. The constructor finds the
 * back icon, title, web view, go-learn text, bottom bar and content container under a root view
 * and stores them in the activity's fields. The back and go-learn views get debounced listeners
 * that forward to onViewClicked, and those views are kept so unbind can detach the listeners.
 * unbind clears everything and fails if called twice.
 */
package com.belriza.chongdong.view.parent.activity;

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
import com.belriza.chongdong.weight.ProgressWebView;

public class PlanPayCompleteActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Setting it to null on unbind is how a repeated unbind is detected.
   */
  private PlanPayCompleteActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener. The next field does the same for
   * go-learn.
   */
  private View view2131230996;

  private View view2131232032;

  @UiThread
  public PlanPayCompleteActivity_ViewBinding(PlanPayCompleteActivity target) {
    // Uses the window's decor view as the root, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanPayCompleteActivity_ViewBinding(final PlanPayCompleteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", TextView.class);
    // The web view is looked up as ProgressWebView, so the layout's webview element must be that
    // type or the cast fails.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_goLearn, "field 'tvGoLearn' and method 'onViewClicked'");
    target.tvGoLearn = Utils.castView(view, R.id.tv_goLearn, "field 'tvGoLearn'", TextView.class);
    view2131232032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutContainer must be found here before initView builds the status layout around it.
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanPayCompleteActivity target = this.target;
    // Fails on the second call, because target was already cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvGlobalTitle = null;
    // After this the activity's own onDestroy skips destroying the web view, since its null check
    // sees null.
    target.webview = null;
    target.tvGoLearn = null;
    target.layoutBottom = null;
    target.layoutContainer = null;

    // Detaching the listeners drops the references they hold to the activity.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131232032.setOnClickListener(null);
    view2131232032 = null;
  }
}
