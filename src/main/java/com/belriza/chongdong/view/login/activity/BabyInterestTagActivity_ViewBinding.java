/*
 * Connects BabyInterestTagActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each required id under the given root and stores the three
 * matched views in the activity's fields. Clicks on the select-ok, back and skip views go to
 * onViewClicked through debouncing listeners. The binding keeps its own references to those
 * clickable views so that unbind can detach their listeners and clear the activity's fields.
 */
package com.belriza.chongdong.view.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class BabyInterestTagActivity_ViewBinding implements Unbinder {
  private BabyInterestTagActivity target;

  private View viewTvSelectOk;

  private View viewIvBack;

  private View viewTvJump;

  @UiThread
  public BabyInterestTagActivity_ViewBinding(BabyInterestTagActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyInterestTagActivity_ViewBinding(final BabyInterestTagActivity target, View source) {
    this.target = target;

    View view;
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.rvBabyInterestTagList = Utils.findRequiredViewAsType(source, R.id.rv_baby_interest_tag_list, "field 'rvBabyInterestTagList'", RecyclerView.class);
    // The description string names the field and method in the error thrown when this id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_select_ok, "field 'tvSelectOk' and method 'onViewClicked'");
    target.tvSelectOk = Utils.castView(view, R.id.tv_select_ok, "field 'tvSelectOk'", TextView.class);
    viewTvSelectOk = view;
    // The debouncing listener ignores clicks that come before the main thread has handled the
    // previous one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onViewClicked'");
    viewTvJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyInterestTagActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.rvBabyInterestTagList = null;
    target.tvSelectOk = null;

    // Listeners are removed so these views no longer reach the activity through them.
    viewTvSelectOk.setOnClickListener(null);
    viewTvSelectOk = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvJump.setOnClickListener(null);
    viewTvJump = null;
  }
}
