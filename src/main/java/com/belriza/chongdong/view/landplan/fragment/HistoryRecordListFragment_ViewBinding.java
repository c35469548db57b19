/*
 * Finds the fragment's views in the inflated source view, stores them in its fields, and routes
 * clicks on the delete, finish and clear-all icons to onViewClicked. Clear-all is looked up as
 * optional and may be null, while every other view is required. unbind clears the fields and
 * listeners and may run only once.
 */
package com.belriza.chongdong.view.landplan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class HistoryRecordListFragment_ViewBinding implements Unbinder {
  private HistoryRecordListFragment target;

  /**
   * Views with click listeners are kept so unbind can detach those listeners.
   */
  private View view2131231028;
  private View view2131231071;
  private View view2131231057;

  @UiThread
  public HistoryRecordListFragment_ViewBinding(final HistoryRecordListFragment target,
      View source) {
    this.target = target;

    View view;
    // Plain findViewById, so a layout without clear-all is allowed; its listener is attached only
    // when the view exists.
    view = source.findViewById(R.id.iv_clear_all);
    target.ivClearAll = Utils.castView(view, R.id.iv_clear_all, "field 'ivClearAll'", ImageView.class);
    if (view != null) {
      view2131231028 = view;
      // Clicks are debounced before reaching onViewClicked, so a rapid double tap on an icon
      // triggers only one call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // findRequiredView fails at bind time if the layout lacks the view, so each layout must
    // contain it.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDeleteView = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDeleteView'", LinearLayout.class);
    target.rvHistoryList = Utils.findRequiredViewAsType(source, R.id.rv_history_list, "field 'rvHistoryList'", RecyclerView.class);
    target.rlHistoryView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'rlHistoryView'", RelativeLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131231057 = view;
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
    HistoryRecordListFragment target = this.target;
    // target is nulled below, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClearAll = null;
    target.ivFinish = null;
    target.llDeleteView = null;
    target.rvHistoryList = null;
    target.rlHistoryView = null;
    target.ivEmpty = null;
    target.layoutRoot = null;
    target.ivDelete = null;

    // Only clear-all needs a null check, since it is the one view that may be absent; the other
    // two were required when bound.
    if (view2131231028 != null) {
      view2131231028.setOnClickListener(null);
      view2131231028 = null;
    }
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
  }
}
