/*
 * Declares two view callbacks: one receives the MyPackageBean list result, and the other receives
 * a MyPackageDetailBean for a single package.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.MyPackageBean;
import com.belriza.chongdong.view.landplan.MyPackageDetailBean;

public interface IMyPackageView extends IBaseView {
    void reqMyPackages(MyPackageBean myPackageBean);
    void reqMyPackageDetail(MyPackageDetailBean detailBean);
}
