/*
 * Binds the fields of MySceneActivity to views in its layout and sends iv_back taps to
 * onViewClicked. scrollview, iv_srollviewBg and bgSrollview are looked up as optional and left
 * null when absent. Every other id must exist with the right type or binding fails, and unbind
 * undoes all of it, once only.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomHorizontalScrollView;

public class MySceneActivity_ViewBinding implements Unbinder {
  private MySceneActivity target;

  /**
   * Keeps the back view so that unbind can detach its listener.
   */
  private View view2131230996;

  @UiThread
  public MySceneActivity_ViewBinding(MySceneActivity target) {
    // When no other root is given, the decor view of the activity's window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySceneActivity_ViewBinding(final MySceneActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup: a missing view yields null instead of an error, which matches the @Nullable
    // field.
    target.scrollview = Utils.findOptionalViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomHorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // The listener is debounced, so a rapid burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSrollviewBg = Utils.findOptionalViewAsType(source, R.id.iv_srollviewBg, "field 'ivSrollviewBg'", ImageView.class);
    target.bgSrollview = Utils.findOptionalViewAsType(source, R.id.bgSrollview, "field 'bgSrollview'", CustomHorizontalScrollView.class);
    target.rvMyScene = Utils.findRequiredViewAsType(source, R.id.rv_myscene, "field 'rvMyScene'", RecyclerView.class);
    target.rvSceneDetail = Utils.findRequiredViewAsType(source, R.id.rv_scene_detail, "field 'rvSceneDetail'", RecyclerView.class);
    target.layoutScrollviewChild = Utils.findRequiredViewAsType(source, R.id.layout_scrollview_child, "field 'layoutScrollviewChild'", LinearLayout.class);
    target.layoutCoverAge = Utils.findRequiredViewAsType(source, R.id.layout_cover_age, "field 'layoutCoverAge'", RelativeLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySceneActivity target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollview = null;
    target.ivBack = null;
    target.ivSrollviewBg = null;
    target.bgSrollview = null;
    target.rvMyScene = null;
    target.rvSceneDetail = null;
    target.layoutScrollviewChild = null;
    target.layoutCoverAge = null;
    target.layoutRoot = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
  }
}
