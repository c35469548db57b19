/*
 * Connects the views of LearnWordsCoverActivity's layout to that activity's fields and sends taps
 * on five of them to its onViewClicked method. The constructor finds each required view under one
 * root and casts it to its field's type. It also keeps each clickable view in a private field of
 * its own. unbind must run at most once and undoes both steps: it clears the activity's view
 * fields, then removes the click listeners.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and call unbind when it
 * no longer needs its views.
 */
public class LearnWordsCoverActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a second unbind call is
   * detected.
   */
  private LearnWordsCoverActivity target;

  /**
   * Holds the back button apart from target.ivBack because unbind nulls the activity's fields
   * first and still needs each clickable view to remove its listener; the other four view fields
   * serve the same purpose for their views.
   */
  private View view2131230996;

  private View view2131232054;

  private View view2131232053;

  private View view2131232051;

  private View view2131232036;

  @UiThread
  public LearnWordsCoverActivity_ViewBinding(LearnWordsCoverActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; the activity's layout must already be set or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnWordsCoverActivity_ViewBinding(final LearnWordsCoverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent, so a layout missing any bound view fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a type mismatch between layout and
    // field also fails at bind time.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards here with itself as p0, so the one handler tells the five
        // apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in a single call and are not kept in this
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    target.ivLearnWordsCover = Utils.findRequiredViewAsType(source, R.id.iv_learnWords_cover, "field 'ivLearnWordsCover'", ImageView.class);
    target.tvLearnWordsEnTitle = Utils.findRequiredViewAsType(source, R.id.tv_learnWords_EnTitle, "field 'tvLearnWordsEnTitle'", TextView.class);
    target.tvLearnWordsCnTitle = Utils.findRequiredViewAsType(source, R.id.tv_learnWords_CnTitle, "field 'tvLearnWordsCnTitle'", TextView.class);
    target.tvLearnWordsCounts = Utils.findRequiredViewAsType(source, R.id.tv_learnWords_counts, "field 'tvLearnWordsCounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_learnWords_wordsPlay, "field 'tvLearnWordsWordsPlay' and method 'onViewClicked'");
    target.tvLearnWordsWordsPlay = Utils.castView(view, R.id.tv_learnWords_wordsPlay, "field 'tvLearnWordsWordsPlay'", TextView.class);
    view2131232054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learnWords_enRead, "field 'tvLearnWordsEnRead' and method 'onViewClicked'");
    target.tvLearnWordsEnRead = Utils.castView(view, R.id.tv_learnWords_enRead, "field 'tvLearnWordsEnRead'", TextView.class);
    view2131232053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learnWords_cnRead, "field 'tvLearnWordsCnRead' and method 'onViewClicked'");
    target.tvLearnWordsCnRead = Utils.castView(view, R.id.tv_learnWords_cnRead, "field 'tvLearnWordsCnRead'", TextView.class);
    view2131232051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    view2131232036 = view;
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
    // Works on a local copy because the field is nulled straight away, which makes any later call
    // fail the check below.
    LearnWordsCoverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no reference to any bound view.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivLearnWordsCover = null;
    target.tvLearnWordsEnTitle = null;
    target.tvLearnWordsCnTitle = null;
    target.tvLearnWordsCounts = null;
    target.tvLearnWordsWordsPlay = null;
    target.tvLearnWordsEnRead = null;
    target.tvLearnWordsCnRead = null;
    target.tvInvite = null;

    // Each listener captured the activity, so removing it also drops the clickable views' hold on
    // the activity.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131232054.setOnClickListener(null);
    view2131232054 = null;
    view2131232053.setOnClickListener(null);
    view2131232053 = null;
    view2131232051.setOnClickListener(null);
    view2131232051 = null;
    view2131232036.setOnClickListener(null);
    view2131232036 = null;
  }
}
