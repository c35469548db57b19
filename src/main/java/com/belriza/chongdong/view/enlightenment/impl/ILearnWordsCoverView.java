/*
 * Unlike its siblings, it does not extend IBaseView; it only receives the single words bean, a
 * course status bean and a special course detail bean.
 */
package com.belriza.chongdong.view.enlightenment.impl;

import com.belriza.chongdong.view.enlightenment.SingleLearnWordsBean;
import com.belriza.chongdong.view.parent.CourseStatusBean;
import com.belriza.chongdong.view.parent.SpecialCourseDetailBean;

public interface ILearnWordsCoverView {
    void reqSingleLearnWords(SingleLearnWordsBean bean);

    void reqCourseStatus(CourseStatusBean bean);

    void reqSpecialCourseDetail(SpecialCourseDetailBean bean);
}
