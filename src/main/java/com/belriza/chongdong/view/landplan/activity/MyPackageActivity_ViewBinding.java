/*
 * Connects the fields of MyPackageActivity to views of its layout by id and sends taps on iv_back
 * to the activity's onViewClicked. The constructor looks up every view under a source root, and it
 * fails if a required view is absent or has another type. Later, unbind nulls those fields and
 * detaches the click listener, and after that the same binding may not be unbound again.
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

public class MyPackageActivity_ViewBinding implements Unbinder {
  private MyPackageActivity target;

  /**
   * Holds the back view after binding, so that unbind can remove the click listener it was given.
   */
  private View view2131230996;

  @UiThread
  public MyPackageActivity_ViewBinding(MyPackageActivity target) {
    // With only the activity given, the decor view of the whole window is the root searched for
    // every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPackageActivity_ViewBinding(final MyPackageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // A debouncing listener is used, so a burst of taps arriving together reaches onViewClicked
    // once rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSrollviewBg = Utils.findRequiredViewAsType(source, R.id.iv_srollviewBg, "field 'ivSrollviewBg'", ImageView.class);
    target.bgSrollview = Utils.findRequiredViewAsType(source, R.id.bgSrollview, "field 'bgSrollview'", CustomHorizontalScrollView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomHorizontalScrollView.class);
    target.layoutScrollviewChild = Utils.findRequiredViewAsType(source, R.id.layout_scrollview_child, "field 'layoutScrollviewChild'", LinearLayout.class);
    target.rvPackage = Utils.findRequiredViewAsType(source, R.id.rv_package, "field 'rvPackage'", RecyclerView.class);
    target.rvPackageDetail = Utils.findRequiredViewAsType(source, R.id.rv_package_detail, "field 'rvPackageDetail'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPackageActivity target = this.target;
    // Clearing target first makes a second call fail here, instead of nulling fields of an
    // activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSrollviewBg = null;
    target.bgSrollview = null;
    target.scrollview = null;
    target.layoutScrollviewChild = null;
    target.rvPackage = null;
    target.rvPackageDetail = null;
    target.layoutRoot = null;

    // Dropping the listener removes the view's hold on the anonymous listener, which itself refers
    // to the activity.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
  }
}
