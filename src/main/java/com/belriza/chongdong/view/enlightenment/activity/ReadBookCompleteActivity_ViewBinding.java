/*
 * Connects ReadBookCompleteActivity's annotated fields to the views in its layout and sends their
 * clicks back to the activity. The constructor looks up each id under the given root view, casts
 * it and stores it in the activity. For the six clickable views it also keeps its own reference
 * and installs a DebouncingOnClickListener that calls onViewClicked. unbind reverses this: it
 * nulls the activity's fields, removes the six listeners and clears its own references, and it can
 * run only once.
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

public class ReadBookCompleteActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private ReadBookCompleteActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View ivCloseView;
  private View ivCompleteReadAgainView;
  private View ivGoFellowReadView;
  private View ivPlayLoaclMediaView;
  private View layoutInviteView;
  private View layoutNextView;

  @UiThread
  public ReadBookCompleteActivity_ViewBinding(ReadBookCompleteActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadBookCompleteActivity_ViewBinding(final ReadBookCompleteActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: throws if the layout lacks the id, and the description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Debouncing listener that drops repeated clicks in quick succession, then calls onViewClicked
    // with the tapped view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are looked up and cast in one step, and this class keeps no
    // reference to them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_complete_readAgain, "field 'ivCompleteReadAgain' and method 'onViewClicked'");
    target.ivCompleteReadAgain = Utils.castView(view, R.id.iv_complete_readAgain, "field 'ivCompleteReadAgain'", ImageView.class);
    ivCompleteReadAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goFellowRead, "field 'ivGoFellowRead' and method 'onViewClicked'");
    target.ivGoFellowRead = Utils.castView(view, R.id.iv_goFellowRead, "field 'ivGoFellowRead'", ImageView.class);
    ivGoFellowReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.ivReadBookCover = Utils.findRequiredViewAsType(source, R.id.iv_readBook_cover, "field 'ivReadBookCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_playLoaclMedia, "field 'ivPlayLoaclMedia' and method 'onViewClicked'");
    target.ivPlayLoaclMedia = Utils.castView(view, R.id.iv_playLoaclMedia, "field 'ivPlayLoaclMedia'", ImageView.class);
    ivPlayLoaclMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_stars, "field 'ivStar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_invite, "field 'layoutInvite' and method 'onViewClicked'");
    target.layoutInvite = Utils.castView(view, R.id.layout_invite, "field 'layoutInvite'", LinearLayout.class);
    layoutInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_next, "field 'layoutNext' and method 'onViewClicked'");
    target.layoutNext = Utils.castView(view, R.id.layout_next, "field 'layoutNext'", LinearLayout.class);
    layoutNextView = view;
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
    ReadBookCompleteActivity target = this.target;
    // A second call fails, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references so the views are not held after unbinding.
    target.ivClose = null;
    target.tvTitle = null;
    target.ivCompleteReadAgain = null;
    target.ivGoFellowRead = null;
    target.layoutRoot = null;
    target.layoutTop = null;
    target.ivReadBookCover = null;
    target.ivPlayLoaclMedia = null;
    target.ivStar = null;
    target.layoutInvite = null;
    target.layoutNext = null;

    // Each listener is removed before its view reference is dropped, because the listener holds
    // the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivCompleteReadAgainView.setOnClickListener(null);
    ivCompleteReadAgainView = null;
    ivGoFellowReadView.setOnClickListener(null);
    ivGoFellowReadView = null;
    ivPlayLoaclMediaView.setOnClickListener(null);
    ivPlayLoaclMediaView = null;
    layoutInviteView.setOnClickListener(null);
    layoutInviteView = null;
    layoutNextView.setOnClickListener(null);
    layoutNextView = null;
  }
}
