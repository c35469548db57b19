/*
 * Declares one view callback that receives a WormholeStarsDailyTaskBean and adds nothing else to
 * IBaseView.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.WormholeStarsDailyTaskBean;

public interface ILandWormholeStarsDailyTaskView extends IBaseView {
    void reqWormholeStarsDailyTaskView(WormholeStarsDailyTaskBean wormholeStarsDailyTaskBean);
}
