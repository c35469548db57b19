/*
 * Binds each address record to a list row: the phone number is masked through AppTools, and
 * province, city, district and street are joined into one address line. Clicks on two child views
 * are registered, and the list's owner handles them through the base class's child-click listener.
 * Each time a row is bound, the record is also copied into a ReceiverInfo and passed to
 * LiteOrmDBUtil.insert, so the insert runs on every bind of that row, not once per record.
 */
package com.belriza.chongdong.view.parent.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.storage.ReceiverInfo;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.LiteOrmDBUtil;
import com.belriza.chongdong.view.parent.MyAddressBean;

import java.util.List;

public class MyAddressAdapter extends BaseQuickAdapter<MyAddressBean.DataBean, BaseViewHolder> {
    /**
     * Holds the flag written by setItemCliable, which is private, so only code inside this class
     * can change it.
     */
    private boolean isCliable;
    private List<MyAddressBean.DataBean> data;

    public MyAddressAdapter(int layoutResId, @Nullable List<MyAddressBean.DataBean> data) {
        super(layoutResId, data);
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, MyAddressBean.DataBean item) {
        helper.setText(R.id.tv_myadress_name, item.getName())
                .setText(R.id.tv_myadress_phone, AppTools.midleReplaceStar(item.getMobile()))
                .setText(R.id.tv_myadress_detail, "地址：" + item.getProvince_name() + item.getCity_name() + item.getDistrict_name() + item.getAddress())
                //判断是否为默认地址
                .setVisible(R.id.iv_myadress_isDefault, item.getIs_default() == 1)
                .addOnClickListener(R.id.tv_myaddress_updata)
                .addOnClickListener(R.id.layout_item);

        ReceiverInfo info;
        // Each value is turned into a String by appending an empty string, so a null field becomes
        // the text "null" rather than null. The default flag becomes a boolean by comparing
        // is_default with 1.
        info=new ReceiverInfo(item.getId()+"",item.getName()+"",item.getMobile()+"",item.getAddress()+"",item.getProvince_id()+"",
        item.getCity_id()+"",item.getDistrict_id()+"",item.getProvince_name()+"",item.getCity_name()+"",item.getDistrict_name()+"",item.getIs_default()==1);

        LiteOrmDBUtil.insert(info);



    }

    /**
     * 是否可以点击
     *
     * @param isCliable
     */
    private void setItemCliable(boolean isCliable) {
        this.isCliable = isCliable;


    }
}
