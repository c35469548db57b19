/*
 * Binds the views of a LandMusicPlayerActivity into its fields and sends taps on nine of them to
 * the activity's single onViewClicked method. The two-argument constructor looks up each view by
 * id under the given root, checks its type and stores it on the target. Views that also get a
 * click listener are kept in this object's own fields, so unbind can detach those listeners later.
 * Lookups fail with an exception if an id is missing from the root, so the layout must be in place
 * first. unbind may run only once, because it clears target and a second call throws.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.wcy.lrcview.LrcView;

public class LandMusicPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null here to detect a second call.
   */
  private LandMusicPlayerActivity target;

  /**
   * Each View field in this class holds one view that was given a click listener, so unbind can
   * set that listener back to null; the names are used as they stand.
   */
  private View view2131230996;

  private View view2131231209;

  private View view2131231220;

  private View view2131231164;

  private View view2131231136;

  private View view2131231436;

  private View view2131231359;

  private View view2131231405;

  private View view2131231344;

  @UiThread
  public LandMusicPlayerActivity_ViewBinding(LandMusicPlayerActivity target) {
    // Uses the window's decor view as the search root, so the whole window hierarchy is searched;
    // the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandMusicPlayerActivity_ViewBinding(final LandMusicPlayerActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, because the found view must
    // first be stored here and then cast for the field.
    View view;
    // The description string is used only in the exception message that names the field and method
    // when iv_back is not found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so the layout type and the field type
    // must agree.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // The debouncing listener drops a further tap that arrives before the first is handled, so
    // quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views call the same handler, so onViewClicked has to tell them apart
        // by the view it is given.
        target.onViewClicked(p0);
      }
    });
    // For views with no listener, lookup and cast happen in one call, and nothing needs to be kept
    // here for unbind.
    target.tvMusicCatagory = Utils.findRequiredViewAsType(source, R.id.tv_MusicCatagory, "field 'tvMusicCatagory'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131231209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prev, "field 'ivPrev' and method 'onViewClicked'");
    target.ivPrev = Utils.castView(view, R.id.iv_prev, "field 'ivPrev'", ImageView.class);
    view2131231220 = view;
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
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'ivMode' and method 'onViewClicked'");
    target.ivMode = Utils.castView(view, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    view2131231136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_musicName, "field 'tvMusicName'", TextView.class);
    // The lyrics view comes from an outside library class, and it is bound the same way as the
    // platform widgets.
    target.lrcViewFull = Utils.findRequiredViewAsType(source, R.id.lrc_view_full, "field 'lrcViewFull'", LrcView.class);
    target.rlLrc = Utils.findRequiredViewAsType(source, R.id.rl_lrc, "field 'rlLrc'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_record, "field 'layoutRecord' and method 'onViewClicked'");
    target.layoutRecord = Utils.castView(view, R.id.layout_record, "field 'layoutRecord'", RelativeLayout.class);
    view2131231436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lvMusic gets no listener here, so any item taps on it must be set up by the activity itself.
    target.lvMusic = Utils.findRequiredViewAsType(source, R.id.lv_music, "field 'lvMusic'", ListView.class);
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
    target.ivMusicCover = Utils.findRequiredViewAsType(source, R.id.iv_music_cover, "field 'ivMusicCover'", ImageView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    target.layoutMusicList = Utils.findRequiredViewAsType(source, R.id.layout_music_list, "field 'layoutMusicList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_invite, "field 'layoutInvite' and method 'onViewClicked'");
    target.layoutInvite = Utils.castView(view, R.id.layout_invite, "field 'layoutInvite'", LinearLayout.class);
    view2131231359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_next, "field 'layoutNext' and method 'onViewClicked'");
    target.layoutNext = Utils.castView(view, R.id.layout_next, "field 'layoutNext'", LinearLayout.class);
    view2131231405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMenu = Utils.findRequiredViewAsType(source, R.id.layout_menu, "field 'layoutMenu'", LinearLayout.class);
    // layoutDetails is the last view that needs a listener; it ends the nine kept in the View
    // fields above.
    view = Utils.findRequiredView(source, R.id.layout_details, "field 'layoutDetails' and method 'onViewClicked'");
    target.layoutDetails = Utils.castView(view, R.id.layout_details, "field 'layoutDetails'", LinearLayout.class);
    view2131231344 = view;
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
    // Copies target before clearing it, so the null check and the clearing happen in one pass and
    // a repeat call fails fast.
    LandMusicPlayerActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity is null, so activity code that runs after
    // unbind must not touch these views.
    target.ivBack = null;
    target.tvMusicCatagory = null;
    target.layoutTop = null;
    target.sbProgress = null;
    target.tvCurrentTime = null;
    target.tvTotalTime = null;
    target.ivPlay = null;
    target.ivPrev = null;
    target.ivNext = null;
    target.ivMode = null;
    target.tvMusicName = null;
    target.lrcViewFull = null;
    target.rlLrc = null;
    target.layoutRecord = null;
    target.lvMusic = null;
    target.smartlayout = null;
    target.layoutContainer = null;
    target.ivMusicCover = null;
    target.layoutRoot = null;
    target.layoutMusicList = null;
    target.layoutInvite = null;
    target.layoutNext = null;
    target.layoutMenu = null;
    target.layoutDetails = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // holds the activity; each kept field is then nulled.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231209.setOnClickListener(null);
    view2131231209 = null;
    view2131231220.setOnClickListener(null);
    view2131231220 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131231436.setOnClickListener(null);
    view2131231436 = null;
    view2131231359.setOnClickListener(null);
    view2131231359 = null;
    view2131231405.setOnClickListener(null);
    view2131231405 = null;
    view2131231344.setOnClickListener(null);
    view2131231344 = null;
  }
}
