/*
 * Fills GuideActivity's view fields from a root view and routes clicks on the skip layout to its
 * onViewClicked. The single-argument constructor uses the activity's decor view as that root, and
 * unbind clears the fields and the click listener and may be called only once.
 */
package com.belriza.chongdong.view.splash.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View layoutSkipView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    // The required lookup throws when the layout lacks this id, naming the field and method in its
    // message.
    view = Utils.findRequiredView(source, R.id.layout_skip, "field 'layoutSkip' and method 'onViewClicked'");
    target.layoutSkip = Utils.castView(view, R.id.layout_skip, "field 'layoutSkip'", RelativeLayout.class);
    // Kept so unbind can detach the click listener later.
    layoutSkipView = view;
    // Butter Knife's debouncing listener drops a further click that arrives before the current one
    // has been handled, then forwards the view to onViewClicked.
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
    GuideActivity target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.tvSkip = null;
    target.layoutSkip = null;

    // Removing the listener drops its reference to the activity.
    layoutSkipView.setOnClickListener(null);
    layoutSkipView = null;
  }
}
