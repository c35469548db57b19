/*
 * Declares two view callbacks for wormhole room data: one receives the category bean, and the
 * other receives the content bean.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.WormholeRoomCategoryBean;
import com.belriza.chongdong.view.landplan.WormholeRoomContentBean;

public interface IWormholeRoomView extends IBaseView {
    void reqWormholeRoomCategory(WormholeRoomCategoryBean categoryBean);
    void reqWormholeRoomContent(WormholeRoomContentBean contentBean);
}
