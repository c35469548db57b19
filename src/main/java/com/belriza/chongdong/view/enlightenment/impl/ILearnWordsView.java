/*
 * View callback that takes a LearnWordsBean response and extends IBaseView.
 */
package com.belriza.chongdong.view.enlightenment.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.enlightenment.LearnWordsBean;

public interface ILearnWordsView extends IBaseView {
    void reqLearnWordsMsg(LearnWordsBean beans);
}
