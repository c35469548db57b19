/*
 * Fills the activity's view fields by id and routes clicks on the back image to onViewClicked
 * through a debouncing listener. Each lookup is required, so a layout missing one of these ids
 * fails at bind time. unbind undoes the binding and may run only once.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class LandPlanAgeActivity_ViewBinding implements Unbinder {
    private LandPlanAgeActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View ivBackView;

    @UiThread
    public LandPlanAgeActivity_ViewBinding(LandPlanAgeActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public LandPlanAgeActivity_ViewBinding(final LandPlanAgeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source,R.id.iv_back,"field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view,R.id.iv_back,"field 'ivBack'",ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vpAllPlan = Utils.findRequiredViewAsType(source,R.id.vp_all_plan,"field 'vpAllPlan'",ViewPager.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source,R.id.layout_root,"field 'layoutRoot'",RelativeLayout.class);
        target.ivBgAge = Utils.findRequiredViewAsType(source,R.id.iv_bg_age,"field 'ivBgAge'",ImageView.class);
        target.layoutCoverAge = Utils.findRequiredViewAsType(source,R.id.layout_cover_age,"field 'layoutCoverAge'",RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LandPlanAgeActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind hits the guard above and throws.
        this.target = null;

        target.ivBack = null;
        target.vpAllPlan = null;
        target.layoutRoot = null;
        target.ivBgAge = null;
        target.layoutCoverAge = null;

        // Removing the listener drops its reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
