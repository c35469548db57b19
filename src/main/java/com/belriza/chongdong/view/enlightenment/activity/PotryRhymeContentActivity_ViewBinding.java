/*
 * Binds the views of a screen built around a SurfaceView to fields of PotryRhymeContentActivity.
 * The screen also has a SeekBar, a buffering ProgressBar, duration texts, top and bottom
 * LinearLayouts, a loading layout and seven image buttons or image views. The constructor resolves
 * all nineteen fields from one root view. Each of the seven clickable views is kept in its own
 * private field and sends its taps to the activity's onViewClicked. unbind reverses this once: it
 * nulls all nineteen activity fields, then detaches the seven listeners.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

/**
 * Implements ButterKnife's Unbinder; the activity should call unbind once, when its views are
 * being torn down.
 */
public class PotryRhymeContentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to reject a repeated call.
   */
  private PotryRhymeContentActivity target;

  /**
   * Keeps ivCenterPlay's view so its listener can still be removed after unbind has nulled the
   * activity's field; the other six view fields do the same for their clickable views.
   */
  private View view2131231017;

  private View view2131230768;

  private View view2131231136;

  private View view2131231276;

  private View view2131230832;

  private View view2131230830;

  private View view2131230831;

  @UiThread
  public PotryRhymeContentActivity_ViewBinding(PotryRhymeContentActivity target) {
    // Searches from the window's decor view, so the layout must already be in the window;
    // otherwise the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PotryRhymeContentActivity_ViewBinding(final PotryRhymeContentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has a different type, naming the field
    // in the message, so a mismatched layout fails during binding.
    target.svPlay = Utils.findRequiredViewAsType(source, R.id.sv_play, "field 'svPlay'", SurfaceView.class);
    target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_center_play, "field 'ivCenterPlay' and method 'onViewClicked'");
    // Cast to ImageButton, unlike the ImageView controls further down; changing the layout's
    // widget type requires changing the field's type to match.
    target.ivCenterPlay = Utils.castView(view, R.id.iv_center_play, "field 'ivCenterPlay'", ImageButton.class);
    view2131231017 = view;
    // DebouncingOnClickListener drops clicks arriving before the main thread runs again, so rapid
    // repeated taps trigger onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this handler and pass themselves as p0, which is how
        // onViewClicked can tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backPlayList, "field 'backPlayList' and method 'onViewClicked'");
    target.backPlayList = Utils.castView(view, R.id.backPlayList, "field 'backPlayList'", ImageButton.class);
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoIdText = Utils.findRequiredViewAsType(source, R.id.videoIdText, "field 'videoIdText'", TextView.class);
    target.playerTopLayout = Utils.findRequiredViewAsType(source, R.id.playerTopLayout, "field 'playerTopLayout'", LinearLayout.class);
    target.playDuration = Utils.findRequiredViewAsType(source, R.id.playDuration, "field 'playDuration'", TextView.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.videoDuration, "field 'videoDuration'", TextView.class);
    target.skbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'skbProgress'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'ivMode' and method 'onViewClicked'");
    target.ivMode = Utils.castView(view, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    view2131231136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_videoList, "field 'ivVideoList' and method 'onViewClicked'");
    target.ivVideoList = Utils.castView(view, R.id.iv_videoList, "field 'ivVideoList'", ImageView.class);
    view2131231276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name ccPlayPrivious is quoted verbatim in the error text, so renaming the field
    // here alone would make failure messages misleading.
    view = Utils.findRequiredView(source, R.id.cc_play_privious, "field 'ccPlayPrivious' and method 'onViewClicked'");
    target.ccPlayPrivious = Utils.castView(view, R.id.cc_play_privious, "field 'ccPlayPrivious'", ImageView.class);
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_play, "field 'ccPlay' and method 'onViewClicked'");
    target.ccPlay = Utils.castView(view, R.id.cc_play, "field 'ccPlay'", ImageView.class);
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_play_next, "field 'ccPlayNext' and method 'onViewClicked'");
    target.ccPlayNext = Utils.castView(view, R.id.cc_play_next, "field 'ccPlayNext'", ImageView.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups bind non-clickable containers and labels, so none of them gets a
    // private field here.
    target.playerBottomLayout = Utils.findRequiredViewAsType(source, R.id.playerBottomLayout, "field 'playerBottomLayout'", LinearLayout.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    target.layoutPotryrhyme = Utils.findRequiredViewAsType(source, R.id.layout_potryrhyme, "field 'layoutPotryrhyme'", RelativeLayout.class);
    target.tvLoadPercent = Utils.findRequiredViewAsType(source, R.id.tv_loadPercent, "field 'tvLoadPercent'", TextView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target before clearing the field so the rest of unbind can still reach the activity.
    PotryRhymeContentActivity target = this.target;
    // A second unbind, or one after a failed bind, reaches this with a null field and throws
    // instead of nulling things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nineteen fields, so any activity code that runs after unbinding and touches these
    // views hits null.
    target.svPlay = null;
    target.bufferProgressBar = null;
    target.ivCenterPlay = null;
    target.backPlayList = null;
    target.videoIdText = null;
    target.playerTopLayout = null;
    target.playDuration = null;
    target.videoDuration = null;
    target.skbProgress = null;
    target.ivMode = null;
    target.ivVideoList = null;
    target.ccPlayPrivious = null;
    target.ccPlay = null;
    target.ccPlayNext = null;
    target.playerBottomLayout = null;
    target.rlPlay = null;
    target.layoutPotryrhyme = null;
    target.tvLoadPercent = null;
    target.layoutLoading = null;

    // Listeners are removed only after the fields are cleared, which is why the seven view fields
    // above are kept in this class rather than read back from the activity.
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131231276.setOnClickListener(null);
    view2131231276 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
  }
}
