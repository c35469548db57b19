/*
 * Callbacks by which the interest-tag presenter hands over the loaded tag list and the full answer
 * to a bind request.
 */
package com.belriza.chongdong.view.login.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.view.login.bean.BabyInterstTagListBean;

public interface IBabyInterestTagView extends IBaseView {

  void reqBabyInterestTagList(BabyInterstTagListBean bean);

  void reqBindBabyInterestTag(Result<Object> bean);
}
