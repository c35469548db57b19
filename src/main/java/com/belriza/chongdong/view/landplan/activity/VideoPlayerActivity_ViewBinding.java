/*
 * Binds the views of a video player screen to fields of a VideoPlayerActivity and routes taps on
 * six of them to its onViewClicked, using Butter Knife helpers. The constructor looks up every
 * view by resource id, casts it to the field's type and stores it in the target, keeping the
 * clickable ones in private fields as well. unbind() undoes all of this and must be called at most
 * once, after construction.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value to detect that the
   * bindings were already cleared.
   */
  private VideoPlayerActivity target;

  /**
   * Each view field keeps a clickable view so that unbind() can remove the listener it was given;
   * this one holds iv_back.
   */
  private View view2131230996;

  private View view2131231017;

  private View view2131230830;

  private View view2131231076;

  private View view2131231359;

  private View view2131231405;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of another type throws at bind time
   * instead of leaving a null field.
   */
  @UiThread
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up first and then cast, because the uncast
    // view also gets the listener and is kept for unbind().
    View view;
    // The description string appears only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // All six listeners forward to the same onViewClicked with the tapped view, so that method has
    // to tell them apart, typically by id. The debouncing base class drops a repeat click that
    // arrives before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single step and are not stored here.
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_videoName, "field 'tvVideoName'", TextView.class);
    target.svPlay = Utils.findRequiredViewAsType(source, R.id.sv_play, "field 'svPlay'", SurfaceView.class);
    target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
    target.tvLoadPercent = Utils.findRequiredViewAsType(source, R.id.tv_loadPercent, "field 'tvLoadPercent'", TextView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LinearLayout.class);
    // Same pattern as the back button: bound, cast to ImageButton, kept, and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_center_play, "field 'ivCenterPlay' and method 'onViewClicked'");
    target.ivCenterPlay = Utils.castView(view, R.id.iv_center_play, "field 'ivCenterPlay'", ImageButton.class);
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    target.ccPlayPrivious = Utils.findRequiredViewAsType(source, R.id.cc_play_privious, "field 'ccPlayPrivious'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cc_play, "field 'ccPlay' and method 'onViewClicked'");
    target.ccPlay = Utils.castView(view, R.id.cc_play, "field 'ccPlay'", ImageView.class);
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ccPlayNext = Utils.findRequiredViewAsType(source, R.id.cc_play_next, "field 'ccPlayNext'", ImageView.class);
    target.playDuration = Utils.findRequiredViewAsType(source, R.id.playDuration, "field 'playDuration'", TextView.class);
    target.skbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'skbProgress'", SeekBar.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.videoDuration, "field 'videoDuration'", TextView.class);
    target.playerBottomLayout = Utils.findRequiredViewAsType(source, R.id.playerBottomLayout, "field 'playerBottomLayout'", LinearLayout.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    target.rlBelowInfo = Utils.findRequiredViewAsType(source, R.id.rl_below_info, "field 'rlBelowInfo'", RelativeLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    // The fullscreen control follows the same click pattern as the others above.
    view = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'ivFullscreen' and method 'onViewClicked'");
    target.ivFullscreen = Utils.castView(view, R.id.iv_fullscreen, "field 'ivFullscreen'", ImageView.class);
    view2131231076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_invite, "field 'layoutInvite' and method 'onViewClicked'");
    target.layoutInvite = Utils.castView(view, R.id.layout_invite, "field 'layoutInvite'", LinearLayout.class);
    view2131231359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the six clickable views; its listener is removed in unbind() like the rest.
    view = Utils.findRequiredView(source, R.id.layout_next, "field 'layoutNext' and method 'onViewClicked'");
    target.layoutNext = Utils.castView(view, R.id.layout_next, "field 'layoutNext'", LinearLayout.class);
    view2131231405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Final lookup; once the constructor returns, every field it assigns is non-null.
    target.layoutMenu = Utils.findRequiredViewAsType(source, R.id.layout_menu, "field 'layoutMenu'", LinearLayout.class);
  }

  /**
   * Clears the target's fields first and then detaches the listeners; a second call throws instead
   * of repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so a repeated call fails at the guard above.
    this.target = null;

    // After this, code in the activity that touches these fields gets a NullPointerException, so
    // view access must stop once unbind() has run.
    target.ivBack = null;
    target.tvVideoName = null;
    target.svPlay = null;
    target.bufferProgressBar = null;
    target.tvLoadPercent = null;
    target.layoutLoading = null;
    target.ivCenterPlay = null;
    target.ivMode = null;
    target.ccPlayPrivious = null;
    target.ccPlay = null;
    target.ccPlayNext = null;
    target.playDuration = null;
    target.skbProgress = null;
    target.videoDuration = null;
    target.playerBottomLayout = null;
    target.rlPlay = null;
    target.rlBelowInfo = null;
    target.layoutTop = null;
    target.ivFullscreen = null;
    target.rvVideos = null;
    target.ivVideoCover = null;
    target.layoutInvite = null;
    target.layoutNext = null;
    target.layoutMenu = null;

    // Each anonymous listener captures the target; removing them keeps views that outlive the
    // activity from holding it in memory, and nulling the fields drops this object's own
    // references.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131231076.setOnClickListener(null);
    view2131231076 = null;
    view2131231359.setOnClickListener(null);
    view2131231359 = null;
    view2131231405.setOnClickListener(null);
    view2131231405 = null;
  }
}
