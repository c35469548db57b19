/*
 * Connects DiamondsFragment to its layout for ButterKnife: the constructor finds the two text
 * views and three rows by id and gives each row a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind nulls the fragment fields, then removes the row listeners through the
 * views kept here, and throws if called a second time.
 */
package com.belriza.chongdong.view.parent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class DiamondsFragment_ViewBinding implements Unbinder {
  private DiamondsFragment target;

  /**
   * Rows kept here so unbind can still reach them after the fragment fields are set to null.
   */
  private View layoutDiamonsTopupView;
  private View layoutDiamonsDetailView;
  private View layoutDiamonsIntroView;

  @UiThread
  public DiamondsFragment_ViewBinding(final DiamondsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has the wrong type, naming the
    // field in the message.
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvDiamondsOverdue = Utils.findRequiredViewAsType(source, R.id.tv_money_diamonds_overdue, "field 'tvDiamondsOverdue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_diamons_topup, "field 'layoutDiamonsTopup' and method 'onViewClicked'");
    target.layoutDiamonsTopup = Utils.castView(view, R.id.layout_diamons_topup, "field 'layoutDiamonsTopup'", RelativeLayout.class);
    layoutDiamonsTopupView = view;
    // Debounced, so rapid repeat taps on a row are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_diamons_detail, "field 'layoutDiamonsDetail' and method 'onViewClicked'");
    target.layoutDiamonsDetail = Utils.castView(view, R.id.layout_diamons_detail, "field 'layoutDiamonsDetail'", RelativeLayout.class);
    layoutDiamonsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_diamons_intro, "field 'layoutDiamonsIntro' and method 'onViewClicked'");
    target.layoutDiamonsIntro = Utils.castView(view, R.id.layout_diamons_intro, "field 'layoutDiamonsIntro'", RelativeLayout.class);
    layoutDiamonsIntroView = view;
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
    DiamondsFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalMoney = null;
    target.tvDiamondsOverdue = null;
    target.layoutDiamonsTopup = null;
    target.layoutDiamonsDetail = null;
    target.layoutDiamonsIntro = null;

    // Removing listeners stops the rows from calling into a fragment whose view fields are now
    // null.
    layoutDiamonsTopupView.setOnClickListener(null);
    layoutDiamonsTopupView = null;
    layoutDiamonsDetailView.setOnClickListener(null);
    layoutDiamonsDetailView = null;
    layoutDiamonsIntroView.setOnClickListener(null);
    layoutDiamonsIntroView = null;
  }
}
