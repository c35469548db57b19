/*
 * Callbacks for create, edit and delete results; edit takes the base package's BaseBean, while
 * create and delete take the child package's class of that name.
 */
package com.belriza.chongdong.view.child.impl;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.IBaseView;

public interface ICreateChildArchivesView extends IBaseView {
    void reqCreateChildArchives(com.belriza.chongdong.view.child.bean.BaseBean bean);
    void reqChildrenEdit(BaseBean bean);
    void reqDeleteChildArchives(com.belriza.chongdong.view.child.bean.BaseBean bean);
}
