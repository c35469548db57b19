/*
 * Declares two view callbacks that both take the same LandBookBean, split into free and buy
 * variants.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.LandBookBean;

public interface ILandBookListView extends IBaseView {
    void reqBookListFree(LandBookBean bookBean);
    void reqBookListBuy(LandBookBean bookBean);
}
