/*
 * Fills one row per goods entry of a single course list. For each row it loads the cover image,
 * picks a small corner tag from the goods type, and fills in the end time and the name. The base
 * adapter calls convert each time a row is bound to its item, so every view is set again on each
 * bind.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.landplan.MyCourseBagSingleListBean;

import java.util.List;

public class MyCourseSingleListAdapter extends BaseQuickAdapter<MyCourseBagSingleListBean.GoodsInfoBean, BaseViewHolder> {

    private Context context;

    public MyCourseSingleListAdapter(Context context, int layoutResId, List<MyCourseBagSingleListBean.GoodsInfoBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyCourseBagSingleListBean.GoodsInfoBean goodsinfoBean) {

        ImageView ivCover = baseViewHolder.getView(R.id.iv_course_cover);
        // The global context is used here, not the stored one, and the same light white
        // placeholder is passed for both image slots.
        ImageLoadUtils.loadImage(Global.mContext, ivCover, goodsinfoBean.getCover(), R.mipmap.icon_default_3x2_light_white, R.mipmap.icon_default_3x2_light_white, false);

        ImageView ivTag = baseViewHolder.getView(R.id.iv_tag);
        // The tag is made visible again first because a row may come back hidden from an earlier
        // item. Goods type 1 shows the hot tag, 2 shows the new tag, and any other value hides the
        // tag.
        ivTag.setVisibility(View.VISIBLE);
        if (goodsinfoBean.getGoods_type() == 1) {
            ivTag.setImageResource(R.mipmap.icon_tag_hot_small);
        }else if(goodsinfoBean.getGoods_type() == 2) {
            ivTag.setImageResource(R.mipmap.icon_tag_new_small);
        }else {
            ivTag.setVisibility(View.GONE);
        }
        // The end time string is shown as it comes, with no formatting.
        baseViewHolder.setText(R.id.tv_date,goodsinfoBean.getEnd_time());
        baseViewHolder.setText(R.id.tv_course_name,""+goodsinfoBean.getName());
    }
}
