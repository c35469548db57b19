/*
 * Binds the views of CreateChildArchivesActivity. Each required view is found in source, cast and
 * stored in the activity's fields. Each clickable view gets a DebouncingOnClickListener that calls
 * onViewClicked with the tapped view. The clickable views are also kept in this object's own
 * fields so unbind can take their listeners off. unbind clears the activity's fields and then
 * removes the listeners; it may run once, and a second call throws.
 */
package com.belriza.chongdong.view.child.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomRoundImageView;

/**
 * Binds CreateChildArchivesActivity's form views; its seven @OnClick views go to onViewClicked.
 */
public class CreateChildArchivesActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by unbind, which uses null here as the sign that the bindings
   * are gone.
   */
  private CreateChildArchivesActivity target;

  /**
   * These references exist only for unbind. btn_save and the three layout rows have no field in
   * the activity, so this is the only handle on them afterwards.
   */
  private View ivBackView;

  private View tvDeleteView;

  private View btnSaveView;

  private View layoutChildNameView;

  private View layoutSexView;

  private View layoutBirthView;

  private View ivHeadView;

  @UiThread
  public CreateChildArchivesActivity_ViewBinding(CreateChildArchivesActivity target) {
    // Binding against the window's decor view finds ids anywhere in the activity's layout. Every
    // required id must already be in it, or the lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateChildArchivesActivity_ViewBinding(final CreateChildArchivesActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    // The description strings appear only in the error raised when a required id is missing. This
    // view is both stored in a field and wired to the click method.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CustomRoundImageView.class);
    ivHeadView = view;
    // Every click goes through DebouncingOnClickListener, which lets doClick run only when no
    // other click has just been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwitchCurrentChild = Utils.findRequiredViewAsType(source, R.id.switch_current_child, "field 'mSwitchCurrentChild'", SwitchCompat.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvChildSex = Utils.findRequiredViewAsType(source, R.id.tv_child_sex, "field 'tvChildSex'", TextView.class);
    target.tvChildBirth = Utils.findRequiredViewAsType(source, R.id.tv_child_birth, "field 'tvChildBirth'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    // The save button and the three rows below are looked up only for their clicks; the activity
    // keeps no field for them.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_child_name, "method 'onViewClicked'");
    layoutChildNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'onViewClicked'");
    layoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_birth, "method 'onViewClicked'");
    layoutBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateChildArchivesActivity target = this.target;
    // A second unbind throws here. The target is copied to a local before the field is cleared, so
    // the nulling below still reaches the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so it keeps no views after unbinding.
    target.tvTitle = null;
    target.ivHead = null;
    target.layoutContainer = null;
    target.ivBack = null;
    target.tvDelete = null;
    target.mSwitchCurrentChild = null;
    target.tvChildName = null;
    target.tvChildSex = null;
    target.tvChildBirth = null;
    target.layoutRoot = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    layoutChildNameView.setOnClickListener(null);
    layoutChildNameView = null;
    layoutSexView.setOnClickListener(null);
    layoutSexView = null;
    layoutBirthView.setOnClickListener(null);
    layoutBirthView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
  }
}
