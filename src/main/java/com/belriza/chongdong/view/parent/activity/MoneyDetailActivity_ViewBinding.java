/*
 * Attaches MoneyDetailActivity's back button, title, status spacer, list, container and refresh
 * layout from the inflated view tree, and clears them again on unbind. The back button's click
 * goes through a debouncing listener to onViewClicked.
 */
package com.belriza.chongdong.view.parent.activity;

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

public class MoneyDetailActivity_ViewBinding implements Unbinder {
  private MoneyDetailActivity target;

  private View ivBackView;

  @UiThread
  public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target) {
    // Searches from the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyDetailActivity_ViewBinding(final MoneyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming both the field and the method, when the layout has no back button id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Repeat taps that arrive in quick succession are dropped before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    // Kept as a plain View, so no cast is applied, unlike the typed lookups around it.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.lvMoneydetail = Utils.findRequiredViewAsType(source, R.id.lv_moneydetail, "field 'lvMoneydetail'", ListView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.layoutSmart = Utils.findRequiredViewAsType(source, R.id.layout_smart, "field 'layoutSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets the field be nulled first, so a repeat unbind throws
    // IllegalStateException.
    MoneyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.viewStatus = null;
    target.lvMoneydetail = null;
    target.layoutContainer = null;
    target.layoutSmart = null;

    // Removing the listener stops a later tap from calling into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
