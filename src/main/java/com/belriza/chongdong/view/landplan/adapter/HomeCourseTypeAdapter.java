/*
 * Binds home course tiles. Each tile loads its cover with the light placeholder for both loading
 * and errors and shows its name. A tag icon is picked from the item's flags with the same priority
 * as the bed room list: free, hot, new, presale, bought, otherwise hidden.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.landplan.HomeCognitiveCardBookBean;

import java.util.List;

public class HomeCourseTypeAdapter extends BaseQuickAdapter<HomeCognitiveCardBookBean, BaseViewHolder> {

    private Context context;
    private List<HomeCognitiveCardBookBean> data;

    public HomeCourseTypeAdapter(Context context, int layoutResId, @Nullable List<HomeCognitiveCardBookBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCognitiveCardBookBean item) {

        ImageView iv_cover = helper.getView(R.id.iv_cover);
        ImageLoadUtils.loadImage(Global.mContext, iv_cover, item.getCover(), R.mipmap.icon_default_3x2_light_white,
                R.mipmap.icon_default_3x2_light_white, false);

        //课程Tag
        ImageView tagIcom = helper.getView(R.id.iv_tag);
        // Reset to VISIBLE first, because a recycled holder may still be GONE from an earlier item
        // without a tag.
        tagIcom.setVisibility(View.VISIBLE);
        // The first match wins: goods_type 2 with is_buy 1 shows the new tag, not the bought tag.
        if (item.getIs_free() == 1) {
            tagIcom.setImageResource(R.mipmap.icon_land_tag_free);
        } else
            //2.1 分类设置
            if (item.getGoods_type() == 1) {
                tagIcom.setImageResource(R.mipmap.icon_land_tag_hot);
            } else if (item.getGoods_type() == 2) {
                tagIcom.setImageResource(R.mipmap.icon_land_tag_new);
            } else if (item.getJump_type() == 15) {
                tagIcom.setImageResource(R.mipmap.icon_land_tag_presale);
            } else if (item.getIs_buy() == 1) {
                tagIcom.setImageResource(R.mipmap.icon_land_tag_buyed);
            } else {
                tagIcom.setVisibility(View.GONE);
            }

        // Concatenating with "" shows a null name as the text "null".
        helper.setText(R.id.tv_name, "" + item.getName());

    }


}
