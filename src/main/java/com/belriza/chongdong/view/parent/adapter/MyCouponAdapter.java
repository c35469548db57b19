/*
 * Renders a mixed coupon list in which each item picks one of two layouts by its view type: type 1
 * is a coupon card, and type 0 is a footer row with a clickable link. For a card, the text fields
 * are filled first. Then the status code chooses backgrounds, icons and text colours, and a usable
 * card takes its colours from the server's colour string when one is given. Clicks are only
 * registered here, and the adapter's owner receives child-view clicks through the base class's
 * listener.
 */
package com.belriza.chongdong.view.parent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.parent.AllCouponListBean;

import java.util.List;

public class MyCouponAdapter extends BaseMultiItemQuickAdapter<AllCouponListBean, BaseViewHolder> {
    private List<AllCouponListBean> data;
    private Context context;
    /**
     * View-type codes passed to addItemType; the type each item reports must match one of these to
     * get a layout and be filled by convert.
     */
    public static final int TYPE_NORMAL_VIEW = 1;
    public static final int TYPE_VISIBLE_VIEW = 0;

    public MyCouponAdapter(Context context, List<AllCouponListBean> data) {
        super(data);
        //注册 多布局
        addItemType(TYPE_VISIBLE_VIEW, R.layout.footer_couponlist);
        addItemType(TYPE_NORMAL_VIEW, R.layout.item_my_coupon);
    }


    @Override
    protected void convert(BaseViewHolder helper, AllCouponListBean item) {
        // The view type comes from the layout registered for the item, so any other type value
        // matches neither case and nothing is bound.
        switch (helper.getItemViewType()) {
            case TYPE_NORMAL_VIEW:
                String createTimeStr = item.getCreated_at();
                String endTimeStr = item.getEnd_time();
                int status = item.getStatus();
                String rule = item.getRule();
                //获取优惠券颜色
                String couponColor = item.getColor();
                String couponName = item.getName();
                String couponTypeName = item.getType_name();

                String timeStr = createTimeStr + " - " + endTimeStr;
                //判断优惠券平台类型
                String platFormName;
                // Platform id 3 takes its label from platform_name, and every other id uses
                // platForms_name; an empty result hides the label further down.
                if (item.getPlatform_id() == 3) {
                    platFormName = item.getPlatform_name();
                } else {
                    platFormName = item.getPlatForms_name();

                }

                String couponMoney = item.getAmount();
                // The amount is shown without its fraction: "10.50" splits on the escaped dot into
                // "10" and "50" and keeps "10". Digits are cut, not rounded, so "9.99" shows as 9,
                // and an amount with no dot is shown unchanged.
                if (couponMoney.contains(".")) {
                    couponMoney = couponMoney.split("\\.")[0];

                }
                //适用类型
                helper.setText(R.id.tv_rule, rule);
                helper.setText(R.id.tv_money, couponMoney);
                helper.setText(R.id.tv_title, couponName);
                helper.setText(R.id.tv_use_type, couponTypeName);
                helper.setText(R.id.tv_term_validity, timeStr);
                // Rows are recycled, so the label is hidden explicitly when empty; otherwise a
                // previous coupon's platform name could stay on screen.
                if (!TextUtils.isEmpty(platFormName)) {
                    helper.setText(R.id.tv_platform_name, platFormName)
                            .setVisible(R.id.tv_platform_name, true);

                } else {
                    helper.setVisible(R.id.tv_platform_name, false);

                }

                //优惠券状态 0 正常可用  1 已使用 2 过期
                if (status == 0) {
                    // A non-empty colour string is parsed by Color.parseColor, which accepts forms
                    // such as #RRGGBB. The same colour goes to the money, unit, use-type and
                    // platform-label text.
                    if (!TextUtils.isEmpty(couponColor)) {
                        //通过接口返回的color 进行设置优惠券样式
                        helper.setBackgroundRes(R.id.layout_coupon, R.mipmap.bg_choice_coupon_available_red);
                        helper.setBackgroundRes(R.id.tv_platform_name, R.mipmap.bg_red_coupon_platform)
                                .setBackgroundRes(R.id.im_use_rule, R.mipmap.icon_use_rule_red)
                                .setBackgroundRes(R.id.tv_use, R.drawable.bg_round_13_light_yellow)
                                .setVisible(R.id.iv_coupon_status, true)
                                .setText(R.id.tv_use, "立即使用")
                                .setTextColor(R.id.tv_money, Color.parseColor(couponColor))
                                .setTextColor(R.id.tv_money_unit, Color.parseColor(couponColor))
                                .setTextColor(R.id.tv_use_type, Color.parseColor(couponColor))
                                .setTextColor(R.id.tv_platform_name, Color.parseColor(couponColor));
                    } else {
                        //使用默认的橙色优惠券样式
                        helper.setBackgroundRes(R.id.layout_coupon, R.mipmap.bg_item_coupon_available);
                        // The default style also sets the title colour and the status badge image,
                        // which the server-coloured branch leaves as they were.
                        helper.setBackgroundRes(R.id.tv_use, R.drawable.bg_round_13_light_yellow)
                                .setBackgroundRes(R.id.iv_coupon_status, R.mipmap.im_coupon_new_status)
                                .setVisible(R.id.iv_coupon_status, true)
                                .setBackgroundRes(R.id.im_use_rule, R.mipmap.icon_use_rule)
                                .setText(R.id.tv_use, "立即使用")
                                .setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_333333))
                                .setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.color_orange_red))
                                .setTextColor(R.id.tv_platform_name, mContext.getResources().getColor(R.color.color_orange_red))
                                .setTextColor(R.id.tv_money_unit, mContext.getResources().getColor(R.color.color_orange_red))
                                .setTextColor(R.id.tv_use_type, mContext.getResources().getColor(R.color.color_orange_red));
                    }

                    // Only usable coupons register the click on the use area.
                    helper.addOnClickListener(R.id.layout_use);
                } else if (status == 1) {
                    //已使用
                    helper.setBackgroundRes(R.id.tv_use, R.mipmap.iv_coupon_used);
                    // Used coupons are greyed out, the status badge is hidden, and the use
                    // button's text is cleared so that only its "used" stamp image shows.
                    helper.setBackgroundRes(R.id.layout_coupon, R.mipmap.bg_item_coupon_unavailable)
                            .setBackgroundRes(R.id.tv_platform_name, R.mipmap.bg_grey_coupon_platform)
                            .setVisible(R.id.iv_coupon_status, false)
                            .setBackgroundRes(R.id.im_use_rule, R.mipmap.icon_used_rule_grey)
                            .setTextColor(R.id.tv_platform_name, mContext.getResources().getColor(R.color.color_999999))
                            .setText(R.id.tv_use, "")
                            .setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_333333))
                            .setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.color_666666))
                            .setTextColor(R.id.tv_money_unit, mContext.getResources().getColor(R.color.color_666666))
                            .setTextColor(R.id.tv_use_type, mContext.getResources().getColor(R.color.color_666666));


                } else if (status == 2) {
                    //已过期
                    helper.setBackgroundRes(R.id.tv_use, R.mipmap.iv_coupon_overdate);

                    // Expired cards get the same grey styling as used ones; only the stamp image
                    // set on tv_use differs.
                    helper.setBackgroundRes(R.id.layout_coupon, R.mipmap.bg_item_coupon_unavailable)
                            .setBackgroundRes(R.id.tv_platform_name, R.mipmap.bg_grey_coupon_platform)
                            .setVisible(R.id.iv_coupon_status, false)
                            .setBackgroundRes(R.id.im_use_rule, R.mipmap.icon_used_rule_grey)
                            .setTextColor(R.id.tv_platform_name, mContext.getResources().getColor(R.color.color_999999))
                            .setText(R.id.tv_use, "")
                            .setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_333333))
                            .setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.color_666666))
                            .setTextColor(R.id.tv_money_unit, mContext.getResources().getColor(R.color.color_666666))
                            .setTextColor(R.id.tv_use_type, mContext.getResources().getColor(R.color.color_666666));

                }


                // The rule link is registered for every card whatever its status. A status outside
                // 0 to 2 changes no styling, so the row keeps whatever styling its recycled views
                // last had.
                helper.addOnClickListener(R.id.tv_used_rule);

                break;
            case TYPE_VISIBLE_VIEW:
                // The footer row is forced visible and its link is registered for the owner's
                // child-click handling.
                helper.setVisible(R.id.layout_view, true)
                        .addOnClickListener(R.id.tv_click_look);

                break;
        }


    }
}
