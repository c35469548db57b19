/*
 * Callbacks a child-list presenter uses to deliver list, set-default and delete results; list and
 * set-default may receive null for error code 1.
 */
package com.belriza.chongdong.view.child.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.child.bean.BaseBean;
import com.belriza.chongdong.view.child.bean.ChildListBean;

public interface IChildListView extends IBaseView {
    void reqChildList(ChildListBean bean);
    void reqSetCurrentDefaultChild(ChildListBean bean);
    void reqDeleteChildArchives(BaseBean bean);
}
