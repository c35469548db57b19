/*
 * Wires AddressManageActivity to its layout. The constructor finds each required view under the
 * given root, stores it in the activity's matching field, and gives the four clickable views
 * listeners that forward to onViewClicked. The one-argument constructor uses the window's decor
 * view as the root, so the content view must already be set. unbind reverses all of this once and
 * throws if called again.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class AddressManageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the bindings as already released.
   */
  private AddressManageActivity target;

  /**
   * The four click-bound views are kept so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View ivBackView;

  private View tvAddressmanageAddressView;

  private View tvAddressmanageSaveView;

  private View tvAddressmanangeDeleteView;

  @UiThread
  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error raised when the id is missing from the layout;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then passes the
    // clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // viewStatus is declared as a plain View, so it is stored without a cast.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.tvAddressmanangeType = Utils.findRequiredViewAsType(source, R.id.tv_addressmanange_type, "field 'tvAddressmanangeType'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.etAddressmanageRecivier = Utils.findRequiredViewAsType(source, R.id.et_addressmanage_recivier, "field 'etAddressmanageRecivier'", EditText.class);
    target.etAddressmanagePhone = Utils.findRequiredViewAsType(source, R.id.et_addressmanage_phone, "field 'etAddressmanagePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_addressmanage_address, "field 'tvAddressmanageAddress' and method 'onViewClicked'");
    target.tvAddressmanageAddress = Utils.castView(view, R.id.tv_addressmanage_address, "field 'tvAddressmanageAddress'", TextView.class);
    tvAddressmanageAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAddressmanageAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_addressmanage_addressDetail, "field 'etAddressmanageAddressDetail'", EditText.class);
    target.switchAddressmanageIsDefault = Utils.findRequiredViewAsType(source, R.id.switch_addressmanage_isDefault, "field 'switchAddressmanageIsDefault'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_addressmanage_save, "field 'tvAddressmanageSave' and method 'onViewClicked'");
    target.tvAddressmanageSave = Utils.castView(view, R.id.tv_addressmanage_save, "field 'tvAddressmanageSave'", TextView.class);
    tvAddressmanageSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addressmanange_delete, "field 'tvMyaddressDelete' and method 'onViewClicked'");
    target.tvMyaddressDelete = Utils.castView(view, R.id.tv_addressmanange_delete, "field 'tvMyaddressDelete'", TextView.class);
    tvAddressmanangeDeleteView = view;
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
    AddressManageActivity target = this.target;
    // A second call throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.viewStatus = null;
    target.tvAddressmanangeType = null;
    target.layoutTop = null;
    target.etAddressmanageRecivier = null;
    target.etAddressmanagePhone = null;
    target.tvAddressmanageAddress = null;
    target.etAddressmanageAddressDetail = null;
    target.switchAddressmanageIsDefault = null;
    target.tvAddressmanageSave = null;
    target.tvMyaddressDelete = null;

    // Listeners are removed so the views no longer call onViewClicked on the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddressmanageAddressView.setOnClickListener(null);
    tvAddressmanageAddressView = null;
    tvAddressmanageSaveView.setOnClickListener(null);
    tvAddressmanageSaveView = null;
    tvAddressmanangeDeleteView.setOnClickListener(null);
    tvAddressmanangeDeleteView = null;
  }
}
