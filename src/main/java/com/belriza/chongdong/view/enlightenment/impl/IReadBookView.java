/*
 * ReadBookFragment implements this and receives the ReadBookBean response through reqReadBookMsg.
 */
package com.belriza.chongdong.view.enlightenment.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.enlightenment.ReadBookBean;

public interface IReadBookView extends IBaseView {
    void reqReadBookMsg(ReadBookBean bean);
}
