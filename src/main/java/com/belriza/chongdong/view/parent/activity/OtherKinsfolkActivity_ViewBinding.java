/*
 * Binds OtherKinsfolkActivity's back icon and list fields to its layout and sends taps on the icon
 * to the activity's onViewClicked through a debounced listener. unbind() clears both fields and
 * the listener.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class OtherKinsfolkActivity_ViewBinding implements Unbinder {
  private OtherKinsfolkActivity target;

  private View view2131230996;

  @UiThread
  public OtherKinsfolkActivity_ViewBinding(OtherKinsfolkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups are required, so a missing id or a view of the wrong class throws
   * IllegalStateException at bind time.
   */
  @UiThread
  public OtherKinsfolkActivity_ViewBinding(final OtherKinsfolkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvKinsfolkNonear = Utils.findRequiredViewAsType(source, R.id.rv_kinsfolk_nonear, "field 'rvKinsfolkNonear'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherKinsfolkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvKinsfolkNonear = null;

    view2131230996.setOnClickListener(null);
    view2131230996 = null;
  }
}
