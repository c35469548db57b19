/*
 * View callback that takes a BookSpecialBean response and extends IBaseView.
 */
package com.belriza.chongdong.view.enlightenment.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.enlightenment.BookSpecialBean;

public interface IBookSpecialView extends IBaseView {
    void reqBookSpecialMsg(BookSpecialBean bean);
}
