/*
 * Screen contract that receives the full learning-plan result once the request succeeds.
 */
package com.belriza.chongdong.view.learn.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.learn.AllLearnPlanBean;

public interface IAllLearnPlanView extends IBaseView {
    public void reqAllLearnPlan(AllLearnPlanBean bean);
}
