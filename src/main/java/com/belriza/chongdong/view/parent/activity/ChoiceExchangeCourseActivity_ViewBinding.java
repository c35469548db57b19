/*
 * Butter Knife binding for ChoiceExchangeCourseActivity. The constructor looks up each annotated
 * view in the window's decor view and stores it in the activity's fields. It routes back-button
 * clicks to onViewClicked through a debouncing listener. unbind reverses all of this once.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class ChoiceExchangeCourseActivity_ViewBinding implements Unbinder {
  private ChoiceExchangeCourseActivity target;

  private View ivBackView;

  @UiThread
  public ChoiceExchangeCourseActivity_ViewBinding(ChoiceExchangeCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceExchangeCourseActivity_ViewBinding(final ChoiceExchangeCourseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the layout lacks
    // iv_back. The view is kept in ivBackView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mRvList'", RecyclerView.class);
    target.tvExchangePurchasePrice = Utils.findRequiredViewAsType(source, R.id.exchange_purchase_price, "field 'tvExchangePurchasePrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceExchangeCourseActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first call. Clearing the fields
    // and the click listener drops the references back to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mRvList = null;
    target.tvExchangePurchasePrice = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
