/*
 * Finds a screen's views by resource id when the binding is built, stores them in the activity's
 * fields, and sends clicks on seven of them to the activity's one onViewClicked method through
 * debounced listeners. The constructor does every lookup at once, so the layout must already be in
 * place. unbind undoes that work by nulling each stored field and detaching each listener. The
 * target and the seven listener-bearing views are the state the constructor and unbind share, and
 * unbind works only once per binding.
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

public class ParentInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind uses a null here to detect a
     * repeated call.
     */
    private ParentInfoActivity target;

    /**
     * These view fields hold each view that got a click listener, including those with no matching
     * activity field, so unbind can still reach them to detach the listener.
     */
    private View ivBackView;
    private View layoutParentNameView;
    private View layoutResetPayPasswordView;
    private View layoutResetLoginPasswordView;
    private View layoutParentPhotoView;
    private View layoutAffiliatedUnitView;
    private View layoutAddressView;

    @UiThread
    public ParentInfoActivity_ViewBinding(ParentInfoActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run; any id missing from it makes the two-argument constructor throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParentInfoActivity_ViewBinding(final ParentInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws instead of returning null when the id is absent, and the quoted
        // text names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and fails with the field name if the
        // layout declares a different type.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a click that arrives before the last debounced click has
        // been re-enabled, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls this same handler with itself as the argument, so
                // onViewClicked must branch on v's id to tell them apart.
                target.onViewClicked(v);
            }
        });
        target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", TextView.class);
        target.ivParentPhoto = Utils.findRequiredViewAsType(source, R.id.iv_parent_photo, "field 'ivParentPhoto'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_parentName, "field 'layoutParentName' and method 'onViewClicked'");
        target.layoutParentName = Utils.castView(view, R.id.layout_parentName, "field 'layoutParentName'", RelativeLayout.class);
        layoutParentNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parentName, "field 'tvParentName'", TextView.class);
        // Kept as a plain View with no cast, so any widget type with this id is accepted.
        target.viewParentinfo = Utils.findRequiredView(source, R.id.view_parentinfo, "field 'viewParentinfo'");
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
        target.tvParentPhone = Utils.findRequiredViewAsType(source, R.id.tv_parentPhone, "field 'tvParentPhone'", TextView.class);
        target.mIconBindWx = Utils.findRequiredViewAsType(source, R.id.icon_bind_wx, "field 'mIconBindWx'", ImageView.class);
        target.mBindResultTv = Utils.findRequiredViewAsType(source, R.id.tv_bind_result, "field 'mBindResultTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_reset_pay_password, "field 'layoutResetPayPassword' and method 'onViewClicked'");
        target.layoutResetPayPassword = Utils.castView(view, R.id.layout_reset_pay_password, "field 'layoutResetPayPassword'", RelativeLayout.class);
        layoutResetPayPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_reset_login_password, "field 'layoutResetLoginPassword' and method 'onViewClicked'");
        target.layoutResetLoginPassword = Utils.castView(view, R.id.layout_reset_login_password, "field 'layoutResetLoginPassword'", RelativeLayout.class);
        layoutResetLoginPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Click-only binding: the activity has no field for this view, so layoutParentPhotoView is
        // the only reference unbind can use to remove its listener.
        view = Utils.findRequiredView(source, R.id.layout_parentPhoto, "method 'onViewClicked'");
        layoutParentPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_affiliated_unit, "method 'onViewClicked'");
        layoutAffiliatedUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
        layoutAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ParentInfoActivity target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be collected even if the activity object outlives its
        // layout.
        target.ivBack = null;
        target.tvGlobalTitle = null;
        target.ivParentPhoto = null;
        target.layoutParentName = null;
        target.tvParentName = null;
        target.viewParentinfo = null;
        target.layoutRoot = null;
        target.tvParentPhone = null;
        target.mIconBindWx = null;
        target.mBindResultTv = null;
        target.layoutResetPayPassword = null;
        target.layoutResetLoginPassword = null;

        // Each anonymous listener captures target, so removing it stops the view from keeping the
        // activity reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        layoutParentNameView.setOnClickListener(null);
        layoutParentNameView = null;
        layoutResetPayPasswordView.setOnClickListener(null);
        layoutResetPayPasswordView = null;
        layoutResetLoginPasswordView.setOnClickListener(null);
        layoutResetLoginPasswordView = null;
        layoutParentPhotoView.setOnClickListener(null);
        layoutParentPhotoView = null;
        layoutAffiliatedUnitView.setOnClickListener(null);
        layoutAffiliatedUnitView = null;
        layoutAddressView.setOnClickListener(null);
        layoutAddressView = null;
    }
}
