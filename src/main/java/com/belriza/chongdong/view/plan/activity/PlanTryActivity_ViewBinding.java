/*
 * Connects PlanTryActivity's annotated fields to views found by id in a source view, and routes
 * clicks on the back, share, free-get and go-learn views to onViewClicked. Each lookup throws if
 * the id is missing or the view has the wrong type, naming the field in the message. unbind nulls
 * every field and removes every click listener, and a second call throws IllegalStateException.
 */
package com.belriza.chongdong.view.plan.activity;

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

public class PlanTryActivity_ViewBinding implements Unbinder {
  private PlanTryActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners after the target's
   * fields have been cleared.
   */
  private View ivBackView;
  private View freeGetView;
  private View ivShareView;
  private View goLearnView;

  @UiThread
  public PlanTryActivity_ViewBinding(PlanTryActivity target) {
    // Uses the activity window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanTryActivity_ViewBinding(final PlanTryActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession, so
    // onViewClicked does not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTopbar = Utils.findRequiredViewAsType(source, R.id.title_topbar, "field 'titleTopbar'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.layoutroot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutroot'", LinearLayout.class);
    target.layoutGoLearn = Utils.findRequiredViewAsType(source, R.id.layout_goLearn, "field 'layoutGoLearn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_freeGet, "field 'tvFreeGet' and method 'onViewClicked'");
    target.tvFreeGet = Utils.castView(view, R.id.tv_freeGet, "field 'tvFreeGet'", TextView.class);
    freeGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlanTryDetail = Utils.findRequiredViewAsType(source, R.id.tv_planTry_detail, "field 'tvPlanTryDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goLearn, "field 'tvGoLearn' and method 'onViewClicked'");
    target.tvGoLearn = Utils.castView(view, R.id.tv_goLearn, "field 'tvGoLearn'", TextView.class);
    goLearnView = view;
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
    PlanTryActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.ivBack = null;
    target.titleTopbar = null;
    target.layoutTop = null;
    target.layoutContainer = null;
    target.layoutroot = null;
    target.layoutGoLearn = null;
    target.ivShare = null;
    target.tvFreeGet = null;
    target.tvPlanTryDetail = null;
    target.tvGoLearn = null;

    // Removing the listeners stops the views from keeping a reference to the finished activity
    // through the anonymous click handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    freeGetView.setOnClickListener(null);
    freeGetView = null;
    goLearnView.setOnClickListener(null);
    goLearnView = null;
  }
}
