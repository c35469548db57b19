/*
 * Butter Knife binding for the fragment. The constructor finds the WebView by id in the source
 * view, assigns it to the fragment's field and fails if the view is absent. unbind clears both
 * that field and the target reference.
 */
package com.belriza.chongdong.view.enlightenment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class BookSpecialDetailFragment_ViewBinding implements Unbinder {
  private BookSpecialDetailFragment target;

  @UiThread
  public BookSpecialDetailFragment_ViewBinding(BookSpecialDetailFragment target, View source) {
    this.target = target;

    target.wvBookSpecialDetail = Utils.findRequiredViewAsType(source, R.id.wv_bookspecial_detail, "field 'wvBookSpecialDetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookSpecialDetailFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvBookSpecialDetail = null;
  }
}
