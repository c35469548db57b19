/*
 * One void method receiving a MyCourseCategoryBean from the plan package; extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.plan.MyCourseCategoryBean;

public interface IMyCourseView extends IBaseView {
    void reqMyCourseCategory(MyCourseCategoryBean t);
}
