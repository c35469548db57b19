/*
 * Callbacks matching the three MasterCourseModel requests; the course-list and free-read results
 * share MasterCourseBean, so the method called tells them apart.
 */
package com.belriza.chongdong.view.plan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.plan.MasterCourseBean;
import com.belriza.chongdong.view.plan.MasterCourseNoteBean;

public interface IMasterCourseView extends IBaseView{

    void reqMasterCourses(MasterCourseBean bean);

    void reqMasterCourseNote(MasterCourseNoteBean bean);

    void reqMasterCourseFreeRead(MasterCourseBean bean);

}
