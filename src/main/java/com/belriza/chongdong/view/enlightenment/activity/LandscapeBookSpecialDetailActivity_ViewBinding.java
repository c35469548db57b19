/*
 * Binds LandscapeBookSpecialDetailActivity's views into twenty of its fields and attaches click
 * listeners to six views, all of which call onViewClicked. The views are cc_play, iv_center_play,
 * iv_fullscreen, tv_special, tv_story and iv_back. Click views are kept in private fields so
 * unbind can detach them. unbind nulls the activity fields and removes the listeners, and a second
 * call throws IllegalStateException.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class LandscapeBookSpecialDetailActivity_ViewBinding implements Unbinder {
  private LandscapeBookSpecialDetailActivity target;

  /**
   * Each of these holds a clicked view only until unbind.
   */
  private View ccPlayView;
  private View ivCenterPlayView;
  private View ivFullscreenView;
  private View tvSpecialView;
  private View tvStoryView;
  private View ivBackView;

  @UiThread
  public LandscapeBookSpecialDetailActivity_ViewBinding(LandscapeBookSpecialDetailActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandscapeBookSpecialDetailActivity_ViewBinding(
      final LandscapeBookSpecialDetailActivity target, View source) {
    this.target = target;

    View view;
    // Field-only views are looked up and cast with findRequiredViewAsType. A missing id or the
    // wrong type fails with the quoted field description.
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", RelativeLayout.class);
    target.tv_videoName = Utils.findRequiredViewAsType(source, R.id.tv_videoName, "field 'tv_videoName'", TextView.class);
    target.layout_invite = Utils.findRequiredViewAsType(source, R.id.layout_invite, "field 'layout_invite'", LinearLayout.class);
    target.tlayoutBook = Utils.findRequiredViewAsType(source, R.id.tlayout_book, "field 'tlayoutBook'", TabLayout.class);
    target.vpPlan = Utils.findRequiredViewAsType(source, R.id.vp_plan, "field 'vpPlan'", ViewPager.class);
    // The field layoutContainer is bound to R.id.rl_container, so the id differs from the field
    // name.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'layoutContainer'", RelativeLayout.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    target.svPlay = Utils.findRequiredViewAsType(source, R.id.sv_play, "field 'svPlay'", SurfaceView.class);
    target.playerBottomLayout = Utils.findRequiredViewAsType(source, R.id.playerBottomLayout, "field 'playerBottomLayout'", LinearLayout.class);
    // cc_play is cast to ImageView, while iv_center_play below is cast to ImageButton. Changing
    // the layout's widget type needs a matching change here.
    view = Utils.findRequiredView(source, R.id.cc_play, "field 'ccPlay' and method 'onViewClicked'");
    target.ccPlay = Utils.castView(view, R.id.cc_play, "field 'ccPlay'", ImageView.class);
    ccPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_center_play, "field 'ivCenterPlay' and method 'onViewClicked'");
    target.ivCenterPlay = Utils.castView(view, R.id.iv_center_play, "field 'ivCenterPlay'", ImageButton.class);
    ivCenterPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress bar, load text, duration labels and loading layout are only looked up, with no
    // click listeners.
    target.skbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'skbProgress'", SeekBar.class);
    target.tvLoadPercent = Utils.findRequiredViewAsType(source, R.id.tv_loadPercent, "field 'tvLoadPercent'", TextView.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.videoDuration, "field 'videoDuration'", TextView.class);
    target.playDuration = Utils.findRequiredViewAsType(source, R.id.playDuration, "field 'playDuration'", TextView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'ivFullscreen' and method 'onViewClicked'");
    target.ivFullscreen = Utils.castView(view, R.id.iv_fullscreen, "field 'ivFullscreen'", ImageView.class);
    ivFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_story_special = Utils.findRequiredViewAsType(source, R.id.ll_story_special, "field 'll_story_special'", LinearLayout.class);
    // tv_special and tv_story each get a field and a click listener, so both are cleared in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_special, "field 'tv_special' and method 'onViewClicked'");
    target.tv_special = Utils.castView(view, R.id.tv_special, "field 'tv_special'", TextView.class);
    tvSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_story, "field 'tv_story' and method 'onViewClicked'");
    target.tv_story = Utils.castView(view, R.id.tv_story, "field 'tv_story'", TextView.class);
    tvStoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back gets only a click listener and no activity field, so unbind only clears its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    LandscapeBookSpecialDetailActivity target = this.target;
    // A null target means unbind already ran. Clearing it first makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty fields assigned in the constructor are reset, so the activity keeps no view
    // references after unbinding.
    target.layout_top = null;
    target.tv_videoName = null;
    target.layout_invite = null;
    target.tlayoutBook = null;
    target.vpPlan = null;
    target.layoutContainer = null;
    target.rlPlay = null;
    target.svPlay = null;
    target.playerBottomLayout = null;
    target.ccPlay = null;
    target.ivCenterPlay = null;
    target.skbProgress = null;
    target.tvLoadPercent = null;
    target.videoDuration = null;
    target.playDuration = null;
    target.layoutLoading = null;
    target.ivFullscreen = null;
    target.ll_story_special = null;
    target.tv_special = null;
    target.tv_story = null;

    // The six listeners are removed so the views no longer reference the target through the inner
    // listener objects.
    ccPlayView.setOnClickListener(null);
    ccPlayView = null;
    ivCenterPlayView.setOnClickListener(null);
    ivCenterPlayView = null;
    ivFullscreenView.setOnClickListener(null);
    ivFullscreenView = null;
    tvSpecialView.setOnClickListener(null);
    tvSpecialView = null;
    tvStoryView.setOnClickListener(null);
    tvStoryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
