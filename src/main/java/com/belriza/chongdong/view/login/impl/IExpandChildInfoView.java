/*
 * Single callback for the child-info answer; it receives null after a failed request.
 */
package com.belriza.chongdong.view.login.impl;

import com.belriza.chongdong.view.login.bean.ExpandChildBean;

public interface IExpandChildInfoView {

  void reqExpandChildInfo(ExpandChildBean bean);
}
