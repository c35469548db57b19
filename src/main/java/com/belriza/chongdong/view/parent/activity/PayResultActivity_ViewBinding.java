/*
 * Connects PayResultActivity's views and click handling. The constructor finds six views under a
 * root view and stores them in the activity's fields. The four clickable views get debounced
 * listeners that all forward to onViewClicked, and those views are kept in fields so unbind can
 * detach the listeners later. unbind clears the activity's fields and the listeners, and it may
 * run only once.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null on unbind, and that null marks the bindings as
   * cleared.
   */
  private PayResultActivity target;

  /**
   * Holds the iv_back view so unbind can remove its listener. The next three fields do the same
   * for the other clickable views.
   */
  private View view2131230996;

  private View view2131232064;

  private View view2131232032;

  private View view2131231914;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // The window's decor view is the lookup root here, so the activity's layout must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is not under the root, and the exception message uses this
    // description of the field and method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // The debouncing listener drops a click that arrives too soon after another, so a double tap
    // cannot start two activities or two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is not clickable, so only a typed lookup is needed and no view is kept for unbind.
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lookOrder, "field 'tvLookOrder' and method 'onViewClicked'");
    target.tvLookOrder = Utils.castView(view, R.id.tv_lookOrder, "field 'tvLookOrder'", TextView.class);
    view2131232064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goLearn, "field 'tvGoLearn' and method 'onViewClicked'");
    target.tvGoLearn = Utils.castView(view, R.id.tv_goLearn, "field 'tvGoLearn'", TextView.class);
    view2131232032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_backLearn, "field 'tvBackLearn' and method 'onViewClicked'");
    target.tvBackLearn = Utils.castView(view, R.id.tv_backLearn, "field 'tvBackLearn'", TextView.class);
    view2131231914 = view;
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
    PayResultActivity target = this.target;
    // A second call to unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvGlobalTitle = null;
    target.tvLookOrder = null;
    target.tvGoLearn = null;
    target.tvTips = null;
    target.tvBackLearn = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listener classes.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131232064.setOnClickListener(null);
    view2131232064 = null;
    view2131232032.setOnClickListener(null);
    view2131232032 = null;
    view2131231914.setOnClickListener(null);
    view2131231914 = null;
  }
}
