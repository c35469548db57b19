/*
 * Binds the activity's views: the constructor finds each required view by id, casts it into the
 * matching activity field, and gives the back icon and intro tab debounced click listeners that
 * forward to onViewClicked. unbind reverses this by nulling every field and detaching both
 * listeners, and it may run only once per binding.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookSpecialActivity_ViewBinding implements Unbinder {
  private BookSpecialActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are cleared.
   */
  private View ivBackView;
  private View tvTabIntroView;

  @UiThread
  public BookSpecialActivity_ViewBinding(BookSpecialActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookSpecialActivity_ViewBinding(final BookSpecialActivity target, View source) {
    this.target = target;

    View view;
    // A missing id is reported with this description of the field and method that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // yields a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_intro, "field 'tvTabIntro' and method 'onViewClicked'");
    target.tvTabIntro = Utils.castView(view, R.id.tv_tab_intro, "field 'tvTabIntro'", TextView.class);
    tvTabIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.rvBookSpecial = Utils.findRequiredViewAsType(source, R.id.rv_book_special, "field 'rvBookSpecial'", RecyclerView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.layoutSmart = Utils.findRequiredViewAsType(source, R.id.layout_smart, "field 'layoutSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookSpecialActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTabIntro = null;
    target.viewStatus = null;
    target.rvBookSpecial = null;
    target.layoutContainer = null;
    target.layoutSmart = null;

    // Clearing the listeners drops their references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTabIntroView.setOnClickListener(null);
    tvTabIntroView = null;
  }
}
