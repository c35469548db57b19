/*
 * Sets ParentCollegeActivity's webview field to the view with id webview, and unbind nulls it
 * again. The lookup starts from the window's decor view unless a source view is passed.
 */
package com.belriza.chongdong.view.parentcollege.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds ParentCollegeActivity's web view.
 */
public class ParentCollegeActivity_ViewBinding implements Unbinder {
  private ParentCollegeActivity target;

  @UiThread
  public ParentCollegeActivity_ViewBinding(ParentCollegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentCollegeActivity_ViewBinding(ParentCollegeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a
    // com.tencent.smtt.sdk.WebView. A second unbind throws because target is already null.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentCollegeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
