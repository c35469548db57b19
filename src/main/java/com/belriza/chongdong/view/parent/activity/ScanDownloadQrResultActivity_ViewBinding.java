/*
 * Attaches debounced click listeners for the back and go-main views of
 * ScanDownloadQrResultActivity, each forwarding to onViewClicked. No fields of the activity are
 * assigned, because it declares no bound views. The two views are kept only so unbind can remove
 * their listeners, and unbind may run once.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class ScanDownloadQrResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the clicks. It is cleared to null on unbind.
   */
  private ScanDownloadQrResultActivity target;

  private View view2131230996;

  private View view2131231081;

  @UiThread
  public ScanDownloadQrResultActivity_ViewBinding(ScanDownloadQrResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanDownloadQrResultActivity_ViewBinding(final ScanDownloadQrResultActivity target,
      View source) {
    this.target = target;

    View view;
    // A lookup by id alone, with no cast. It still throws if the view is not under the root, which
    // is why the description names the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_main, "method 'onViewClicked'");
    view2131231081 = view;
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
    ScanDownloadQrResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a second unbind call fails at the null check above.
    this.target = null;


    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
  }
}
