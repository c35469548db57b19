/*
 * Binds CourseLevelActivity's views with ButterKnife. The constructor finds each required view by
 * id under the source view, assigns it to the activity's field, and gives the four clickable views
 * a debouncing listener that forwards to onViewClicked. Those four views are also kept here so
 * unbind can detach their listeners. unbind clears every field and listener; a second call throws
 * IllegalStateException because target is already null.
 */
package com.belriza.chongdong.view.plan.activity;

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
import com.belriza.chongdong.weight.ProgressWebView;

public class CourseLevelActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that the bindings
   * were already cleared.
   */
  private CourseLevelActivity target;

  private View ivBackView;
  private View btnStudyView;
  private View btnFreeView;
  private View btnBuyView;

  @UiThread
  public CourseLevelActivity_ViewBinding(CourseLevelActivity target) {
    // Without an explicit source view, ids are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseLevelActivity_ViewBinding(final CourseLevelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting this description when the layout lacks the
    // id. The view is then cast and kept here so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores rapid repeat clicks and passes the others, with the clicked
    // view, to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ProgressWebView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
    target.bottom_view = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottom_view'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_study, "field 'btn_study' and method 'onViewClicked'");
    target.btn_study = Utils.castView(view, R.id.btn_study, "field 'btn_study'", TextView.class);
    btnStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_free, "field 'btn_free' and method 'onViewClicked'");
    target.btn_free = Utils.castView(view, R.id.btn_free, "field 'btn_free'", TextView.class);
    btnFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onViewClicked'");
    target.btn_buy = Utils.castView(view, R.id.btn_buy, "field 'btn_buy'", TextView.class);
    btnBuyView = view;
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
    CourseLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call fails the check above.
    this.target = null;

    target.ivBack = null;
    target.tvGlobalTitle = null;
    target.webview = null;
    target.layoutContainer = null;
    target.bottom_view = null;
    target.btn_study = null;
    target.ll_buy = null;
    target.btn_free = null;
    target.btn_buy = null;

    // Detaching the listeners drops the references they hold to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnStudyView.setOnClickListener(null);
    btnStudyView = null;
    btnFreeView.setOnClickListener(null);
    btnFreeView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
