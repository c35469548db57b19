/*
 * Renders course entries of a land plan scene: the course name, a tag icon picked from the item's
 * flags, and a cover image. The tag comes from the first rule that matches, in a fixed order. The
 * cover is reloaded only when the URL kept in the ImageView's tag differs from the item's cover,
 * so a recycled view already showing that picture does not start a new load.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.landplan.LandPlanDetailBean;

import java.util.List;

public class BedRoomListAdapter extends BaseQuickAdapter<LandPlanDetailBean.SenceBean.InfoBean, BaseViewHolder> {


    private Context context;

    public BedRoomListAdapter(Context context, int layoutResId, List<LandPlanDetailBean.SenceBean.InfoBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder viewHolder, LandPlanDetailBean.SenceBean.InfoBean item) {

        LogUtils.e("convert---------->", "--------------------------- ");


        //1 设置课程名字
        viewHolder.setText(R.id.tv_course_name, item.getName());

        LogUtils.e("convert---------->", "item.getId() = " + item.getId());
        LogUtils.e("convert---------->", "item.getName() = " + item.getName());


        //课程Tag
        ImageView tagIcom = viewHolder.getView(R.id.iv_tag);
        // Reset to VISIBLE first, because a recycled holder may still carry GONE from an earlier
        // item that had no tag.
        tagIcom.setVisibility(View.VISIBLE);
        // Order is free, goods_type 1, goods_type 2, jump_type 15, then bought; an item that is
        // both free and bought shows only the free tag.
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


        //5.1 设置图片
        ImageView iv_cover = viewHolder.getView(R.id.iv_course_cover);
        String coverUrl = (String) iv_cover.getTag();

        // A matching URL means this view already shows this cover, so no new request is made.
        if (coverUrl == null || !coverUrl.equals(item.getCover())) {
            iv_cover.setTag(null);
            ImageLoadUtils.loadImage(Global.mContext, iv_cover, item.getCover(), R.mipmap.icon_default_3x2_light_grey);
            // Stored after the load starts, so the next bind of this view can compare against it.
            iv_cover.setTag(item.getCover());
        }
    }


}
