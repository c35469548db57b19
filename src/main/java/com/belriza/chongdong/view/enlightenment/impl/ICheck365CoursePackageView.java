/*
 * Marker view type that adds nothing beyond IBaseView.
 */
package com.belriza.chongdong.view.enlightenment.impl;

import com.belriza.chongdong.base.IBaseView;

public interface ICheck365CoursePackageView extends IBaseView {
}
