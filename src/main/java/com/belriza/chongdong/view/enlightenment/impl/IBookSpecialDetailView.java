/*
 * View callback that receives a BookSpecialDetailBean response and extends IBaseView.
 */
package com.belriza.chongdong.view.enlightenment.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.enlightenment.BookSpecialDetailBean;

public interface IBookSpecialDetailView extends IBaseView {
    void reqBookSpecialDetailMsg(BookSpecialDetailBean bean);
}
