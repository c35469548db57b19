/*
 * Looks up MusicPlayerActivity's views by id under a root view, stores each in the activity's
 * field, and sends clicks on nine of them to onViewClicked. Each clickable view is also kept in a
 * private field named by a number, which unbind uses to detach listeners after it has nulled the
 * activity's fields. Construction runs on the main thread and stops with an exception at the first
 * id that is missing or of the wrong type. unbind works once; a second call throws.
 */
package com.belriza.chongdong.view.music.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import me.wcy.lrcview.LrcView;

/**
 * Binds MusicPlayerActivity's player views; the nine controls of its @OnClick list go to onViewClicked.
 */
public class MusicPlayerActivity_ViewBinding implements Unbinder {
  private MusicPlayerActivity target;

  /**
   * Holds the clickable LrcView under lrc_view_single so unbind can remove its listener.
   */
  private View view2131231530;

  /**
   * Holds the iv_mode view for unbind.
   */
  private View view2131231136;

  /**
   * Holds the iv_prev view for unbind.
   */
  private View view2131231220;

  /**
   * Holds the iv_play view for unbind.
   */
  private View view2131231209;

  /**
   * Holds the iv_next view for unbind.
   */
  private View view2131231164;

  /**
   * Holds the iv_playlist view for unbind.
   */
  private View view2131231216;

  /**
   * Holds the iv_back view for unbind.
   */
  private View view2131230996;

  /**
   * Holds the btn_showFullLrc button for unbind.
   */
  private View view2131230815;

  /**
   * Holds the tv_back_cover view for unbind.
   */
  private View view2131231915;

  @UiThread
  public MusicPlayerActivity_ViewBinding(MusicPlayerActivity target) {
    // Searches from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicPlayerActivity_ViewBinding(final MusicPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vpPlay = Utils.findRequiredViewAsType(source, R.id.vp_play_page, "field 'vpPlay'", ViewPager.class);
    // Each clickable view's listener passes the view to the same onViewClicked, so the handler
    // must branch on its id; a debounced click blocks other debounced clicks until the main thread
    // re-enables them.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'ivMode' and method 'onViewClicked'");
    target.ivMode = Utils.castView(view, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    view2131231136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_playlist, "field 'ivPlaylist' and method 'onViewClicked'");
    target.ivPlaylist = Utils.castView(view, R.id.iv_playlist, "field 'ivPlaylist'", ImageView.class);
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLrc = Utils.findRequiredViewAsType(source, R.id.rl_lrc, "field 'rlLrc'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_prev, "field 'ivPrev' and method 'onViewClicked'");
    target.ivPrev = Utils.castView(view, R.id.iv_prev, "field 'ivPrev'", ImageView.class);
    view2131231220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131231209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar is only bound; no change listener is set on it here.
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_showFullLrc, "field 'btnShowFullLrc' and method 'onViewClicked'");
    target.btnShowFullLrc = Utils.castView(view, R.id.btn_showFullLrc, "field 'btnShowFullLrc'", Button.class);
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lrcViewFull is bound without a click listener, while lrcViewSingle below gets one, so only
    // the single view reaches onViewClicked.
    target.lrcViewFull = Utils.findRequiredViewAsType(source, R.id.lrc_view_full, "field 'lrcViewFull'", LrcView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_cover, "field 'tvBackCover' and method 'onViewClicked'");
    target.tvBackCover = Utils.castView(view, R.id.tv_back_cover, "field 'tvBackCover'", TextView.class);
    view2131231915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lrc_view_single, "field 'lrcViewSingle' and method 'onViewClicked'");
    target.lrcViewSingle = Utils.castView(view, R.id.lrc_view_single, "field 'lrcViewSingle'", LrcView.class);
    view2131231530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicPlayerActivity target = this.target;
    // A null target marks a cleared binding, so calling unbind a second time fails here before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all seventeen activity fields, the clickable ones included, whose listeners are then
    // removed through the numbered fields.
    target.tvTitle = null;
    target.vpPlay = null;
    target.ivBack = null;
    target.ivMode = null;
    target.ivPlaylist = null;
    target.rlLrc = null;
    target.ivPrev = null;
    target.ivPlay = null;
    target.ivNext = null;
    target.sbProgress = null;
    target.btnShowFullLrc = null;
    target.lrcViewFull = null;
    target.tvBackCover = null;
    target.lrcViewSingle = null;
    target.tvCurrentTime = null;
    target.tvTotalTime = null;
    target.llRecord = null;

    // Dropping each listener removes its reference to target, so views that outlive the activity
    // no longer hold it or call onViewClicked on it.
    view2131231530.setOnClickListener(null);
    view2131231530 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131231220.setOnClickListener(null);
    view2131231220 = null;
    view2131231209.setOnClickListener(null);
    view2131231209 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131231915.setOnClickListener(null);
    view2131231915 = null;
  }
}
