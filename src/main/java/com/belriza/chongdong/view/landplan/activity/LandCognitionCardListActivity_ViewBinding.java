/*
 * Connects the card-list activity's layout to its fields and routes its clicks. The constructor
 * looks up seven required views in the source view and stores them in the activity's fields. It
 * also gives the back, back-to-top and detail views a debouncing click listener that forwards to
 * the activity's onViewClicked. Those three views are also kept in this object, so unbind can
 * later remove their listeners after it clears the activity's fields; unbind may be called only
 * once.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomHorizontalScrollView;

public class LandCognitionCardListActivity_ViewBinding implements Unbinder {
  private LandCognitionCardListActivity target;

  /**
   * Clicked views are held here as well as on the activity, because unbind nulls the activity's
   * fields before it detaches the listeners from these.
   */
  private View view2131230996;

  private View view2131230997;

  private View view2131231343;

  @UiThread
  public LandCognitionCardListActivity_ViewBinding(LandCognitionCardListActivity target) {
    // With only the activity given, lookups run against its window's decor view, so the content
    // view must already be set or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandCognitionCardListActivity_ViewBinding(final LandCognitionCardListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and this description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // The anonymous listener captures the final target, so the activity stays reachable from this
    // view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType looks up and casts in one step; it is used for views that need no
    // click handler.
    target.rvCognitiveCardList = Utils.findRequiredViewAsType(source, R.id.rv_cognitive_card_list, "field 'rvCognitiveCardList'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomHorizontalScrollView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_backTop, "field 'ivBackTop' and method 'onViewClicked'");
    target.ivBackTop = Utils.castView(view, R.id.iv_backTop, "field 'ivBackTop'", ImageView.class);
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_detail, "field 'layoutDetail' and method 'onViewClicked'");
    target.layoutDetail = Utils.castView(view, R.id.layout_detail, "field 'layoutDetail'", RelativeLayout.class);
    view2131231343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandCognitionCardListActivity target = this.target;
    // A second unbind fails here instead of going on to dereference fields that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.rvCognitiveCardList = null;
    target.scrollview = null;
    target.layoutRoot = null;
    target.ivBackTop = null;
    target.tvTitleName = null;
    target.layoutDetail = null;

    // Removing each listener drops that view's reference back to the activity.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131231343.setOnClickListener(null);
    view2131231343 = null;
  }
}
