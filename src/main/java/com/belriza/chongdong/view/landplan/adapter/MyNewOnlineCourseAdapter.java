/*
 * Binds online course cards, each with a cover, a status tag and a name. The tag follows a fixed
 * priority across the item's free, bought and goods type flags, so at most one tag shows. The base
 * adapter calls convert per bound row and resets every view each time, which keeps rows correct
 * when they are reused.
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

public class MyNewOnlineCourseAdapter extends BaseQuickAdapter<HomeCognitiveCardBookBean, BaseViewHolder> {
    private Context context;
    /**
     * Keeps the list the base adapter was built with.
     */
    private List<HomeCognitiveCardBookBean> data;

    public MyNewOnlineCourseAdapter(Context context, int layoutResId, @Nullable List<HomeCognitiveCardBookBean> data) {
        super(layoutResId, data);
        this.context=context;
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeCognitiveCardBookBean sceneDetailBean) {

        ImageView ivCover = baseViewHolder.getView(R.id.iv_cover);
        ImageLoadUtils.loadImage(Global.mContext, ivCover, sceneDetailBean.getCover(), R.mipmap.icon_default_3x2_light_white, R.mipmap.icon_default_3x2_light_white, false);

        ImageView ivTag = baseViewHolder.getView(R.id.iv_tag);

        // Order decides the tag: free is checked first, then bought, then goods type 1 (hot), then
        // 2 (new). For example, an item with is_free 1 and is_buy 1 shows the free tag. If none
        // match, the tag is hidden after being made visible above.
        ivTag.setVisibility(View.VISIBLE);
        if (sceneDetailBean.getIs_free() == 1) {
            ivTag.setImageResource(R.mipmap.icon_tag_free_new);
        }else if (sceneDetailBean.getIs_buy() == 1) {
            ivTag.setImageResource(R.mipmap.icon_tag_buy_new);
        }else if (sceneDetailBean.getGoods_type() == 1) {
            ivTag.setImageResource(R.mipmap.icon_tag_hot_new);
        }else if(sceneDetailBean.getGoods_type() == 2) {
            ivTag.setImageResource(R.mipmap.icon_tag_new_new);
        }else {
            ivTag.setVisibility(View.GONE);
        }

        baseViewHolder.setText(R.id.tv_name,""+sceneDetailBean.getName());
    }
}
