/*
 * One void method receiving a PlanPayCompleteBean; extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.PlanPayCompleteBean;

public interface IPlanPayCompleteView extends IBaseView{
    void reqPlanPayComplete(PlanPayCompleteBean bean);
}
