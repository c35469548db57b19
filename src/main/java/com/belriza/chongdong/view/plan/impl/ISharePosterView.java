/*
 * Callbacks for the four SharePosterModel results; the poster and SKU-poster requests both yield
 * SharePosterBean, and the share count arrives as the generic BaseBean.
 */
package com.belriza.chongdong.view.plan.impl;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.plan.SharePosterBean;
import com.belriza.chongdong.view.plan.ShareSinglePosterBean;

public interface ISharePosterView extends IBaseView {

    void reqSharePoster(SharePosterBean resultBean);

    void reqSharePosterSku(SharePosterBean resultBean);

    void reqShareSinglePoster(ShareSinglePosterBean posterBean);

    void reqShareCount(BaseBean bean);
}
