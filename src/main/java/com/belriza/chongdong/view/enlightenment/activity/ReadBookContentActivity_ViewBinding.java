/*
 * Binds ReadBookContentActivity's annotated fields to views found under a root view and sends
 * clicks on five of them to the activity's onViewClicked. The constructor does required lookups
 * with casts, including two custom pager types, and keeps its own reference to each clickable
 * view. unbind clears all seventeen activity fields, detaches the five listeners and refuses a
 * second call.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomSlideViewpager;
import com.belriza.chongdong.weight.CustomViewPager;

public class ReadBookContentActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; it is null after unbind, and the guard in unbind checks for
   * that.
   */
  private ReadBookContentActivity target;

  /**
   * The five clickable views, kept so unbind can detach their listeners.
   */
  private View ivBackView;
  private View ivReadBookPlayView;
  private View ivPlayOriginalView;
  private View ivFollowView;
  private View ivPlayPauseView;

  @UiThread
  public ReadBookContentActivity_ViewBinding(ReadBookContentActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadBookContentActivity_ViewBinding(final ReadBookContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Sends debounced clicks to onViewClicked with the clicked view, so the activity can tell the
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCurrenIndex = Utils.findRequiredViewAsType(source, R.id.tv_currenIndex, "field 'tvCurrenIndex'", TextView.class);
    // Cast to CustomSlideViewpager; if the layout has a view of another type at this id, the
    // lookup throws.
    target.vpReadBooks = Utils.findRequiredViewAsType(source, R.id.vp_readBooks, "field 'vpReadBooks'", CustomSlideViewpager.class);
    target.layoutDots = Utils.findRequiredViewAsType(source, R.id.layout_dots, "field 'layoutDots'", LinearLayout.class);
    target.vpReadBooksWords = Utils.findRequiredViewAsType(source, R.id.vp_readBooks_words, "field 'vpReadBooksWords'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_readBook_play, "field 'ivReadBookPlay' and method 'onViewClicked'");
    target.ivReadBookPlay = Utils.castView(view, R.id.iv_readBook_play, "field 'ivReadBookPlay'", ImageView.class);
    ivReadBookPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as an ImageView, so the layout element at tv_translate must be an ImageView or a
    // subclass of it.
    target.tvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'tvTranslate'", ImageView.class);
    target.lauoutControlBookRead = Utils.findRequiredViewAsType(source, R.id.lauout_control_bookRead, "field 'lauoutControlBookRead'", RelativeLayout.class);
    target.lauoutControlFellow = Utils.findRequiredViewAsType(source, R.id.lauout_control_fellow, "field 'lauoutControlFellow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play_original, "field 'ivPlayOriginal' and method 'onViewClicked'");
    target.ivPlayOriginal = Utils.castView(view, R.id.iv_play_original, "field 'ivPlayOriginal'", ImageView.class);
    ivPlayOriginalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    ivFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not clickable here; it is only looked up and stored.
    target.ivFollowPoint = Utils.findRequiredViewAsType(source, R.id.iv_follow_point, "field 'ivFollowPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'ivPlayPause' and method 'onViewClicked'");
    target.ivPlayPause = Utils.castView(view, R.id.iv_play_pause, "field 'ivPlayPause'", ImageView.class);
    ivPlayPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_stars, "field 'ivStar'", ImageView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadBookContentActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference held by the activity.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCurrenIndex = null;
    target.vpReadBooks = null;
    target.layoutDots = null;
    target.vpReadBooksWords = null;
    target.ivReadBookPlay = null;
    target.tvTranslate = null;
    target.lauoutControlBookRead = null;
    target.lauoutControlFellow = null;
    target.ivPlayOriginal = null;
    target.ivFollow = null;
    target.ivFollowPoint = null;
    target.ivPlayPause = null;
    target.ivStar = null;
    target.layoutRoot = null;
    target.layoutTop = null;

    // Listeners are removed before the references are cleared, so the views can no longer call
    // into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivReadBookPlayView.setOnClickListener(null);
    ivReadBookPlayView = null;
    ivPlayOriginalView.setOnClickListener(null);
    ivPlayOriginalView = null;
    ivFollowView.setOnClickListener(null);
    ivFollowView = null;
    ivPlayPauseView.setOnClickListener(null);
    ivPlayPauseView = null;
  }
}
