/*
 * Shows exchange-purchase goods as selectable cards and keeps at most one selected. The choice is
 * recorded in the shared SelectedExchangeGoodsBean instance and in the static
 * PayActivity.IS_SELECTED_GOODS flag. selectPosition toggles the selection on a user tap, while
 * selectedPosition restores a highlight from the goods id already held in the shared bean. Both
 * refresh the whole list so that convert can redraw the borders from currentIndex. Goods already
 * bought show a purchased tag instead of a selector, and their card registers no selection click.
 */
package com.belriza.chongdong.view.parent.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.parent.ActivityInfoBean;
import com.belriza.chongdong.view.parent.SelectedExchangeGoodsBean;
import com.belriza.chongdong.view.parent.activity.PayActivity;

import java.util.List;

/**
 * 换购课程
 */
public class PayExchangePurchaseGoodsAdapter extends BaseQuickAdapter<ActivityInfoBean, BaseViewHolder> {
    private List<ActivityInfoBean> data;
    private Context context;
    /**
     * -1 means no card is highlighted; otherwise it holds the list index of the chosen item.
     */
    private int currentIndex = -1;
    /**
     * Obtained from getInstant, so the selection is shared with any other code that reads the same
     * bean.
     */
    SelectedExchangeGoodsBean selectedBean = SelectedExchangeGoodsBean.getInstant();

    public PayExchangePurchaseGoodsAdapter(Context context, int layoutResId, @Nullable List<ActivityInfoBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    /**
     * A tap on the goods already selected (same goods id) clears the selection; a tap on other
     * goods copies its fields into the shared bean. With goods 7 selected, tapping goods 7 sets
     * currentIndex to -1, while tapping goods 9 at index 2 sets it to 2. An index outside the list
     * throws from data.get.
     */
    public SelectedExchangeGoodsBean selectPosition(int currentIndex) {
        ActivityInfoBean dataBean = data.get(currentIndex);
        if (dataBean.getGoods_id() == selectedBean.getGoods_id()) {
            this.currentIndex = -1;
            selectedBean.clearBean();
            PayActivity.IS_SELECTED_GOODS = false;
        } else {
            this.currentIndex = currentIndex;
            selectedBean.setGoods_id(dataBean.getGoods_id());
            selectedBean.setGoods_course_id(dataBean.getGoods_course_id());
            selectedBean.setIs_buy(dataBean.getIs_buy());
            selectedBean.setDiscipline_name(dataBean.getDiscipline_name());
            selectedBean.setApp_cover(dataBean.getApp_cover());
            selectedBean.setVolume(dataBean.getVolume());
            selectedBean.setNumber(dataBean.getNumber());
            PayActivity.IS_SELECTED_GOODS = true;
        }

        // Refreshes every row, because both the old and the new highlighted card need redrawing.
        notifyDataSetChanged();

        return selectedBean;
    }

    /**
     * 选中的id
     *
     * @param currentIndex
     * @return
     */
    public SelectedExchangeGoodsBean selectedPosition(int currentIndex) {
        // Unlike selectPosition, a matching id keeps the item selected and refreshes the bean from
        // it, and any other id clears the bean. The static flag is not touched here.
        ActivityInfoBean dataBean = data.get(currentIndex);
        if (dataBean.getGoods_id() == selectedBean.getGoods_id()) {
            this.currentIndex = currentIndex;
            selectedBean.setGoods_id(dataBean.getGoods_id());
            selectedBean.setGoods_course_id(dataBean.getGoods_course_id());
            selectedBean.setIs_buy(dataBean.getIs_buy());
            selectedBean.setDiscipline_name(dataBean.getDiscipline_name());
            selectedBean.setApp_cover(dataBean.getApp_cover());
            selectedBean.setVolume(dataBean.getVolume());
            selectedBean.setNumber(dataBean.getNumber());

        } else {
            this.currentIndex = -1;
            selectedBean.clearBean();
        }

        notifyDataSetChanged();

        return selectedBean;
    }


    @Override
    protected void convert(BaseViewHolder helper, ActivityInfoBean item) {
        // The row's position is compared with currentIndex to choose the red selected border or
        // the grey one.
        int position = helper.getLayoutPosition();


        ImageView cover = helper.getView(R.id.iv_cover);
        ImageLoadUtils.loadImage(Global.mContext, cover,
                item.getApp_cover(), R.mipmap.icon_default_3x2_light_white,
                R.mipmap.icon_default_3x2_light_white, false);
        helper.addOnClickListener(R.id.iv_cover);
        helper.setText(R.id.tv_course_name, item.getDiscipline_name() + "");

        // is_buy 1 shows only the purchased tag, and the card skips both the selection styling and
        // the click registration below.
        helper.setVisible(R.id.iv_purhase_tag, item.getIs_buy() == 1);
        helper.setVisible(R.id.iv_select_tag, item.getIs_buy() != 1);
        // For selectable goods, both the border and the tag image are set in each branch, so a
        // recycled row never keeps a stale highlight.
        if (item.getIs_buy() != 1) {
            if (currentIndex == position) {
                helper.setBackgroundRes(R.id.rl_goods_selected, R.mipmap.bg_round_3_stroke_red);
                helper.setImageResource(R.id.iv_select_tag, R.mipmap.icon_goods_selected);
            } else {
                helper.setBackgroundRes(R.id.rl_goods_selected, R.mipmap.bg_round_3_stroke_grey);
                helper.setImageResource(R.id.iv_select_tag, R.mipmap.icon_goods_unselected);
            }
            helper.addOnClickListener(R.id.rl_goods_selected);
        }


    }
}
