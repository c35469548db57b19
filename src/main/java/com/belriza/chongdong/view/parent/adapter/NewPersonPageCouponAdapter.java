/*
 * Binds claimed coupons to list rows: name, type, validity range, rule, an optional platform label
 * and a whole-number amount, with the use button always showing the claimed text. The last row
 * also shows a bottom spacer view. It is found by comparing the row's layout position with the
 * size of the list passed to the constructor.
 */
package com.belriza.chongdong.view.parent.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.parent.NewPersonPageCouponBean;

import java.util.List;

public class NewPersonPageCouponAdapter extends BaseQuickAdapter<NewPersonPageCouponBean.DataBean, BaseViewHolder> {
    private List<NewPersonPageCouponBean.DataBean> data;
    private Context context;

    public NewPersonPageCouponAdapter(Context context, int layoutResId, List<NewPersonPageCouponBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewPersonPageCouponBean.DataBean item) {
        helper.addOnClickListener(R.id.layout_info);
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_use_type, item.getType_name());
        String timeStr = item.getCurrent_time() + " - " + item.getEnd_time();
        helper.setText(R.id.tv_term_validity, timeStr);
        helper.setText(R.id.tv_use, "已领取");
        helper.setText(R.id.tv_rule, item.getRule());
        // An empty platform name hides the label explicitly, so a recycled row does not keep an
        // earlier coupon's name.
        if (!TextUtils.isEmpty(item.getPlatform_name())) {
            helper.setText(R.id.tv_platform_name, item.getPlatform_name())
                    .setVisible(R.id.tv_platform_name, true);

        } else {
            helper.setVisible(R.id.tv_platform_name, false);

        }


        // The fraction is dropped by splitting on the escaped dot, so "20.00" becomes "20"; digits
        // are cut, not rounded.
        String couponMoney = item.getAmount();
        if (couponMoney.contains(".")) {
            couponMoney = couponMoney.split("\\.")[0];

        }
        helper.setText(R.id.tv_money, couponMoney);
        // Position equal to size minus one marks the final row: with 3 items only position 2 shows
        // view_bottom. Both branches set the visibility, so a recycled row never keeps the spacer.
        if (helper.getLayoutPosition() == data.size() - 1) {
            helper.setVisible(R.id.view_bottom, true);

        } else {
            helper.setVisible(R.id.view_bottom, false);

        }

    }
}
