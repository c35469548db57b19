/*
 * Binds LandscapeBookSpecialActivity's views by id into its fields and sends clicks on the back,
 * intro and back-to-top images to onViewClicked, under ButterKnife's Unbinder contract. The
 * one-argument constructor searches the window's decor view. unbind clears the fields and
 * listeners, and a second call throws IllegalStateException. statusLayout and statusView are not
 * bound here; the activity sets them itself.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomHorizontalScrollView;

public class LandscapeBookSpecialActivity_ViewBinding implements Unbinder {
  private LandscapeBookSpecialActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  private View ivBackView;
  private View imgIntroView;
  private View ivBackTopView;

  @UiThread
  public LandscapeBookSpecialActivity_ViewBinding(LandscapeBookSpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandscapeBookSpecialActivity_ViewBinding(final LandscapeBookSpecialActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing.
    // DebouncingOnClickListener drops taps that come in too quickly after one another.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_intro, "field 'img_intro' and method 'onViewClicked'");
    target.img_intro = Utils.castView(view, R.id.img_intro, "field 'img_intro'", ImageView.class);
    imgIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_backTop, "field 'ivBackTop' and method 'onViewClicked'");
    target.ivBackTop = Utils.castView(view, R.id.iv_backTop, "field 'ivBackTop'", ImageView.class);
    ivBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no click handling and are only looked up and cast to the field types.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'layoutContainer'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomHorizontalScrollView.class);
    target.rv_readBook_list = Utils.findRequiredViewAsType(source, R.id.rv_readBook_list, "field 'rv_readBook_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandscapeBookSpecialActivity target = this.target;
    // The null target marks bindings that were already cleared. It is set to null before the
    // fields, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.img_intro = null;
    target.ivBackTop = null;
    target.layoutContainer = null;
    target.scrollview = null;
    target.rv_readBook_list = null;

    // Removing the listeners lets the views drop their references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgIntroView.setOnClickListener(null);
    imgIntroView = null;
    ivBackTopView.setOnClickListener(null);
    ivBackTopView = null;
  }
}
