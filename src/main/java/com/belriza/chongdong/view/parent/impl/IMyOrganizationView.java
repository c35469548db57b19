/*
 * Two void methods: one takes an OrganizationColleagueBean, the other a BaseBean for code binding.
 * Extends IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.parent.OrganizationColleagueBean;

public interface IMyOrganizationView extends IBaseView{
    void reqOrganizationColleagues(OrganizationColleagueBean bean);
    void reqBindOrganizationCode(BaseBean bean);
}
