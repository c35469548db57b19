/*
 * Renders each order as a card whose status code decides which action bar is visible and what
 * status text and colour are shown. It then fills a nested list of the order's goods through a new
 * CommonAdapter. Status 1 is pending payment, 2 awaiting shipment, 3 awaiting receipt, 4
 * completed, 5 and 8 closed, and 9 reviewed. Only the pending state shows the price and uses the
 * highlight colour. Every action button is registered for child clicks on each bind, so the
 * hosting screen decides what a tap does by view id.
 */
package com.belriza.chongdong.view.parent.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.StringUtils;
import com.belriza.chongdong.view.parent.OrderBean;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean.DataBean, BaseViewHolder> {
    private List<OrderBean.DataBean> data;
    private Context context;

    public OrderAdapter(Context context, int layoutResId, @Nullable List<OrderBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean item) {

        // Each branch sets all six action layouts, so that exactly one is visible; rows are
        // recycled, and a bar shown for the previous order would otherwise stay visible. A status
        // outside the listed codes changes none of them and leaves the earlier state.
        if (item.getStatus() == 1) {
            //待支付
            helper.setTextColor(R.id.tv_order_status, context.getResources().getColor(R.color.color_order_tv_status));
            helper.setVisible(R.id.layout_order_price, true)
                    .setVisible(R.id.layout_order_deliverGoods, false)
                    .setVisible(R.id.layout_order_waitReceive, false)
                    .setVisible(R.id.layout_order_complete, false)
                    .setVisible(R.id.layout_order_cancle, false)
                    .setVisible(R.id.layout_order_commented, false)
                    .setText(R.id.tv_order_status, "待支付")
                    .setText(R.id.tv_order_price, "¥ " + item.getAmount());

        } else if (item.getStatus() == 2) {
            //待发货

            helper.setTextColor(R.id.tv_order_status, context.getResources().getColor(R.color.color_cccccc));
            // Statuses 2 to 9 all use the grey status colour and uncheck the status text; the
            // price bar appears only for pending orders.
            helper.setVisible(R.id.layout_order_price, false)
                    .setVisible(R.id.layout_order_deliverGoods, true)
                    .setVisible(R.id.layout_order_waitReceive, false)
                    .setVisible(R.id.layout_order_complete, false)
                    .setVisible(R.id.layout_order_cancle, false)
                    .setVisible(R.id.layout_order_commented, false)
                    .setText(R.id.tv_order_status, "待发货")
                    .setChecked(R.id.tv_order_status, false);


        } else if (item.getStatus() == 3) {
            //待收货

            helper.setTextColor(R.id.tv_order_status, context.getResources().getColor(R.color.color_cccccc));
            // Awaiting receipt shows the wait-receive bar, and its view-logistics button depends
            // on express_status.
            helper.setVisible(R.id.layout_order_price, false);
            helper.setVisible(R.id.layout_order_deliverGoods, false);
            helper.setVisible(R.id.layout_order_waitReceive, true);

            //快递状态为1时，tv_order_look 才展示
            helper.setVisible(R.id.tv_order_look, item.getExpress_status() == 1);

            helper.setVisible(R.id.layout_order_complete, false);
            helper.setVisible(R.id.layout_order_cancle, false);
            helper.setVisible(R.id.layout_order_commented, false);
            helper.setText(R.id.tv_order_status, "待收货");
            helper.setChecked(R.id.tv_order_status, false);


        } else if (item.getStatus() == 4) {
            //已完成
            helper.setTextColor(R.id.tv_order_status, context.getResources().getColor(R.color.color_cccccc));
            helper.setVisible(R.id.layout_order_price, false);
            helper.setVisible(R.id.layout_order_deliverGoods, false);
            helper.setVisible(R.id.layout_order_waitReceive, false);
            helper.setVisible(R.id.layout_order_complete, true);
            // In the completed bar, the logistics button follows the same express_status == 1 rule
            // as the awaiting-receipt bar.
            helper.setVisible(R.id.tv_order_wuliu, item.getExpress_status() == 1);
            helper.setVisible(R.id.layout_order_cancle, false);
            helper.setVisible(R.id.layout_order_commented, false);
            helper.setText(R.id.tv_order_status, "已完成");
            helper.setChecked(R.id.tv_order_status, false);


        } else if (item.getStatus() == 5 || item.getStatus() == 8) {
            // Codes 5 and 8 share one closed presentation, which shows the cancel-area layout and
            // the closed label.
            helper.setTextColor(R.id.tv_order_status, context.getResources().getColor(R.color.color_cccccc));
            helper.setVisible(R.id.layout_order_price, false);
            helper.setVisible(R.id.layout_order_deliverGoods, false);
            helper.setVisible(R.id.layout_order_waitReceive, false);
            helper.setVisible(R.id.layout_order_complete, false);
            helper.setVisible(R.id.layout_order_cancle, true);
            helper.setVisible(R.id.layout_order_commented, false);
            helper.setText(R.id.tv_order_status, "已关闭");
            helper.setChecked(R.id.tv_order_status, false);


        } else if (item.getStatus() == 9) {
            //已评价
            helper.setTextColor(R.id.tv_order_status, context.getResources().getColor(R.color.color_cccccc));
            // Reviewed orders show the commented bar, whose logistics query button is controlled
            // just below.
            helper.setVisible(R.id.layout_order_price, false);
            helper.setVisible(R.id.layout_order_deliverGoods, false);
            helper.setVisible(R.id.layout_order_waitReceive, false);
            helper.setVisible(R.id.layout_order_complete, false);
            helper.setVisible(R.id.layout_order_cancle, false);
            helper.setVisible(R.id.layout_order_commented, true);

            //快递状态为1时，tv_order_query_wuliu 才展示
            helper.setVisible(R.id.tv_order_query_wuliu, item.getExpress_status() == 1);


            helper.setText(R.id.tv_order_status, "已评价");
            helper.setChecked(R.id.tv_order_status, false);


        }


        // A new goods adapter is built on every bind and attached to the nested list below, so the
        // nested list always reflects this order's goods.
        CommonAdapter goodsAdapter = new CommonAdapter<OrderBean.DataBean.GoodsBean>(context, item.getGoods(), R.layout.item_goods_order) {
            @Override
            protected void convertView(View itemView, OrderBean.DataBean.GoodsBean bean, int position) {
                CustomRoundImageView ivCover = (CustomRoundImageView) itemView.findViewById(R.id.iv_order_courseImag);
                TextView tvName = (TextView) itemView.findViewById(R.id.tv_order_courseName);
                TextView tvPrice = (TextView) itemView.findViewById(R.id.tv_order_coursePrice);
                TextView tvOptions = (TextView) itemView.findViewById(R.id.tv_orderdetail_goodsArr);
                // Only an empty cover URL loads the blank placeholder. Any other value, including
                // null, goes to the URL overload with its loading and error placeholders.
                if ("".equals(bean.getCover_mobile())) {
                    ImageLoadUtils.loadImage(Global.mContext, ivCover, R.mipmap.icon_loading_none_1x1);
                } else {
                    ImageLoadUtils.loadImage(Global.mContext, ivCover, bean.getCover_mobile(),
                            R.mipmap.icon_loading_1x1, R.mipmap.icon_loading_error_1x1, false);
                }
                tvName.setText(bean.getName());
                // The price text is filled, but the view is made INVISIBLE, so it keeps its space
                // in the row layout without being shown.
                tvPrice.setText(StringUtils.getRMB(true) + bean.getPrice());
                tvPrice.setVisibility(View.INVISIBLE);
                tvOptions.setText(bean.getOption_names());
            }

        };

        // The nested list is disabled, non-clickable and unpressed, so the list itself does not
        // react to presses inside the order card.
        helper.getView(R.id.lv_order_goods).setEnabled(false);
        helper.getView(R.id.lv_order_goods).setClickable(false);
        helper.getView(R.id.lv_order_goods).setPressed(false);
        // Every action id is registered on each bind, whether or not its bar is currently visible;
        // the goods adapter is set on the nested list in the same chain.
        helper.setText(R.id.tv_order_code, "订单号: " + item.getOrderno())
                .addOnClickListener(R.id.tv_order_goPay)
                .addOnClickListener(R.id.tv_order_cancle)
                .addOnClickListener(R.id.tv_order_recommmendGoods)
                .addOnClickListener(R.id.tv_order_look)
                .addOnClickListener(R.id.tv_order_wuliu)
                .addOnClickListener(R.id.tv_order_query_wuliu)
                .addOnClickListener(R.id.tv_order_delete)
                .addOnClickListener(R.id.tv_order_repurchase)
                .addOnClickListener(R.id.tv_order_verify)
                .addOnClickListener(R.id.tv_order_comment)
                .addOnClickListener(R.id.tv_order_more_course)
                .setAdapter(R.id.lv_order_goods, goodsAdapter);


    }
}
