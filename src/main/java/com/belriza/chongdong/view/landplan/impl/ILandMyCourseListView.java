/*
 * Declares three view callbacks, each with its own bean type: the course plan list, the first
 * course-bag list variant and the single-course list. The second bag variant is declared in
 * ILandMyCourseListView2.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.MyCourseBagListBean1;
import com.belriza.chongdong.view.landplan.MyCourseBagSingleListBean;
import com.belriza.chongdong.view.landplan.MyCoursePlanListBean;

public interface ILandMyCourseListView extends IBaseView {
    void reqLandMyCoursePlanList(MyCoursePlanListBean courseBean);
    void reqLandMyCourseBagList1(MyCourseBagListBean1 courseBagBean);
    void reqLandMySingleCourseList(MyCourseBagSingleListBean courseBagSingleBean);
}
