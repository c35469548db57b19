/*
 * Binds each course-plan card into a BaseQuickAdapter row with a cover, the promoted price and the
 * list price struck through. When the item has a colour string, it tints all three price views;
 * otherwise they turn white. The list price is hidden when it equals the promoted price. The cover
 * falls back to a bundled image when no URL is given.
 */
package com.belriza.chongdong.view.enlightenment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.enlightenment.EnlightenmentBean;

import java.util.List;

public class CoursePlanCardListAdapter extends BaseQuickAdapter<EnlightenmentBean.CoursePlanBean.PlanInfoBeanX.ListBeanX, BaseViewHolder> {
    private Context context;
    private List<EnlightenmentBean.CoursePlanBean.PlanInfoBeanX.ListBeanX> data;

    public CoursePlanCardListAdapter(Context context, int layoutResId, @Nullable List<EnlightenmentBean.CoursePlanBean.PlanInfoBeanX.ListBeanX> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, EnlightenmentBean.CoursePlanBean.PlanInfoBeanX.ListBeanX item) {
        ImageView pic = helper.getView(R.id.iv_cover);
        TextView txt_original_price = helper.getView(R.id.tv_original_price);
        // The list price is prefixed with a yuan sign; for example, a price of 199 shows ¥199.
        txt_original_price.setText("¥"+item.getPrice());
        // Strike-through is added to the paint flags this view already has.
        txt_original_price.getPaint().setFlags(txt_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Joining with an empty string turns the numeric promoted price into text for setText.
        helper.setText(R.id.tv_price,""+item.getPrice_promote());
        // The colour must be a string that Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // parseColor throws IllegalArgumentException.
        if(!TextUtils.isEmpty(item.getColour())){
            helper.setTextColor(R.id.tv_price, Color.parseColor(item.getColour()));
            txt_original_price.setTextColor(Color.parseColor(item.getColour()));
            helper.setTextColor(R.id.tv_unit, Color.parseColor(item.getColour()));
        }else{
            // Both branches set all three views, so a recycled row never keeps the colour of the
            // item it showed before.
            txt_original_price.setTextColor(Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.tv_price,Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.tv_unit,Color.parseColor("#FFFFFF"));
        }

        // Equal prices mean there is no discount to show. For example, 199 against 99 shows both
        // prices, while 199 against 199 hides the struck-through one.
        if(item.getPrice_promote()==item.getPrice()){
            txt_original_price.setVisibility(View.GONE);
        }else{
            txt_original_price.setVisibility(View.VISIBLE);
        }

        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the bundled
        // cover. A URL load also uses that image as its placeholder.
        if(!TextUtils.isEmpty(item.getPlan_cover())){
            ImageLoadUtils.loadImage(Global.mContext, pic,item.getPlan_cover(), R.mipmap.course_1_2_age_new);
        }else {
            ImageLoadUtils.loadImage(Global.mContext, pic, R.mipmap.course_1_2_age_new);
        }
    }
}
