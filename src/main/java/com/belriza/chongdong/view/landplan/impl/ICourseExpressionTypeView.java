/*
 * Declares two view callbacks. One takes a SchoolExclusiveCourseTypeBean, and the other takes a
 * RefreshStarsBean from the amusementpark bean package.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.amusementpark.bean.RefreshStarsBean;
import com.belriza.chongdong.view.landplan.SchoolExclusiveCourseTypeBean;

public interface ICourseExpressionTypeView extends IBaseView {
    void reqCourseExpressionType(SchoolExclusiveCourseTypeBean schoolExclusiveCourseTypeBean);
    void reqRefreshGameStars(RefreshStarsBean refreshStarsBean);
}
