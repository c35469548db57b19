/*
 * Binds MyChildrenInfoActivity's views to its fields and wires its click handling. The constructor
 * looks up each required view by id in a source view tree and stores it in the activity. Five of
 * those views also get a debounced click listener that passes the tapped view to the activity's
 * onViewClicked. Each of those five views is also kept in a field of this class so that unbind can
 * later remove its listener. unbind can run only once per binding: it clears the activity's fields
 * and the listeners, and a second call throws.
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

public class MyChildrenInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it stays set until unbind, and null afterwards marks the bindings as
   * already cleared.
   */
  private MyChildrenInfoActivity target;

  /**
   * This field and the four like it below exist only so unbind can remove the click listener from
   * each clickable view; each is set in the constructor and nulled in unbind.
   */
  private View view2131230996;

  private View view2131231318;

  private View view2131231320;

  private View view2131231316;

  private View view2131231319;

  @UiThread
  public MyChildrenInfoActivity_ViewBinding(MyChildrenInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyChildrenInfoActivity_ViewBinding(final MyChildrenInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes the given description when the id is absent
    // from the source tree, so a layout without this view cannot be bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // A debouncing listener collapses rapid repeated taps into one call; every clickable view here
    // is routed to the same onViewClicked, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", TextView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_childName, "field 'tvChildName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_childName, "field 'layoutChildName' and method 'onViewClicked'");
    target.layoutChildName = Utils.castView(view, R.id.layout_childName, "field 'layoutChildName'", RelativeLayout.class);
    view2131231318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChildSex = Utils.findRequiredViewAsType(source, R.id.tv_childSex, "field 'tvChildSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_childSex, "field 'layoutChildSex' and method 'onViewClicked'");
    target.layoutChildSex = Utils.castView(view, R.id.layout_childSex, "field 'layoutChildSex'", RelativeLayout.class);
    view2131231320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChildBirth = Utils.findRequiredViewAsType(source, R.id.tv_childBirth, "field 'tvChildBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_childBirth, "field 'layoutChildBirth' and method 'onViewClicked'");
    target.layoutChildBirth = Utils.castView(view, R.id.layout_childBirth, "field 'layoutChildBirth'", RelativeLayout.class);
    view2131231316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    // Stored as a plain View with no cast, so any view type in the layout is accepted for this id.
    target.viewMychildinfo = Utils.findRequiredView(source, R.id.view_mychildinfo, "field 'viewMychildinfo'");
    view = Utils.findRequiredView(source, R.id.layout_childPhoto, "field 'layoutChildPhoto' and method 'onViewClicked'");
    target.layoutChildPhoto = Utils.castView(view, R.id.layout_childPhoto, "field 'layoutChildPhoto'", LinearLayout.class);
    view2131231319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivChildPhoto = Utils.findRequiredViewAsType(source, R.id.iv_child_photo, "field 'ivChildPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChildrenInfoActivity target = this.target;
    // Guards against a second unbind; the target is read into a local first so it can be cleared
    // before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvGlobalTitle = null;
    target.tvChildName = null;
    target.layoutChildName = null;
    target.tvChildSex = null;
    target.layoutChildSex = null;
    target.tvChildBirth = null;
    target.layoutChildBirth = null;
    target.layoutRoot = null;
    target.viewMychildinfo = null;
    target.layoutChildPhoto = null;
    target.ivChildPhoto = null;

    // The saved views are the only references this class still holds to the clickable views, so
    // their listeners are removed here and then the references are dropped.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231318.setOnClickListener(null);
    view2131231318 = null;
    view2131231320.setOnClickListener(null);
    view2131231320 = null;
    view2131231316.setOnClickListener(null);
    view2131231316 = null;
    view2131231319.setOnClickListener(null);
    view2131231319 = null;
  }
}
