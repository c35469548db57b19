/*
 * Connects InviteUserActivity's annotated fields to the views in its layout and routes clicks from
 * seven of those views to onViewClicked; unbind undoes both. The first constructor uses the
 * activity window's decor view as the root for every lookup, and the second constructor does the
 * binding. Each clickable view is also kept in a field of its own, such as view2131230996, so
 * unbind can still detach its listener after the activity's fields are set to null.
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
import com.belriza.chongdong.weight.CustomListView;

public class InviteUserActivity_ViewBinding implements Unbinder {
  private InviteUserActivity target;

  private View view2131230996;

  private View view2131231087;

  private View view2131231415;

  private View view2131231080;

  private View view2131231361;

  private View view2131231310;

  private View view2131231360;

  @UiThread
  public InviteUserActivity_ViewBinding(InviteUserActivity target) {
    // Searches the whole window, so it must run after the activity's layout is set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteUserActivity_ViewBinding(final InviteUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, then passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are found and cast in one call; a layout view of the wrong
    // widget type raises an error naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_helper, "field 'ivHelper' and method 'onViewClicked'");
    target.ivHelper = Utils.castView(view, R.id.iv_helper, "field 'ivHelper'", ImageView.class);
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOrderdetailCode = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_code, "field 'tvOrderdetailCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_orderdetail_copyCode, "field 'layoutOrderdetailCopyCode' and method 'onViewClicked'");
    target.layoutOrderdetailCopyCode = Utils.castView(view, R.id.layout_orderdetail_copyCode, "field 'layoutOrderdetailCopyCode'", RelativeLayout.class);
    view2131231415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivScanCode = Utils.findRequiredViewAsType(source, R.id.iv_scanCode, "field 'ivScanCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_goInvite, "field 'ivGoInvite' and method 'onViewClicked'");
    target.ivGoInvite = Utils.castView(view, R.id.iv_goInvite, "field 'ivGoInvite'", ImageView.class);
    view2131231080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_inviteNum, "field 'tvInviteNum'", TextView.class);
    target.tvInviteBonus = Utils.findRequiredViewAsType(source, R.id.tv_inviteBonus, "field 'tvInviteBonus'", TextView.class);
    target.lvInviteRank = Utils.findRequiredViewAsType(source, R.id.lv_inviteRank, "field 'lvInviteRank'", CustomListView.class);
    view = Utils.findRequiredView(source, R.id.layout_inviteScan, "field 'layoutInviteScan' and method 'onViewClicked'");
    target.layoutInviteScan = Utils.castView(view, R.id.layout_inviteScan, "field 'layoutInviteScan'", RelativeLayout.class);
    view2131231361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bonusDetail, "field 'layoutBonusDetail' and method 'onViewClicked'");
    target.layoutBonusDetail = Utils.castView(view, R.id.layout_bonusDetail, "field 'layoutBonusDetail'", RelativeLayout.class);
    view2131231310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_inviteDetail, "field 'layoutInviteDetail' and method 'onViewClicked'");
    target.layoutInviteDetail = Utils.castView(view, R.id.layout_inviteDetail, "field 'layoutInviteDetail'", RelativeLayout.class);
    view2131231360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBonusPercent = Utils.findRequiredViewAsType(source, R.id.tv_bonusPercent, "field 'tvBonusPercent'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    // viewStatus is declared as a plain View, so it is looked up without a cast.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteUserActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer refers to the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivHelper = null;
    target.tvOrderdetailCode = null;
    target.layoutOrderdetailCopyCode = null;
    target.ivScanCode = null;
    target.ivGoInvite = null;
    target.tvInviteNum = null;
    target.tvInviteBonus = null;
    target.lvInviteRank = null;
    target.layoutInviteScan = null;
    target.layoutBonusDetail = null;
    target.layoutInviteDetail = null;
    target.tvBonusPercent = null;
    target.layoutContainer = null;
    target.viewStatus = null;

    // Listeners are removed through the stored view fields because the activity's matching fields
    // were just cleared; each stored field is then set to null as well.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231415.setOnClickListener(null);
    view2131231415 = null;
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131231361.setOnClickListener(null);
    view2131231361 = null;
    view2131231310.setOnClickListener(null);
    view2131231310 = null;
    view2131231360.setOnClickListener(null);
    view2131231360 = null;
  }
}
