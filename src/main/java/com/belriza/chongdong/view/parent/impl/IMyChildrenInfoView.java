/*
 * One void method taking a BaseBean; does not extend IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.BaseBean;

public interface IMyChildrenInfoView {
    void reqChildrenEdit(BaseBean bean);
}
