/*
 * Fills each delivery row with the express company name, the tracking number and the contact phone
 * taken straight from the bean.
 */
package com.belriza.chongdong.view.parent.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.parent.DeliverInfoBean;

import java.util.List;

public class DeliverInfoAdapter extends BaseQuickAdapter<DeliverInfoBean.DataBean.ExpressListBean, BaseViewHolder> {
    public DeliverInfoAdapter(int layoutResId, @Nullable List<DeliverInfoBean.DataBean.ExpressListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Values are set as given, with no formatting; the adapter keeps no state of its own.
     */
    @Override
    protected void convert(BaseViewHolder helper, DeliverInfoBean.DataBean.ExpressListBean item) {
        helper.setText(R.id.tv_deliver_company, item.getExpress_name());
        helper.setText(R.id.tv_deliver_no, item.getExpress_no());
        helper.setText(R.id.tv_deliver_tel, item.getTel());
    }
}
