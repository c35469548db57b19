/*
 * Binds each unavailable-coupon row on the order confirmation screen, formatting the same fields
 * as the available list but with no selection state and no colour tint. The coupon's status picks
 * the stamp image, and only the last row shows a bottom spacer.
 */
package com.belriza.chongdong.view.parent.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.parent.ChoiceCouponBean;

import java.util.List;

/**
 * Description:确认订单页面不可用优惠券适配器
 */
public class ChoiceUnavailableCouponAdapter extends BaseQuickAdapter<ChoiceCouponBean.DataBean.UnavailableListBean, BaseViewHolder> {

    private Context context;
    private List<ChoiceCouponBean.DataBean.UnavailableListBean> data;

    public ChoiceUnavailableCouponAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ChoiceCouponBean.DataBean.UnavailableListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceCouponBean.DataBean.UnavailableListBean item) {
        int position = helper.getLayoutPosition();
        String created_at = item.getCreated_at();//有效期开始时间
        String end_time = item.getEnd_time();//有效期结束时间
        int status = item.getStatus();//优惠卷状态 0-未使用,1-已使用,2-已过期',
        String rule = item.getRule();//规则
        String color = item.getColor();//颜色
        String name = item.getName();//活动标题
        String type_name = item.getType_name();//优惠卷类型名称，全能优惠卷，通用优惠卷，不可兼容优惠卷，异常优惠卷
        String term_validity = created_at + " - " + end_time;//有效期
        String platform_name;
        // Platform id 3 reads getPlatform_name, any other id getPlatForms_name; an empty label
        // hides tv_platform_name.
        if (item.getPlatform_id() == 3) {
            platform_name = item.getPlatform_name();//专属平台
        } else {
            platform_name = item.getPlatForms_name();//所有平台
        }
        String amount = item.getAmount();//金额
        String moneyStr = amount;//金额
        // Keeps the integer part of the amount: "30.00" becomes "30".
        if (moneyStr.contains(".")) {
            moneyStr = moneyStr.split("\\.")[0];
        }


        helper.setText(R.id.tv_rule, rule);
        helper.setText(R.id.tv_money, moneyStr);
        helper.setText(R.id.tv_title, name);
        helper.setText(R.id.tv_use_type, type_name);
        helper.setText(R.id.tv_term_validity, term_validity);
        // Both the rule link and the coupon body are registered as targets for the item-child
        // click listener.
        helper.addOnClickListener(R.id.tv_used_rule);
        helper.addOnClickListener(R.id.layout_coupon);
        if (!TextUtils.isEmpty(platform_name)) {
            helper.setText(R.id.tv_platform_name, platform_name).setVisible(R.id.tv_platform_name, true);
        } else {
            helper.setVisible(R.id.tv_platform_name, false);
        }
        // Status 1 shows the used stamp, 2 the expired stamp, and any other value, including 0,
        // the unused stamp; every branch sets the image, so a recycled row never keeps an old one.
        if (status==1) {
            helper.setBackgroundRes(R.id.iv_coupon_status, R.mipmap.iv_coupon_used);
        } else if(status==2){
            helper.setBackgroundRes(R.id.iv_coupon_status, R.mipmap.iv_coupon_overdate);
        }else {
            helper.setBackgroundRes(R.id.iv_coupon_status, R.mipmap.iv_coupon_noused);
        }
        // Only the last position in the list shows view_bottom.
        if (position == data.size() - 1) {
            helper.setVisible(R.id.view_bottom, true);
        } else {
            helper.setVisible(R.id.view_bottom, false);
        }

    }

}
