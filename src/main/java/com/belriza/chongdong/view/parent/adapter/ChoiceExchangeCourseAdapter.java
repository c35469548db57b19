/*
 * Binds exchangeable course goods for the order screen, with a cover, a name, a sales progress bar
 * and a single-choice marker, and keeps the choice in the shared SelectedExchangeGoodsBean
 * singleton. selectPosition toggles the choice when a row is tapped. selectedPosition re-marks a
 * row only when its goods id already matches the singleton, clearing the choice otherwise. Both
 * set currentIndex and call notifyDataSetChanged, after which convert highlights the row at
 * currentIndex; rows whose is_buy is 1 are shown as purchased and register no selection click.
 */
package com.belriza.chongdong.view.parent.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.parent.OrderPreviewBean;
import com.belriza.chongdong.view.parent.SelectedExchangeGoodsBean;
import com.belriza.chongdong.weight.SaleProgressView;

import java.util.List;

/**
 * Description: 选择兑换课程列表适配器
 */
public class ChoiceExchangeCourseAdapter extends BaseQuickAdapter<OrderPreviewBean.DataBean.ActivityDataBean.ActivityInfoBean, BaseViewHolder> {

    private Context context;
    private List<OrderPreviewBean.DataBean.ActivityDataBean.ActivityInfoBean> data;
    /**
     * Layout position of the highlighted row, -1 when none is chosen.
     */
    private int currentIndex = -1;
    SelectedExchangeGoodsBean selectedBean= SelectedExchangeGoodsBean.getInstant();

    public ChoiceExchangeCourseAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<OrderPreviewBean.DataBean.ActivityDataBean.ActivityInfoBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;

    }

    /**
     * 选择项变化时，更新下单数据
     */
    public SelectedExchangeGoodsBean selectPosition(int position) {
        // The same goods id as the singleton means the row is tapped again, so the choice is
        // dropped; otherwise all seven fields of the item are copied in, replacing any earlier
        // choice.
        OrderPreviewBean.DataBean.ActivityDataBean.ActivityInfoBean item = data.get(position);
        LogUtils.e("ChoiceExchangeCourseAdapter---", "selectPosition = "+position);
        LogUtils.e("ChoiceExchangeCourseAdapter---", "bean.getGoods_id() = "+item.getGoods_id());
        LogUtils.e("ChoiceExchangeCourseAdapter---", "selectedBean.getGoods_id() = "+selectedBean.getGoods_id());
        if (item.getGoods_id() == selectedBean.getGoods_id()) {
            LogUtils.e("ChoiceExchangeCourseAdapter---", "true");
            currentIndex = -1;
            selectedBean.clearBean();
        } else {
            currentIndex = position;
            LogUtils.e("ChoiceExchangeCourseAdapter---", "false");
            selectedBean.setGoods_id(item.getGoods_id());
            selectedBean.setGoods_course_id(item.getGoods_course_id());
            selectedBean.setIs_buy(item.getIs_buy());
            selectedBean.setDiscipline_name(item.getDiscipline_name());
            selectedBean.setApp_cover(item.getApp_cover());
            selectedBean.setVolume(item.getVolume());
            selectedBean.setNumber(item.getNumber());
        }
        notifyDataSetChanged();
        return selectedBean;
    }

    /**
     * 选择项变化时，更新下单数据
     */
    public SelectedExchangeGoodsBean selectedPosition(int position) {
        // Inverse of selectPosition: a matching goods id is kept and its fields rewritten, while a
        // different one clears the singleton. With goods 5 stored, calling it for a goods-5 row
        // marks that row; for a goods-6 row it leaves nothing chosen.
        OrderPreviewBean.DataBean.ActivityDataBean.ActivityInfoBean item = data.get(position);
        LogUtils.e("ChoiceExchangeCourseAdapter---", "selectPosition = "+position);
        LogUtils.e("ChoiceExchangeCourseAdapter---", "bean.getGoods_id() = "+item.getGoods_id());
        LogUtils.e("ChoiceExchangeCourseAdapter---", "selectedBean.getGoods_id() = "+selectedBean.getGoods_id());
        if (item.getGoods_id() == selectedBean.getGoods_id()) {
            LogUtils.e("ChoiceExchangeCourseAdapter---", "true");
            currentIndex = position;
            LogUtils.e("ChoiceExchangeCourseAdapter---", "false");
            selectedBean.setGoods_id(item.getGoods_id());
            selectedBean.setGoods_course_id(item.getGoods_course_id());
            selectedBean.setIs_buy(item.getIs_buy());
            selectedBean.setDiscipline_name(item.getDiscipline_name());
            selectedBean.setApp_cover(item.getApp_cover());
            selectedBean.setVolume(item.getVolume());
            selectedBean.setNumber(item.getNumber());
        } else {
            currentIndex = -1;
            selectedBean.clearBean();
        }
        notifyDataSetChanged();

        return selectedBean;
    }


    @Override
    protected void convert(BaseViewHolder helper, final OrderPreviewBean.DataBean.ActivityDataBean.ActivityInfoBean item) {

        final int position = helper.getLayoutPosition();
        ImageView imageView = helper.getView(R.id.iv_cover);
        ImageLoadUtils.loadImage(Global.mContext, imageView, item.getApp_cover(), R.mipmap.icon_default_3x2_light_white, R.mipmap.icon_default_3x2_light_white, false);
        helper.setText(R.id.tv_course_name, "" + item.getDiscipline_name());
        helper.addOnClickListener(R.id.iv_cover);

        SaleProgressView spv = helper.getView(R.id.spv);

        // getNumber is passed as the total and getVolume as the current count.
        spv.setTotalAndCurrentCount(item.getNumber(), item.getVolume());
        RelativeLayout rl_goods_selected = helper.getView(R.id.rl_goods_selected);
        // Purchased rows get a grey frame, are made non-clickable and register no child click;
        // only unpurchased rows choose red or grey by comparing currentIndex with this holder's
        // layout position.
        if (item.getIs_buy() == 1) {
            rl_goods_selected.setClickable(false);
            helper.setBackgroundRes(R.id.rl_goods_selected, R.mipmap.bg_round_3_stroke_grey);
            helper.setVisible(R.id.iv_purhase_tag, true);
        } else {
            rl_goods_selected.setClickable(true);
            if (currentIndex == position) {
                helper.setBackgroundRes(R.id.rl_goods_selected, R.mipmap.bg_round_3_stroke_red);
                helper.setImageResource(R.id.iv_select_tag, R.mipmap.icon_goods_selected);
            } else {
                helper.setBackgroundRes(R.id.rl_goods_selected, R.mipmap.bg_round_3_stroke_grey);
                helper.setImageResource(R.id.iv_select_tag, R.mipmap.icon_goods_unselected);
            }
            // Registered so taps on the frame reach the adapter's item-child click listener.
            helper.addOnClickListener(R.id.rl_goods_selected);
        }

        // Both tags are set for every row after the branch, so purchased rows show only the
        // purchase tag and others only the select tag, whatever a recycled view showed before.
        helper.setVisible(R.id.iv_purhase_tag, item.getIs_buy()==1);
        helper.setVisible(R.id.iv_select_tag, item.getIs_buy() !=1);
    }


}
