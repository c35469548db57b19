/*
 * Binds LearnWordsContentActivity's layout to its fields and routes its clicks. The constructor
 * looks up fifteen views under the source view and stores them in the activity's fields. Nine of
 * them also get a debouncing click listener that forwards to onViewClicked. The binding keeps its
 * own reference to each clickable view, so unbind can detach those listeners after it has cleared
 * the activity's fields. It must be built on the UI thread once the layout is in place, and unbind
 * may run only once per binding.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

/**
 * Binds LearnWordsContentActivity's views; its nine play, page and share controls go to onViewClicked.
 */
public class LearnWordsContentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings are already
   * cleared.
   */
  private LearnWordsContentActivity target;

  /**
   * Each of these view fields holds a clickable view apart from the activity's own field. unbind
   * nulls the activity's fields first and still needs these to take the listeners off.
   */
  private View ivBackView;

  private View ivPlayOriginalView;

  private View ivPriviousView;

  private View ivPlayPauseView;

  private View ivNextView;

  private View ivLearnWordsEnPlayView;

  private View ivLearnWordsCnPlayView;

  private View ivFollowView;

  private View ivShareView;

  @UiThread
  public LearnWordsContentActivity_ViewBinding(LearnWordsContentActivity target) {
    // Binds against the window's decor view, so each id is searched in the whole window; the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnWordsContentActivity_ViewBinding(final LearnWordsContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from this text,
    // when the id is absent. A layout missing any of these ids therefore fails at bind time, not
    // at the first use of the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the class: anything under iv_back that is not an ImageView throws here, with
    // the field name in the message.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a repeat click that lands before the previous one has gone
    // through, so one quick double tap runs onViewClicked once. All nine listeners call the same
    // onViewClicked, which tells them apart only by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and so no field of their own in this
    // class; clearing the activity's field is all unbind does for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    target.vpLearnWords = Utils.findRequiredViewAsType(source, R.id.vp_learnWords, "field 'vpLearnWords'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'ivPlayPause' and method 'onViewClicked'");
    target.ivPlayPause = Utils.castView(view, R.id.iv_play_pause, "field 'ivPlayPause'", ImageView.class);
    ivPlayPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_privious, "field 'ivPrivious' and method 'onViewClicked'");
    target.ivPrivious = Utils.castView(view, R.id.iv_privious, "field 'ivPrivious'", ImageView.class);
    ivPriviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLearnWordsEnTitle = Utils.findRequiredViewAsType(source, R.id.tv_learnWords_EnTitle, "field 'tvLearnWordsEnTitle'", TextView.class);
    target.tvLearnWordsCnTitle = Utils.findRequiredViewAsType(source, R.id.tv_learnWords_CnTitle, "field 'tvLearnWordsCnTitle'", TextView.class);
    target.layoutControlPlay = Utils.findRequiredViewAsType(source, R.id.layout_control_play, "field 'layoutControlPlay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_learnWords_enPlay, "field 'ivLearnWordsEnPlay' and method 'onViewClicked'");
    target.ivLearnWordsEnPlay = Utils.castView(view, R.id.iv_learnWords_enPlay, "field 'ivLearnWordsEnPlay'", ImageView.class);
    ivLearnWordsEnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_learnWords_cnPlay, "field 'ivLearnWordsCnPlay' and method 'onViewClicked'");
    target.ivLearnWordsCnPlay = Utils.castView(view, R.id.iv_learnWords_cnPlay, "field 'ivLearnWordsCnPlay'", ImageView.class);
    ivLearnWordsCnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPlayRead = Utils.findRequiredViewAsType(source, R.id.layout_control_read, "field 'layoutPlayRead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    ivFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_original, "field 'ivPlayOriginal' and method 'onViewClicked'");
    target.ivPlayOriginal = Utils.castView(view, R.id.iv_play_original, "field 'ivPlayOriginal'", ImageView.class);
    ivPlayOriginalView = view;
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
    LearnWordsContentActivity target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest makes any later unbind hit the check above, even if this one
    // stops partway.
    this.target = null;

    target.ivBack = null;
    target.ivShare = null;
    target.tvTitle = null;
    target.vpLearnWords = null;
    target.ivPlayPause = null;
    target.ivPrivious = null;
    target.ivNext = null;
    target.tvLearnWordsEnTitle = null;
    target.tvLearnWordsCnTitle = null;
    target.layoutControlPlay = null;
    target.ivLearnWordsEnPlay = null;
    target.ivLearnWordsCnPlay = null;
    target.layoutPlayRead = null;
    target.ivFollow = null;
    target.ivPlayOriginal = null;

    // Taking each listener off drops the anonymous class that captured target, so the views no
    // longer reach the activity through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPlayOriginalView.setOnClickListener(null);
    ivPlayOriginalView = null;
    ivPriviousView.setOnClickListener(null);
    ivPriviousView = null;
    ivPlayPauseView.setOnClickListener(null);
    ivPlayPauseView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivLearnWordsEnPlayView.setOnClickListener(null);
    ivLearnWordsEnPlayView = null;
    ivLearnWordsCnPlayView.setOnClickListener(null);
    ivLearnWordsCnPlayView = null;
    ivFollowView.setOnClickListener(null);
    ivFollowView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
