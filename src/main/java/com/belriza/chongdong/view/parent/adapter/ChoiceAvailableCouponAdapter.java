/*
 * Binds each available-coupon row on the order confirmation screen and tracks which row is chosen.
 * convert formats the coupon and paints it either with its colour field or with the layout's plain
 * look. It shows the selected tag only on the row at currentIndex. selectCouponPosition toggles
 * the choice for a tapped position, writes it into the shared SelectedCouponBean singleton and
 * redraws every row, then returns that bean.
 */
package com.belriza.chongdong.view.parent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.parent.ChoiceCouponBean;
import com.belriza.chongdong.view.parent.SelectedCouponBean;

import java.util.List;

/**
 * Description:确认订单页面可用优惠券适配器
 */
public class ChoiceAvailableCouponAdapter extends BaseQuickAdapter<ChoiceCouponBean.DataBean.AvailableListBean, BaseViewHolder> {

    private Context context;
    private List<ChoiceCouponBean.DataBean.AvailableListBean> data;
    /**
     * Position of the chosen row, or -1 for none; it starts at -1 whatever the singleton already
     * holds, so no tag is drawn until selectCouponPosition runs.
     */
    private int currentIndex = -1;
    /**
     * Process-wide selection holder from getInstant(); its stored coupon id is what
     * selectCouponPosition compares against to decide between select and deselect.
     */
    SelectedCouponBean selectedCouponBean = SelectedCouponBean.getInstant();


    public ChoiceAvailableCouponAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ChoiceCouponBean.DataBean.AvailableListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceCouponBean.DataBean.AvailableListBean item) {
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
        // Platform id 3 takes the label from getPlatform_name, any other id from
        // getPlatForms_name; an empty result hides tv_platform_name further down.
        if (item.getPlatform_id() == 3) {
            platform_name = item.getPlatform_name();//专属平台
        } else {
            platform_name = item.getPlatForms_name();//所有平台
        }
        String amount = item.getAmount();//金额
        String moneyStr = amount;//金额
        // Only the integer part is shown: "12.50" splits on the escaped dot into ["12", "50"] and
        // shows "12"; "20" has no dot and stays as is; ".5" yields an empty string.
        if (moneyStr.contains(".")) {
            moneyStr = moneyStr.split("\\.")[0];
        }


        helper.setText(R.id.tv_rule, rule);
        helper.setText(R.id.tv_money, moneyStr);
        helper.setText(R.id.tv_title, name);
        helper.setText(R.id.tv_use_type, type_name);
        helper.setText(R.id.tv_term_validity, term_validity);
        // A non-empty colour must be a form Color.parseColor accepts, such as "#RRGGBB", or it
        // throws IllegalArgumentException; it tints the amount, unit, type and platform texts.
        if (!TextUtils.isEmpty(color)) {
            helper.setBackgroundRes(R.id.layout_coupon, R.mipmap.bg_choice_coupon_available_red);
            helper.setBackgroundRes(R.id.im_use_rule, R.mipmap.icon_use_rule_red);
            helper.setTextColor(R.id.tv_money, Color.parseColor(color));
            helper.setTextColor(R.id.tv_money_unit, Color.parseColor(color));
            helper.setTextColor(R.id.tv_use_type, Color.parseColor(color));
            helper.setTextColor(R.id.tv_platform_name, Color.parseColor(color));
        } else {
            // A recycled row may have shown a coloured coupon: the layout's look is set back. tv_title,
            // never tinted, has the layout's text colour, which the four tinted texts share.
            int textColor = ((TextView) helper.getView(R.id.tv_title)).getCurrentTextColor();
            helper.setBackgroundRes(R.id.layout_coupon, 0);
            helper.setBackgroundColor(R.id.im_use_rule, Color.parseColor("#C5DE90"))
                    .setTextColor(R.id.tv_money, textColor)
                    .setTextColor(R.id.tv_money_unit, textColor)
                    .setTextColor(R.id.tv_use_type, textColor)
                    .setTextColor(R.id.tv_platform_name, textColor);
        }
        helper.addOnClickListener(R.id.tv_used_rule);
        helper.addOnClickListener(R.id.layout_coupon);

        if (!TextUtils.isEmpty(platform_name)) {
            helper.setText(R.id.tv_platform_name, platform_name).setVisible(R.id.tv_platform_name, true);
        } else {
            helper.setVisible(R.id.tv_platform_name, false);
        }
        // The tag is set on or off for every row, because a recycled view may still show it from
        // an earlier position.
        if (currentIndex == position) {
            helper.setVisible(R.id.im_seleted_tag, true);
        } else {
            helper.setVisible(R.id.im_seleted_tag, false);
        }
        // Only the last row shows view_bottom; the position is compared with the size of the list
        // given to the constructor.
        if (position == data.size() - 1) {
            helper.setVisible(R.id.view_bottom, true);
        } else {
            helper.setVisible(R.id.view_bottom, false);
        }
    }

    /**
     * 选择项变化时，更新下单数据
     */
    public SelectedCouponBean selectCouponPosition(int position) {
        ChoiceCouponBean.DataBean.AvailableListBean item = data.get(position);
        // Tapping the coupon already held in the singleton clears it and sets currentIndex to -1;
        // tapping any other replaces the stored id, name and amount. With coupon 7 stored, tapping
        // 7 leaves nothing chosen, while tapping 9 stores 9.
        if (item.getId() == selectedCouponBean.getCoupon_id()) {
            currentIndex = -1;
            selectedCouponBean.clearBean();
        } else {
            currentIndex = position;
            selectedCouponBean.setCoupon_id(item.getId());
            selectedCouponBean.setName(item.getName());
            selectedCouponBean.setAmount(item.getAmount());
        }
        // A full refresh is needed because both the old and the new row must redraw their tag.
        notifyDataSetChanged();
        return selectedCouponBean;
    }
}
