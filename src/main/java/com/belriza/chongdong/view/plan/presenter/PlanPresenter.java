/*
 * Only pairs the IPlanView it is given with a newly created PlanModel. It declares no methods
 * beyond the constructor.
 */
package com.belriza.chongdong.view.plan.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.plan.impl.IPlanView;
import com.belriza.chongdong.view.plan.model.PlanModel;

public class PlanPresenter extends BasePresenter<IPlanView> {

    private IPlanView iPlanView;
    private PlanModel planModel;

    public PlanPresenter(IPlanView iPlanView) {
        this.iPlanView = iPlanView;
        this.planModel = new PlanModel();
    }
}
