/*
 * Declares one view callback for MyCourseBagListBean2, kept apart from the bag-list callback in
 * ILandMyCourseListView.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.MyCourseBagListBean2;

public interface ILandMyCourseListView2 extends IBaseView {
    void reqLandMyCourseBagList2(MyCourseBagListBean2 courseBagBean);
}
