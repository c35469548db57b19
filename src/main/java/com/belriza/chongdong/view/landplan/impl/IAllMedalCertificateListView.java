/*
 * Declares the single callback through which a view receives an AllMedalCertifListBean, on top of
 * IBaseView.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.AllMedalCertifListBean;

public interface IAllMedalCertificateListView extends IBaseView {
    void reqAllMedalCertificateList(AllMedalCertifListBean allMedalCertifBean);
}
