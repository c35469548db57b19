/*
 * Connects SettingsActivity's bound fields to views in its layout and gives the clickable ones
 * listeners that forward to onViewClicked. The one-argument constructor searches the activity's
 * decor view; the two-argument one looks up each id in source and fails if a view is missing or
 * has the wrong type. Clickable views are also kept in private fields so unbind can remove their
 * listeners. unbind releases everything and may run only once.
 */
package com.belriza.chongdong.view.parent.activity;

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

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind is detected.
   */
  private SettingsActivity target;

  /**
   * Kept apart from the target's fields so the listeners can still be detached after those fields
   * are nulled.
   */
  private View ivBackView;
  private View layoutClearCacheView;
  private View layoutUpdataPwdView;
  private View layoutUpdataVersionView;
  private View layoutAboutusView;
  private View tvLoginOutView;
  private View ivScanQrView;
  private View tvInviteCodeView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The decor view spans the whole window, so any id in the activity layout is found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView reports the quoted text when the id is absent; castView then checks that
    // the view fits the field's type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not, e.g., open
    // the same page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method are found and type-checked in one call and need no kept
    // reference.
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_clearCache, "field 'layoutClearCache' and method 'onViewClicked'");
    target.layoutClearCache = Utils.castView(view, R.id.layout_clearCache, "field 'layoutClearCache'", RelativeLayout.class);
    layoutClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_updataPwd, "field 'layoutUpdataPwd' and method 'onViewClicked'");
    target.layoutUpdataPwd = Utils.castView(view, R.id.layout_updataPwd, "field 'layoutUpdataPwd'", RelativeLayout.class);
    layoutUpdataPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_updataVersion, "field 'layoutUpdataVersion' and method 'onViewClicked'");
    target.layoutUpdataVersion = Utils.castView(view, R.id.layout_updataVersion, "field 'layoutUpdataVersion'", RelativeLayout.class);
    layoutUpdataVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_aboutus, "field 'layoutAboutus' and method 'onViewClicked'");
    target.layoutAboutus = Utils.castView(view, R.id.layout_aboutus, "field 'layoutAboutus'", RelativeLayout.class);
    layoutAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginOut, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_loginOut, "field 'tvLoginOut'", TextView.class);
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scanQr, "field 'ivScanQr' and method 'onViewClicked'");
    target.ivScanQr = Utils.castView(view, R.id.iv_scanQr, "field 'ivScanQr'", ImageView.class);
    ivScanQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_inviteCode gets a forwarding listener like the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_inviteCode, "field 'tvInviteCode' and method 'onViewClicked'");
    target.tvInviteCode = Utils.castView(view, R.id.tv_inviteCode, "field 'tvInviteCode'", TextView.class);
    tvInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutInviteBindCode = Utils.findRequiredViewAsType(source, R.id.layout_invite_bindCode, "field 'layoutInviteBindCode'", LinearLayout.class);
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvCurrentVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivBack = null;
    target.tvGlobalTitle = null;
    target.layoutClearCache = null;
    target.layoutUpdataPwd = null;
    target.layoutUpdataVersion = null;
    target.layoutAboutus = null;
    target.tvLoginOut = null;
    target.tvCache = null;
    target.ivScanQr = null;
    target.tvInviteCode = null;
    target.layoutInviteBindCode = null;
    target.tvCurrentVersion = null;

    // Removing each listener lets the views stop holding the anonymous listeners that refer back
    // to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutClearCacheView.setOnClickListener(null);
    layoutClearCacheView = null;
    layoutUpdataPwdView.setOnClickListener(null);
    layoutUpdataPwdView = null;
    layoutUpdataVersionView.setOnClickListener(null);
    layoutUpdataVersionView = null;
    layoutAboutusView.setOnClickListener(null);
    layoutAboutusView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    ivScanQrView.setOnClickListener(null);
    ivScanQrView = null;
    tvInviteCodeView.setOnClickListener(null);
    tvInviteCodeView = null;
  }
}
