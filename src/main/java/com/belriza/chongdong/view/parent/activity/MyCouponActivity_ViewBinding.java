/*
 * Binds views in a MyCouponActivity layout to that activity's fields and sends clicks on four of
 * them to its onViewClicked. The constructor looks up each view by resource id in the source tree
 * and casts it to the field's type. For each clickable view, it also keeps a reference in a
 * view2131… field so that unbind can detach the listener later. The binding holds these references
 * from construction until unbind. unbind works only once, because a second call finds target
 * already null and throws.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCouponActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind sets it to null to mark the binding as cleared.
   */
  private MyCouponActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back view; the other three
   * view2131… fields do the same for their views.
   */
  private View view2131230996;

  private View view2131231967;

  private View view2131231137;

  private View view2131232065;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // The debouncing wrapper filters out rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views forward to the same onViewClicked, so that method must branch
        // on v.getId() to tell them apart.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    // viewStatus is bound as a plain View, so no type cast is checked here.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.layoutSmart = Utils.findRequiredViewAsType(source, R.id.layout_smart, "field 'layoutSmart'", SmartRefreshLayout.class);
    target.tvPreferentialTitle = Utils.findRequiredViewAsType(source, R.id.tv_preferential_title, "field 'tvPreferentialTitle'", TextView.class);
    target.tvPreferentialAmount = Utils.findRequiredViewAsType(source, R.id.tv_preferential_amount, "field 'tvPreferentialAmount'", TextView.class);
    // Uses the same pattern as the back button: find the view, cast it into the field, remember it
    // for unbind, then attach the debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_coupon_unuse, "field 'tvCouponUnuse' and method 'onViewClicked'");
    target.tvCouponUnuse = Utils.castView(view, R.id.tv_coupon_unuse, "field 'tvCouponUnuse'", TextView.class);
    view2131231967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomScrollView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_moneyQuestion, "field 'ivMoneyQuestion' and method 'onViewClicked'");
    target.ivMoneyQuestion = Utils.castView(view, R.id.iv_moneyQuestion, "field 'ivMoneyQuestion'", ImageView.class);
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_methods, "field 'tvLookMethods' and method 'onViewClicked'");
    target.tvLookMethods = Utils.castView(view, R.id.tv_look_methods, "field 'tvLookMethods'", TextView.class);
    view2131232065 = view;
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
    MyCouponActivity target = this.target;
    // A second unbind fails here instead of trying to clear fields and listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout; any use of them after
    // unbind throws a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.viewStatus = null;
    target.rvCoupon = null;
    target.layoutContainer = null;
    target.layoutSmart = null;
    target.tvPreferentialTitle = null;
    target.tvPreferentialAmount = null;
    target.tvCouponUnuse = null;
    target.scrollview = null;
    target.layoutTop = null;
    target.ivMoneyQuestion = null;
    target.tvLookMethods = null;

    // Removing each listener stops the views from holding callbacks that reference the activity.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231967.setOnClickListener(null);
    view2131231967 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131232065.setOnClickListener(null);
    view2131232065 = null;
  }
}
