/*
 * Callback contract for a screen that receives the DaysCourseBean from
 * DaysCourseModel.reqDaysCourse.
 */
package com.belriza.chongdong.view.plan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.plan.DaysCourseBean;

public interface IDaysCourseView extends IBaseView {

    void reqDaysCourse(DaysCourseBean bean);
}
