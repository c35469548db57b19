/*
 * Binds school course types to cards with a cover image, an optional name tag, a star rating and a
 * background that marks the card whose is_show is 1. Taps on the cover reach the item-child click
 * listener, not the item click listener.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.landplan.SchoolExclusiveCourseTypeBean;
import com.belriza.chongdong.weight.CustomRoundImageView;
import com.belriza.chongdong.weight.SimpleStarsView;

import java.util.List;

public class SchoolExclusiveCourseTypeAdapter extends BaseQuickAdapter<SchoolExclusiveCourseTypeBean.ListBean, BaseViewHolder> {

    private Context context;

    public SchoolExclusiveCourseTypeAdapter(Context context, int layoutResId, List<SchoolExclusiveCourseTypeBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, SchoolExclusiveCourseTypeBean.ListBean item) {
        helper.getLayoutPosition();

        RelativeLayout rlCover = (RelativeLayout) helper.getView(R.id.rl_cover);

        CustomRoundImageView ivCover = (CustomRoundImageView) helper.getView(R.id.iv_cover);
        // The cover is requested on every bind, with no tag check.
        ImageLoadUtils.loadImage(Global.mContext, ivCover, item.getCover_mobile(), R.mipmap.icon_default_cover);
        helper.setText(R.id.tv_tag, item.getName());
        // TextUtils.isEmpty treats null and "" alike, so the tag is hidden in either case.
        helper.setVisible(R.id.tv_tag, !TextUtils.isEmpty(item.getName()));
        SimpleStarsView simpleStarsView = helper.getView(R.id.stars_view);
        // The star view may be absent from the layout. Without it the rating is skipped.
        if (simpleStarsView != null) {

            //初始值是正方形的星星
            simpleStarsView.isEquallySizeStars(true);


            LogUtils.e("jump_type", "starNumber:" + item.getStar_all() + ",doStarsNum:" + item.getStar_do());
            int starNumber = item.getStar_all();
            simpleStarsView.setStarsNumTotal(starNumber);
            int doStarsNum = item.getStar_do();
            // Filled stars are capped at the total. For example, star_all 3 with star_do 5 shows 3
            // of 3 filled, while star_do 2 shows 2 of 3.
            if (doStarsNum > starNumber) {
                simpleStarsView.setFullStarsNum(starNumber);
            } else {
                simpleStarsView.setFullStarsNum(doStarsNum);
            }
        }
        helper.addOnClickListener(R.id.iv_cover);

        // Both branches set the background so a recycled card does not keep another item's check
        // state.
        if (item.getIs_show() == 1) {
            rlCover.setBackgroundResource(R.mipmap.bg_school_course_cover_check);
        } else {
            rlCover.setBackgroundResource(R.mipmap.bg_school_course_cover_normal);
        }
    }
}
