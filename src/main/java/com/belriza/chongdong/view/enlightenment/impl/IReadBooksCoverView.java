/*
 * View callback that takes a SingleReadBookBean response and extends IBaseView.
 */
package com.belriza.chongdong.view.enlightenment.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.enlightenment.SingleReadBookBean;

public interface IReadBooksCoverView extends IBaseView {
    void reqSingleReadBook(SingleReadBookBean singleReadBookBean);
}
