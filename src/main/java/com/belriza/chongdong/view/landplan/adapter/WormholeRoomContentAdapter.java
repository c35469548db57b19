/*
 * Binds one goods row per item: the name, at most one status tag picked by a fixed priority, and a
 * cover image that is reloaded only when its URL differs from the one already on the view.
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
import com.belriza.chongdong.view.landplan.WormholeRoomContentBean;

import java.util.List;

/**
 * 虫洞教室 重商列表样式
 */
public class WormholeRoomContentAdapter extends BaseQuickAdapter<WormholeRoomContentBean.GoodsListBean, BaseViewHolder> {

    private Context context;
    private List<WormholeRoomContentBean.GoodsListBean> data;

    public WormholeRoomContentAdapter(Context context, int layoutResId, @Nullable List<WormholeRoomContentBean.GoodsListBean> datas) {
        super(layoutResId, datas);
        this.context = context;
        this.data = datas;
    }

    @Override
    protected void convert(BaseViewHolder helper, WormholeRoomContentBean.GoodsListBean item) {
        helper.setText(R.id.tv_course_name, item.getName());
        ImageView ivTag = helper.getView(R.id.iv_tag);
        // Checks run in order and the first match wins: free, then goods_type 1, goods_type 2,
        // jump_type 15, then is_buy. An item with is_free 1 and is_buy 1 shows only the free tag.
        if (item.getIs_free() == 1) {
            ivTag.setVisibility(View.VISIBLE);
            ivTag.setImageResource(R.mipmap.icon_land_tag_free);
        } else if (item.getGoods_type() == 1) {
            ivTag.setVisibility(View.VISIBLE);
            ivTag.setImageResource(R.mipmap.icon_land_tag_hot);
        } else if (item.getGoods_type() == 2) {
            ivTag.setVisibility(View.VISIBLE);
            ivTag.setImageResource(R.mipmap.icon_land_tag_new);
        } else if (item.getJump_type() == 15) {
            ivTag.setVisibility(View.VISIBLE);
            ivTag.setImageResource(R.mipmap.icon_land_tag_presale);
        } else if (item.getIs_buy() == 1) {
            ivTag.setVisibility(View.VISIBLE);
            ivTag.setImageResource(R.mipmap.icon_land_tag_buyed);
        } else {
            // Hiding the tag when nothing matches keeps a recycled view from showing the previous
            // row's tag.
            ivTag.setVisibility(View.GONE);
        }

        ImageView ivCover = helper.getView(R.id.iv_course_cover);
        // The tag stores the cover URL last loaded into this view.
        String url = (String) ivCover.getTag();
        // equals is called on getCover(), so every item needs a non-null cover; a matching tag
        // skips the reload on recycled views.
        if (!item.getCover().equals(url)) {
            ivCover.setTag(null);
            ImageLoadUtils.loadImage(Global.mContext, ivCover, item.getCover(),
                    R.mipmap.icon_default_3x2_light_grey, R.mipmap.icon_default_3x2_light_grey, false);
            ivCover.setTag(item.getCover());
        }

    }

}
