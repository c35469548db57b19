/*
 * Finds AllMedalCertificateListActivity's views under a root view, stores them in the activity's
 * fields and sends iv_back's clicks to onViewClicked. A constructor must run before the activity
 * reads those fields, and unbind must run once afterwards to drop every reference again.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomHorizontalScrollView;

/**
 * Binds AllMedalCertificateListActivity's tabs, list and empty view; iv_back goes to onViewClicked.
 */
public class AllMedalCertificateListActivity_ViewBinding implements Unbinder {
  private AllMedalCertificateListActivity target;

  /**
   * Holds iv_back after binding so that unbind can clear its click listener.
   */
  private View view2131230996;

  @UiThread
  public AllMedalCertificateListActivity_ViewBinding(AllMedalCertificateListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllMedalCertificateListActivity_ViewBinding(final AllMedalCertificateListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source. The text only labels the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the main
    // thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each findRequiredViewAsType both finds and casts, and throws if the view is absent or of
    // another class. A layout change to any of these ids therefore fails at bind time.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbMedal = Utils.findRequiredViewAsType(source, R.id.rb_medal, "field 'rbMedal'", RadioButton.class);
    target.rbCertificate = Utils.findRequiredViewAsType(source, R.id.rb_certificate, "field 'rbCertificate'", RadioButton.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.bgSrollview = Utils.findRequiredViewAsType(source, R.id.bgSrollview, "field 'bgSrollview'", CustomHorizontalScrollView.class);
    target.ivSrollviewBg = Utils.findRequiredViewAsType(source, R.id.iv_srollviewBg, "field 'ivSrollviewBg'", ImageView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMedalCertificateListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.radioGroup = null;
    target.rbAll = null;
    target.rbMedal = null;
    target.rbCertificate = null;
    target.rvList = null;
    target.bgSrollview = null;
    target.ivSrollviewBg = null;
    target.layoutRoot = null;
    target.llEmpty = null;
    target.tvEmpty = null;

    // Clearing the listener releases the anonymous listener and the target it captured, so the
    // view no longer keeps the activity reachable.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
  }
}
