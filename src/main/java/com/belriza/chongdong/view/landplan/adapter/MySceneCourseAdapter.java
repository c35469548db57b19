/*
 * Binds the course items of a scene page. Each card shows the name, one land-style tag and a cover
 * image. As in the detail adapter, the ImageView tag keeps the last cover URL requested, so
 * rebinding the same URL does not load it again.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.landplan.HomeCognitiveCardBookBean;

import java.util.List;

/**
 * Description:场景课程页面项目列表适配器
 **/
public class MySceneCourseAdapter extends BaseQuickAdapter<HomeCognitiveCardBookBean, BaseViewHolder> {

    /**
     * Stays unassigned, since the constructor does not set it.
     */
    private Context context;

    public MySceneCourseAdapter(Context context, int layoutResId, List<HomeCognitiveCardBookBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HomeCognitiveCardBookBean sceneDetailBean) {
        baseViewHolder.setText(R.id.tv_course_name,sceneDetailBean.getName());

        ImageView ivTag = baseViewHolder.getView(R.id.iv_tag);
        ivTag.setVisibility(View.VISIBLE);
        // Priority: free, then goods type 1 (hot), then 2 (new), then jump type 15 (presale), then
        // bought. A bought item with goods type 1 therefore shows the hot tag, not the bought tag.
        if (sceneDetailBean.getIs_free() == 1) {
            ivTag.setImageResource(R.mipmap.icon_land_tag_free);
        }else if (sceneDetailBean.getGoods_type() == 1) {
            ivTag.setImageResource(R.mipmap.icon_land_tag_hot);
        }else if(sceneDetailBean.getGoods_type() == 2) {
            ivTag.setImageResource(R.mipmap.icon_land_tag_new);
        }else if (sceneDetailBean.getJump_type() == 15) {
            ivTag.setImageResource(R.mipmap.icon_land_tag_presale);
        }else if(sceneDetailBean.getIs_buy() == 1){
            ivTag.setImageResource(R.mipmap.icon_land_tag_buyed);
        }else {
            ivTag.setVisibility(View.GONE);
        }
        ImageView ivCourseCover = baseViewHolder.getView(R.id.iv_course_cover);

        String cover = (String) ivCourseCover.getTag();
        // getCover is the receiver of equals here, so a non-null cover is expected. A fresh view
        // with no tag compares unequal and loads the image.
        if(!sceneDetailBean.getCover().equals(cover)){
            ivCourseCover.setTag(null);

            // This overload takes a single placeholder resource, the 3x2 grey one.
            ImageLoadUtils.loadImage(Global.mContext,
                    ivCourseCover,
                    sceneDetailBean.getCover(),
                    R.mipmap.icon_default_3x2_light_grey);
            ivCourseCover.setTag(sceneDetailBean.getCover());
        }
    }
}
