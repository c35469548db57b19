/*
 * Binds one goods card inside a tablet group row: the name, one status tag picked by priority, and
 * a cover image loaded only when its URL changes. A tap on the cover fills an Intent with the
 * item's ids, then hands it and the item's jump fields to HandlePageJumpTypeHelper, which decides
 * where to go.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.helper.HandlePageJumpTypeHelper;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.landplan.WormholeRoomContentBean;

import java.util.List;

public class WormholeRoomContentPadItemAdapter extends BaseQuickAdapter<WormholeRoomContentBean.GoodsListBean,
        BaseViewHolder> {

    private Context context;
    private List<WormholeRoomContentBean.GoodsListBean> data;

    public WormholeRoomContentPadItemAdapter(Context context, int layoutResId, @Nullable List<WormholeRoomContentBean.GoodsListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, WormholeRoomContentBean.GoodsListBean item) {
        helper.setText(R.id.tv_course_name, item.getName());
        ImageView ivTag = helper.getView(R.id.iv_tag);
        // First match wins: free, goods_type 1, goods_type 2, jump_type 15, then is_buy; with
        // none, the tag is hidden so recycled views drop old tags.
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
            ivTag.setVisibility(View.GONE);
        }

        ImageView ivCover = helper.getView(R.id.iv_course_cover);
        // The tag holds the last loaded URL; getCover() must be non-null because equals is called
        // on it.
        String url = (String) ivCover.getTag();
        if (!item.getCover().equals(url)) {
            ivCover.setTag(null);
            ImageLoadUtils.loadImage(Global.mContext, ivCover, item.getCover(),
                    R.mipmap.icon_default_3x2_light_grey, R.mipmap.icon_default_3x2_light_grey, false);
            ivCover.setTag(item.getCover());
        }

        // The listener is set on every bind, so a recycled cover always acts on the item now bound
        // to it.
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored whenever AppTools.isFastClick(300) returns false.
                if (!AppTools.isFastClick(300)) {
                    return;
                }
                Intent intent = new Intent();

                // The numeric ids become strings by concatenating with an empty string, so the
                // extras are read back as strings.
                intent.putExtra("id", item.getId() + "");
                intent.putExtra("goods_course_id", item.getGoods_sku_id() + "");
                intent.putExtra("song_type", item.getSong_type() + "");

                // The helper receives the prepared Intent together with the item's id, jump type,
                // pack, purchase, plan and SKU fields.
                HandlePageJumpTypeHelper.setIntentParams(context, item.getId(), item.getJump_type(),
                        intent,
                        item.getIs_pack(), item.getPack_goods_id(), item.getIs_buy(), item.getIs_plan(), item.getGoods_sku_id(),
                        item.getGoods_id(), item.getName());

            }
        });
    }
}
