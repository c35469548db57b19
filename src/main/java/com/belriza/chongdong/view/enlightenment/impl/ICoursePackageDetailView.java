/*
 * View callback that takes a CoursePackageDetailBean response and extends IBaseView.
 */
package com.belriza.chongdong.view.enlightenment.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.enlightenment.CoursePackageDetailBean;

public interface ICoursePackageDetailView extends IBaseView {
    void reqCoursePackageDetail(CoursePackageDetailBean bean);
}
