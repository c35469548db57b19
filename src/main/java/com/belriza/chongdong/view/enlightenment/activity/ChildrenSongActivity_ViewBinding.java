/*
 * Binds the views of a ChildrenSongActivity layout to the activity's fields and sends clicks on
 * nine of them to its single onViewClicked method. unbind later reverses all of it. The
 * constructor finds each view by id under a source view and casts it to the field's declared type.
 * For each clickable view it also keeps a private reference, so that unbind can remove the
 * listener even after the activity's fields are nulled. The layout has a play bar with a cover,
 * title, play button and playlist button, a header with back and title, and song sections. The
 * binding must be created after the content view is set, and unbind may run only once.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChildrenSongActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is nulled by unbind, which then rejects any further call.
   */
  private ChildrenSongActivity target;

  /**
   * One field per clickable view, here and in the eight that follow. Each exists only so unbind
   * can detach that view's listener.
   */
  private View view2131231588;

  private View view2131230917;

  private View view2131231212;

  private View view2131232331;

  private View view2131230996;

  private View view2131232254;

  private View view2131232289;

  private View view2131231382;

  private View view2131231457;

  @UiThread
  public ChildrenSongActivity_ViewBinding(ChildrenSongActivity target) {
    // Searches the whole window through its decor view, so a required id may be nested anywhere in
    // the activity's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildrenSongActivity_ViewBinding(final ChildrenSongActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view is of another class. The quoted
    // text identifies the field in that message.
    target.layoutSmart = Utils.findRequiredViewAsType(source, R.id.layout_smart, "field 'layoutSmart'", SmartRefreshLayout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    // The progress bar is clickable as well and reaches the same handler as the rest of the play
    // bar.
    view = Utils.findRequiredView(source, R.id.pb_play_bar, "field 'sbProgress' and method 'onViewClicked'");
    target.sbProgress = Utils.castView(view, R.id.pb_play_bar, "field 'sbProgress'", ProgressBar.class);
    view2131231588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The play bar container is clickable while its play and playlist children have their own
    // listeners. A tap on one of those children goes to the child's listener, not to this one.
    view = Utils.findRequiredView(source, R.id.fl_play_bar, "field 'flPlayBar' and method 'onViewClicked'");
    target.flPlayBar = Utils.castView(view, R.id.fl_play_bar, "field 'flPlayBar'", FrameLayout.class);
    view2131230917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPlayBarCover = Utils.findRequiredViewAsType(source, R.id.iv_play_bar_cover, "field 'ivPlayBarCover'", ImageView.class);
    target.tvPlayBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_bar_title, "field 'tvPlayBarTitle'", TextView.class);
    // Each listener passes the clicked view through, so onViewClicked must tell the sources apart
    // by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_play_bar_play, "field 'ivPlayBarPlay' and method 'onViewClicked'");
    target.ivPlayBarPlay = Utils.castView(view, R.id.iv_play_bar_play, "field 'ivPlayBarPlay'", ImageView.class);
    view2131231212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is typed ImageView, so castView fails if the layout puts another widget at this
    // id.
    view = Utils.findRequiredView(source, R.id.v_play_bar_playlist, "field 'vPlayBarPlaylist' and method 'onViewClicked'");
    target.vPlayBarPlaylist = Utils.castView(view, R.id.v_play_bar_playlist, "field 'vPlayBarPlaylist'", ImageView.class);
    view2131232331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back button and title follow the same ids as in other screens' headers.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    target.layoutChildrensong = Utils.findRequiredViewAsType(source, R.id.layout_childrensong, "field 'layoutChildrensong'", RelativeLayout.class);
    // The scene and theme tabs are both clickable and share the one handler with every other
    // button.
    view = Utils.findRequiredView(source, R.id.tv_senceSong, "field 'tvSenceSong' and method 'onViewClicked'");
    target.tvSenceSong = Utils.castView(view, R.id.tv_senceSong, "field 'tvSenceSong'", TextView.class);
    view2131232254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_themeSong, "field 'tvThemeSong' and method 'onViewClicked'");
    target.tvThemeSong = Utils.castView(view, R.id.tv_themeSong, "field 'tvThemeSong'", TextView.class);
    view2131232289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both song lists are typed as the project's CustomListView, so a different list widget under
    // these ids fails the type check.
    target.gvSceneSong = Utils.findRequiredViewAsType(source, R.id.gv_sceneSong, "field 'gvSceneSong'", CustomListView.class);
    target.gvThemeSong = Utils.findRequiredViewAsType(source, R.id.gv_themeSong, "field 'gvThemeSong'", CustomListView.class);
    // These two layout rows act as buttons, which is why they are stored for listener removal like
    // the image and text buttons.
    view = Utils.findRequiredView(source, R.id.layout_moerduo, "field 'layoutMoerduo' and method 'onViewClicked'");
    target.layoutMoerduo = Utils.castView(view, R.id.layout_moerduo, "field 'layoutMoerduo'", LinearLayout.class);
    view2131231382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_top100, "field 'layoutTop100' and method 'onViewClicked'");
    target.layoutTop100 = Utils.castView(view, R.id.layout_top100, "field 'layoutTop100'", LinearLayout.class);
    view2131231457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners, like these two, need no stored reference, because unbind only nulls
    // their fields.
    target.layoutSongsContent = Utils.findRequiredViewAsType(source, R.id.layout_songs_content, "field 'layoutSongsContent'", LinearLayout.class);
    target.ivFooter = Utils.findRequiredViewAsType(source, R.id.iv_footer, "field 'ivFooter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and nulling the field first makes a repeated unbind throw rather than
    // clear twice.
    ChildrenSongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSmart = null;
    target.layoutContainer = null;
    target.sbProgress = null;
    target.flPlayBar = null;
    target.ivPlayBarCover = null;
    target.tvPlayBarTitle = null;
    target.ivPlayBarPlay = null;
    target.vPlayBarPlaylist = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.layoutChildrensong = null;
    target.tvSenceSong = null;
    target.tvThemeSong = null;
    target.gvSceneSong = null;
    target.gvThemeSong = null;
    target.layoutMoerduo = null;
    target.layoutTop100 = null;
    target.layoutSongsContent = null;
    target.ivFooter = null;

    // Each of the nine stored clickable views gets its listener removed and its reference dropped.
    // This releases the listeners' hold on the activity.
    view2131231588.setOnClickListener(null);
    view2131231588 = null;
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131231212.setOnClickListener(null);
    view2131231212 = null;
    view2131232331.setOnClickListener(null);
    view2131232331 = null;
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131232254.setOnClickListener(null);
    view2131232254 = null;
    view2131232289.setOnClickListener(null);
    view2131232289 = null;
    view2131231382.setOnClickListener(null);
    view2131231382 = null;
    view2131231457.setOnClickListener(null);
    view2131231457 = null;
  }
}
