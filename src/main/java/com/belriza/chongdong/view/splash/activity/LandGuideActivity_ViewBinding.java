/*
 * Fills LandGuideActivity's pager, button, skip area, indicator row and four dots from a root
 * view, and routes clicks on the button and the skip area to the shared onViewClicked. The
 * single-argument constructor uses the activity's decor view as the root. unbind nulls all eight
 * fields, detaches both click listeners and throws if it is called again.
 */
package com.belriza.chongdong.view.splash.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class LandGuideActivity_ViewBinding implements Unbinder {
  private LandGuideActivity target;

  /**
   * Kept, like rlSkipView, so unbind can remove the click listener set here.
   */
  private View imgbExprienceNowView;

  private View rlSkipView;

  @UiThread
  public LandGuideActivity_ViewBinding(LandGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandGuideActivity_ViewBinding(final LandGuideActivity target, View source) {
    this.target = target;

    View view;
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    // Required lookups throw when the layout lacks the id, with the field and method description
    // in the message.
    view = Utils.findRequiredView(source, R.id.imgb_exprience_now, "field 'imgbExprienceNow' and method 'onViewClicked'");
    target.imgbExprienceNow = Utils.castView(view, R.id.imgb_exprience_now, "field 'imgbExprienceNow'", ImageButton.class);
    imgbExprienceNowView = view;
    // Debouncing drops a repeat click that arrives before the first is handled; both listeners
    // pass on the clicked view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_skip, "field 'rlSkip' and method 'onViewClicked'");
    target.rlSkip = Utils.castView(view, R.id.rl_skip, "field 'rlSkip'", RelativeLayout.class);
    rlSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    // The dots are bound as plain View because LandGuideActivity only calls setSelected on them.
    target.indicator1 = Utils.findRequiredView(source, R.id.view_indicator1, "field 'indicator1'");
    target.indicator2 = Utils.findRequiredView(source, R.id.view_indicator2, "field 'indicator2'");
    target.indicator3 = Utils.findRequiredView(source, R.id.view_indicator3, "field 'indicator3'");
    target.indicator4 = Utils.findRequiredView(source, R.id.view_indicator4, "field 'indicator4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LandGuideActivity target = this.target;
    // target is set to null just below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;
    target.imgbExprienceNow = null;
    target.rlSkip = null;
    target.llIndicator = null;
    target.indicator1 = null;
    target.indicator2 = null;
    target.indicator3 = null;
    target.indicator4 = null;

    // Removing the listeners drops their references to the activity.
    imgbExprienceNowView.setOnClickListener(null);
    imgbExprienceNowView = null;
    rlSkipView.setOnClickListener(null);
    rlSkipView = null;
  }
}
