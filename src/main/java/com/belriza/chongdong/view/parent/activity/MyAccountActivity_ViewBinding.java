/*
 * Wires MyAccountActivity's back button, title, tab layout and pager from the inflated layout and
 * releases them on unbind, which may run only once.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  private View ivBackView;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Uses the window decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Repeat clicks in quick succession are dropped before reaching onViewClicked, which finishes
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    // Fails with an IllegalStateException naming the field if the id is missing or the view is not
    // a TabLayout.
    target.tlayoutOrder = Utils.findRequiredViewAsType(source, R.id.tlayout_order, "field 'tlayoutOrder'", TabLayout.class);
    target.vpMyAccount = Utils.findRequiredViewAsType(source, R.id.vp_myAccount, "field 'vpMyAccount'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tlayoutOrder = null;
    target.vpMyAccount = null;

    // Detaching the listener stops taps after unbind from reaching the cleared activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
