/*
 * Callback contract for a screen receiving the LearnReportBean from
 * LearnReportModel.reqLearnReport.
 */
package com.belriza.chongdong.view.plan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.plan.LearnReportBean;

public interface ILearnReportView extends IBaseView{

    void reqLearnReport(LearnReportBean bean);

}
