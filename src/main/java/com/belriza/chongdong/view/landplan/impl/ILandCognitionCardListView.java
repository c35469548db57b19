/*
 * Declares two view callbacks that both take a LandCognitionCardListBean, a bean imported from the
 * parent package rather than landplan.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.LandCognitionCardListBean;

public interface ILandCognitionCardListView extends IBaseView {
    void reqLandCognitionCardList(LandCognitionCardListBean cognitionCardListBean);
    void reqFreeCognitionCard(LandCognitionCardListBean cognitionCardListBean);
}
