/*
 * Binds MasterVideoDetailActivity's fields to views by id under a source view, defaulting to the
 * decor view, including a loading percentage label and loading layout. Only iv_back has a click
 * binding, forwarded to onViewClicked through a debouncing listener; that view is kept so unbind
 * can remove the listener. unbind nulls all bound fields and throws if called again.
 */
package com.belriza.chongdong.view.plan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class MasterVideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as cleared.
   */
  private MasterVideoDetailActivity target;

  /**
   * Kept only for detaching its click listener in unbind.
   */
  private View view2131230996;

  @UiThread
  public MasterVideoDetailActivity_ViewBinding(MasterVideoDetailActivity target) {
    // Searching from the decor view requires the activity's content to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterVideoDetailActivity_ViewBinding(final MasterVideoDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // Rapid repeat taps are filtered before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", LinearLayout.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    // This WebView uses the same id, wv_musicnnote_intro, as the audio screen's note view.
    target.wvNoteintro = Utils.findRequiredViewAsType(source, R.id.wv_musicnnote_intro, "field 'wvNoteintro'", WebView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.tvLoadPercent = Utils.findRequiredViewAsType(source, R.id.tv_loadPercent, "field 'tvLoadPercent'", TextView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterVideoDetailActivity target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.scrollview = null;
    target.layoutHeader = null;
    target.viewStatus = null;
    target.wvNoteintro = null;
    target.layoutContainer = null;
    target.tvLoadPercent = null;
    target.layoutLoading = null;

    // This is the only click binding, so it is the only listener to remove.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
  }
}
