/*
 * Connects WormholeRoomActivity's annotated fields to views in its window and routes back-icon
 * clicks to onViewClicked; unbind undoes both. Each lookup is required, so a layout missing any of
 * these ids fails during binding. view7f080114 keeps the back view so its listener can be removed
 * later.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class WormholeRoomActivity_ViewBinding implements Unbinder {
  private WormholeRoomActivity target;

  private View view7f080114;

  @UiThread
  public WormholeRoomActivity_ViewBinding(WormholeRoomActivity target) {
    // Uses the window's decor view as the root for every lookup, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WormholeRoomActivity_ViewBinding(final WormholeRoomActivity target, View source) {
    this.target = target;

    View view;
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", HorizontalScrollView.class);
    target.scrollViewPad = Utils.findRequiredViewAsType(source, R.id.scrollview_pad, "field 'scrollViewPad'", ScrollView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    // The back view is found once, cast into ivBack, kept in view7f080114, and given a debouncing
    // listener that forwards clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWormholeLogo = Utils.findRequiredViewAsType(source, R.id.iv_wormhole_logo, "field 'ivWormholeLogo'", ImageView.class);
    target.rvWormholeCategory = Utils.findRequiredViewAsType(source, R.id.rv_wormhole_category, "field 'rvWormholeCategory'", RecyclerView.class);
    target.rvWormholeContent = Utils.findRequiredViewAsType(source, R.id.rv_wormhole_content, "field 'rvWormholeContent'", RecyclerView.class);
    target.rvWormholeContentPad = Utils.findRequiredViewAsType(source, R.id.rv_wormhole_content_pad, "field 'rvWormholeContentPad'", RecyclerView.class);
    target.ivWormholeBottom = Utils.findRequiredViewAsType(source, R.id.iv_wormhole_bottom, "field 'ivWormholeBottom'", ImageView.class);
    target.ivWormholeBottomPad = Utils.findRequiredViewAsType(source, R.id.iv_wormhole_bottom_pad, "field 'ivWormholeBottomPad'", ImageView.class);
    target.ivNoneCourse = Utils.findRequiredViewAsType(source, R.id.iv_none_course, "field 'ivNoneCourse'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WormholeRoomActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds its views.
    target.scrollview = null;
    target.scrollViewPad = null;
    target.layoutRoot = null;
    target.ivBack = null;
    target.ivWormholeLogo = null;
    target.rvWormholeCategory = null;
    target.rvWormholeContent = null;
    target.rvWormholeContentPad = null;
    target.ivWormholeBottom = null;
    target.ivWormholeBottomPad = null;
    target.ivNoneCourse = null;

    // Removes the back view's listener, which refers to the activity, before dropping the stored
    // view.
    view7f080114.setOnClickListener(null);
    view7f080114 = null;
  }
}
