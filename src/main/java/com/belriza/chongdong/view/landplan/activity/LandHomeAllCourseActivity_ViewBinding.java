/*
 * Connects the all-course activity's layout to its fields and clicks. The constructor looks up
 * each required view in the source view and fills the activity's nine view fields. It also gives
 * eleven views a debouncing click listener that forwards to onViewClicked. Three of those eleven
 * (free, hot choice and new online) get only the listener, because the activity has no field for
 * them. unbind reverses all of this once: it nulls the activity's fields and then removes every
 * listener it attached.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class LandHomeAllCourseActivity_ViewBinding implements Unbinder {
  private LandHomeAllCourseActivity target;

  /**
   * Each clicked view is kept in its own field here, so unbind can detach its listener even when
   * the activity has no field for that view.
   */
  private View view2131230996;

  private View view2131231192;

  private View view2131231191;

  private View view2131231188;

  private View view2131231187;

  private View view2131231186;

  private View view2131231185;

  private View view2131231183;

  private View view2131231189;

  private View view2131231196;

  private View view2131231194;

  @UiThread
  public LandHomeAllCourseActivity_ViewBinding(LandHomeAllCourseActivity target) {
    // Lookups use the decor view, so setContentView must have run first; otherwise the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandHomeAllCourseActivity_ViewBinding(final LandHomeAllCourseActivity target,
      View source) {
    this.target = target;

    View view;
    // layoutRoot is only looked up and cast; it gets no listener, so unbind has nothing to detach
    // for it.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // absent, so a layout missing any of these ids fails at bind time rather than on the first
    // click.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // DebouncingOnClickListener shares one enabled flag across all instances and re-enables it
    // with a post to the main thread. A second tap that arrives before that post runs is ignored,
    // even one on another icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_parent_plan, "field 'ivParentPlan' and method 'onViewClicked'");
    target.ivParentPlan = Utils.castView(view, R.id.iv_parent_plan, "field 'ivParentPlan'", ImageView.class);
    view2131231194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_parent_package, "field 'ivParentPackage' and method 'onViewClicked'");
    target.ivParentPackage = Utils.castView(view, R.id.iv_parent_package, "field 'ivParentPackage'", ImageView.class);
    view2131231192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_parent_master, "field 'ivParentMaster' and method 'onViewClicked'");
    target.ivParentMaster = Utils.castView(view, R.id.iv_parent_master, "field 'ivParentMaster'", ImageView.class);
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_parent_english, "field 'ivParentEnglish' and method 'onViewClicked'");
    target.ivParentEnglish = Utils.castView(view, R.id.iv_parent_english, "field 'ivParentEnglish'", ImageView.class);
    view2131231185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_parent_guoxue, "field 'ivParentGuoxue' and method 'onViewClicked'");
    target.ivParentGuoxue = Utils.castView(view, R.id.iv_parent_guoxue, "field 'ivParentGuoxue'", ImageView.class);
    view2131231187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_parent_zonghe, "field 'ivParentZonghe' and method 'onViewClicked'");
    target.ivParentZonghe = Utils.castView(view, R.id.iv_parent_zonghe, "field 'ivParentZonghe'", ImageView.class);
    view2131231196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_parent_code, "field 'ivParentCode' and method 'onViewClicked'");
    target.ivParentCode = Utils.castView(view, R.id.iv_parent_code, "field 'ivParentCode'", ImageView.class);
    view2131231183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The description names no field because only the click is bound; the reference to this view
    // lives only in this object.
    view = Utils.findRequiredView(source, R.id.iv_parent_free, "method 'onViewClicked'");
    view2131231186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_parent_hot_choice, "method 'onViewClicked'");
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_parent_new_online, "method 'onViewClicked'");
    view2131231191 = view;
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
    LandHomeAllCourseActivity target = this.target;
    // Unbinding twice throws here instead of failing later on fields that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first, so this binding no longer references the activity even if a later
    // step throws.
    this.target = null;

    target.layoutRoot = null;
    target.ivBack = null;
    target.ivParentPlan = null;
    target.ivParentPackage = null;
    target.ivParentMaster = null;
    target.ivParentEnglish = null;
    target.ivParentGuoxue = null;
    target.ivParentZonghe = null;
    target.ivParentCode = null;

    // Listeners are removed in the order they were attached; each removal drops that view's
    // reference to the activity, which it held through the anonymous listener.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
    view2131231192.setOnClickListener(null);
    view2131231192 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131231187.setOnClickListener(null);
    view2131231187 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
    view2131231186.setOnClickListener(null);
    view2131231186 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231191.setOnClickListener(null);
    view2131231191 = null;
  }
}
