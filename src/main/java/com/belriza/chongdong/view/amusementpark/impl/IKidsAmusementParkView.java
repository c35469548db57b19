/*
 * Callbacks the park screen implements. The presenter calls each method with the parsed response
 * of the matching request. It also uses the status methods inherited from IBaseView (showContent,
 * showEmpty, showRetry).
 */
package com.belriza.chongdong.view.amusementpark.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.amusementpark.bean.KidsAmusementParkBean;
import com.belriza.chongdong.view.amusementpark.bean.KidsParkGameListBean;
import com.belriza.chongdong.view.amusementpark.bean.RefreshStarsBean;

public interface IKidsAmusementParkView extends IBaseView {
    void reqKidsAmusementPark(KidsAmusementParkBean bean);

    void reqKidsParkGameList(KidsParkGameListBean bean);

    void reqRefreshGameStars(RefreshStarsBean bean);
}
