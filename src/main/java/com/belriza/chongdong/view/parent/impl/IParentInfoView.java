/*
 * Two void methods, taking a BaseBean and a KinsfolkBean; does not extend IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.view.parent.KinsfolkBean;

public interface IParentInfoView {
    void reqParentEdit(BaseBean bean);
    void reqKinsfolk(KinsfolkBean bean);
}
