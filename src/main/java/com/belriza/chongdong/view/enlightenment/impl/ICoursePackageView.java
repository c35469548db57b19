/*
 * View callback that takes a CoursePackageBean response and extends IBaseView.
 */
package com.belriza.chongdong.view.enlightenment.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.enlightenment.CoursePackageBean;

public interface ICoursePackageView extends IBaseView {
    void reqCoursePackage(CoursePackageBean bean);
}
