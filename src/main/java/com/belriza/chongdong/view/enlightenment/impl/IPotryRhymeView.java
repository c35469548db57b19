/*
 * View callback that takes a PotryRhymeBean response and extends IBaseView.
 */
package com.belriza.chongdong.view.enlightenment.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.enlightenment.PotryRhymeBean;

public interface IPotryRhymeView extends IBaseView {
    void reqPotryRhymeMsg(PotryRhymeBean bean);
}
