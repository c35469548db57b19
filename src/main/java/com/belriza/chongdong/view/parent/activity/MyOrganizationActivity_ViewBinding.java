/*
 * Binds the views of MyOrganizationActivity from a root view into its fields, and sends clicks on
 * the back icon and the complete button to onViewClicked. The one-argument constructor starts the
 * lookups at the window's decor view, so the content view must be set first. unbind nulls the ten
 * view fields and detaches both listeners, and it may run only once.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class MyOrganizationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The double-unbind check tests for that null.
   */
  private MyOrganizationActivity target;

  /**
   * The two views that got click listeners are kept here so unbind can detach those listeners.
   */
  private View view2131230996;

  private View view2131232182;

  @UiThread
  public MyOrganizationActivity_ViewBinding(MyOrganizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrganizationActivity_ViewBinding(final MyOrganizationActivity target, View source) {
    this.target = target;

    View view;
    // A missing iv_back id, or a view of the wrong type, throws IllegalStateException here with
    // this description in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    // Debounced, so a rapid double tap reaches onViewClicked once. The handler switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_organization_inviteCode, "field 'etInviteCode'", EditText.class);
    // layoutRoot is bound so the activity can attach its keyboard-hiding touch listener to it.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_organization_complete, "field 'tvOrganizationComplete' and method 'onViewClicked'");
    target.tvOrganizationComplete = Utils.castView(view, R.id.tv_organization_complete, "field 'tvOrganizationComplete'", TextView.class);
    view2131232182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBindOrganization = Utils.findRequiredViewAsType(source, R.id.layout_bindOrganization, "field 'layoutBindOrganization'", LinearLayout.class);
    target.tvOrganizationName = Utils.findRequiredViewAsType(source, R.id.tv_organizationName, "field 'tvOrganizationName'", TextView.class);
    target.lvOrganizationNum = Utils.findRequiredViewAsType(source, R.id.lv_organizationNum, "field 'lvOrganizationNum'", ListView.class);
    target.layoutOrganization = Utils.findRequiredViewAsType(source, R.id.layout_organization, "field 'layoutOrganization'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrganizationActivity target = this.target;
    // A second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etInviteCode = null;
    target.layoutRoot = null;
    target.layoutContainer = null;
    target.tvOrganizationComplete = null;
    target.layoutBindOrganization = null;
    target.tvOrganizationName = null;
    target.lvOrganizationNum = null;
    target.layoutOrganization = null;

    // Detaching the listeners drops the reference that each anonymous listener holds to the
    // activity.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131232182.setOnClickListener(null);
    view2131232182 = null;
  }
}
