/*
 * Binds cognitive card tiles: the background is chosen by layout position (blue, yellow and green
 * for positions 0 to 2). Each tile shows the item name and its card count with the 张 measure word.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.landplan.HomeCognitiveCardBookBean;

import java.util.List;

public class HomeCognitiveCardAdapter extends BaseQuickAdapter<HomeCognitiveCardBookBean, BaseViewHolder> {

    private Context context;
    private List<HomeCognitiveCardBookBean> data;

    public HomeCognitiveCardAdapter(Context context, int layoutResId, @Nullable List<HomeCognitiveCardBookBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCognitiveCardBookBean item) {
        int position = helper.getLayoutPosition();

        ImageView iv_cover = helper.getView(R.id.iv_cover);
        // Positions 3 and above get no background here, so a recycled view keeps whatever image it
        // showed before, or the layout default.
        switch (position) {
            //数据的第一个
            case 0:
                iv_cover.setImageResource(R.mipmap.bg_cognitive_card_blue);
                break;
            case 1:
                iv_cover.setImageResource(R.mipmap.bg_cognitive_card_yellow);
                helper.setText(R.id.tv_name, item.getName());
                break;
            case 2:
                iv_cover.setImageResource(R.mipmap.bg_cognitive_card_green);
                break;
        }

        // This runs for every position, so the name shown for position 1 is the one set here.
        helper.setText(R.id.tv_name, "" + item.getName());

        // A number of 30 is shown as "30张".
        helper.setText(R.id.tv_page_num, item.getNumber() + "张");
    }
}
