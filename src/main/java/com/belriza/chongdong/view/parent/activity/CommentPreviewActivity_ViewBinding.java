/*
 * Connects CommentPreviewActivity's fields to views found under a source view, then clears them
 * again. The constructor looks up each view by id, stores it in the target's field and registers
 * the back button's click. unbind nulls the same fields and removes that listener, and it may run
 * only once.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

/**
 * Binds CommentPreviewActivity's title bar and preview pager; iv_back goes to onViewClicked.
 */
public class CommentPreviewActivity_ViewBinding implements Unbinder {
  private CommentPreviewActivity target;

  private View view2131230996;

  @UiThread
  public CommentPreviewActivity_ViewBinding(CommentPreviewActivity target) {
    // With no source given, views are looked up from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentPreviewActivity_ViewBinding(final CommentPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is missing. Its message names the field and method that
    // need the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can remove the click listener from this same view.
    view2131230996 = view;
    // ButterKnife's debouncing listener ignores clicks that follow an accepted one before the main
    // thread moves on, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", TextView.class);
    target.vpPreview = Utils.findRequiredViewAsType(source, R.id.vp_preview, "field 'vpPreview'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentPreviewActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvGlobalTitle = null;
    target.vpPreview = null;

    view2131230996.setOnClickListener(null);
    view2131230996 = null;
  }
}
