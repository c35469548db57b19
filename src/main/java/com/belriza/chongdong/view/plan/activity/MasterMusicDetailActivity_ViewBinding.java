/*
 * Connects MasterMusicDetailActivity's annotated fields to views found by id under a source view,
 * which defaults to the window's decor view. iv_back and iv_media_play both forward clicks to
 * onViewClicked through a debouncing listener, and those two views are kept in fields so unbind
 * can detach their listeners. Each lookup fails with its description string when the id or type
 * does not match the layout. unbind nulls every bound field and may run once; a second call
 * throws.
 */
package com.belriza.chongdong.view.plan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class MasterMusicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MasterMusicDetailActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View view2131230996;

  private View view2131231133;

  /**
   * Uses the whole window content as the search root, so the activity's layout must already be
   * set.
   */
  @UiThread
  public MasterMusicDetailActivity_ViewBinding(MasterMusicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterMusicDetailActivity_ViewBinding(final MasterMusicDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, and the found view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // Rapid repeat taps are filtered by the debouncing listener before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", LinearLayout.class);
    // Bound as a plain View with no cast, since the field is declared as View.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.wvNoteintro = Utils.findRequiredViewAsType(source, R.id.wv_musicnnote_intro, "field 'wvNoteintro'", WebView.class);
    target.ivNoteCover = Utils.findRequiredViewAsType(source, R.id.iv_musicnnote_cover, "field 'ivNoteCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_media_play, "field 'ivMediaPlay' and method 'onViewClicked'");
    target.ivMediaPlay = Utils.castView(view, R.id.iv_media_play, "field 'ivMediaPlay'", ImageView.class);
    view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMediaTitle = Utils.findRequiredViewAsType(source, R.id.tv_media_title, "field 'tvMediaTitle'", TextView.class);
    target.tvMediaDuration = Utils.findRequiredViewAsType(source, R.id.tv_media_duration, "field 'tvMediaDuration'", TextView.class);
    // statusView and statusLayout are not bound here; the activity creates them itself in
    // initView.
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterMusicDetailActivity target = this.target;
    // A second unbind fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.scrollview = null;
    target.layoutHeader = null;
    target.viewStatus = null;
    target.layoutContainer = null;
    target.wvNoteintro = null;
    target.ivNoteCover = null;
    target.ivMediaPlay = null;
    target.tvMediaTitle = null;
    target.tvMediaDuration = null;
    target.sbProgress = null;
    target.tvCurrentTime = null;
    target.tvTotalTime = null;

    // Listeners are removed through the kept views, since the target's fields were just nulled.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
  }
}
