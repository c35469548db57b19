/*
 * Binds a course goods cell showing a name, a cover image and a sale-status marker. The marker is
 * visible whenever is_sale is anything but 1, for example 0 or 2, and hidden for 1. An exactly
 * empty cover URL loads a local drawable with no request. Any other value goes through the URL
 * loader with separate loading and error drawables.
 */
package com.belriza.chongdong.view.course.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.course.CourseGoodsBean;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.List;

public class CourseCategoryAdapter extends BaseQuickAdapter<CourseGoodsBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    private List<CourseGoodsBean.DataBean.ListBean> data;
    public CourseCategoryAdapter(Context context, int layoutResId, @Nullable List<CourseGoodsBean.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseGoodsBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_course_name,item.getName());
        CustomRoundImageView iv_course_category = helper.getView(R.id.iv_course_category);
        helper.setVisible(R.id.iv_sale_status,item.getIs_sale()!=1);
        // Compares against the literal "", so a null cover does not match and takes the URL
        // branch.
        if("".equals(item.getCover_mobile())){
                ImageLoadUtils.loadImage(Global.mContext,iv_course_category,R.mipmap.icon_loading_none_16x9);
        }else {
            ImageLoadUtils.loadImage(Global.mContext,iv_course_category,item.getCover_mobile(),
                    R.mipmap.icon_loading_16x9,R.mipmap.icon_loading_error_16x9,false);
        }
    }
}
