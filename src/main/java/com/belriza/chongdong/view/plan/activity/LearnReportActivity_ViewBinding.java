/*
 * Connects LearnReportActivity's annotated fields to views found by id under a root view and
 * routes back-button clicks through a debouncing listener to onViewClicked. unbind nulls each
 * bound field and detaches that listener. A binding can be unbound once; a second call throws
 * because target is already null.
 */
package com.belriza.chongdong.view.plan.activity;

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

public class LearnReportActivity_ViewBinding implements Unbinder {
  private LearnReportActivity target;

  private View ivBackView;

  @UiThread
  public LearnReportActivity_ViewBinding(LearnReportActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnReportActivity_ViewBinding(final LearnReportActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once and used both for the ivBack field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can detach the listener from the same view.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup fails with an exception naming the field when the id is missing or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.lvLearnReport = Utils.findRequiredViewAsType(source, R.id.lv_learnReport, "field 'lvLearnReport'", ListView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.layoutSmart = Utils.findRequiredViewAsType(source, R.id.layout_smart, "field 'layoutSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnReportActivity target = this.target;
    // target is nulled on the first call, which makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.viewStatus = null;
    target.lvLearnReport = null;
    target.layoutContainer = null;
    target.layoutSmart = null;

    // Detaching the listener stops the back view from keeping a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
