/*
 * Callback for course detail results; unlike the other course view contracts, it does not extend
 * IBaseView.
 */
package com.belriza.chongdong.view.course.impl;

import com.belriza.chongdong.view.course.CouseDeatilBean;

public interface ICourseDetailView {
    void reqCourseDetail(CouseDeatilBean courseDeatilBeans);
}
