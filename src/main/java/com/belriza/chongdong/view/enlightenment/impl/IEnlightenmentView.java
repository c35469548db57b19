/*
 * Declares one callback per response that an implementing view handles: the EnlightenmentBean,
 * songs, read-book and special change lists, guess-like items, the LoginBean, tile area and advert
 * data, and coupon results. Some callbacks share a bean type: reqFrozenAward and reqAdwareClicks
 * both take a plain BaseBean, while reqAdwareData and reqReceiveCouponData both take
 * AdwareListBean. Because of this, only the method being called tells which response arrived, not
 * the type of its argument.
 */
package com.belriza.chongdong.view.enlightenment.impl;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.enlightenment.AdwareListBean;
import com.belriza.chongdong.view.enlightenment.BookSpecialChangeBean;
import com.belriza.chongdong.view.enlightenment.ChildrenSongsBean;
import com.belriza.chongdong.view.enlightenment.EnlightenmentBean;
import com.belriza.chongdong.view.enlightenment.GuessLikeBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;
import com.belriza.chongdong.view.enlightenment.HomeTileAreaAdListBean;
import com.belriza.chongdong.view.enlightenment.ReadBookChangeBean;
import com.belriza.chongdong.view.login.bean.LoginBean;

public interface IEnlightenmentView extends IBaseView {
    void reqEnlightenment(EnlightenmentBean bean);

    void reqChidrenSongs(ChildrenSongsBean bean);

    void reqReadBookChange(ReadBookChangeBean bean);

    void reqBookSpecialChange(BookSpecialChangeBean bean);

    void reqGuessLike(GuessLikeBean bean);

    void reqMe(LoginBean bean);

    void reqFrozenAward(BaseBean bean);

    void reqHomeTileAreaData(HomeTileAreaAdListBean bean);

    void reqAdwareData(AdwareListBean bean);

    void reqAdwareClicks(BaseBean bean);

    void reqHomeAllAdwareData(HomeAllAdwareBean bean);

    void reqReceiveCouponData(AdwareListBean bean);
}
