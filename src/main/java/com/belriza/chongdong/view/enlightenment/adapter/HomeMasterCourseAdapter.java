/*
 * Binds each recommended master course to a row showing its title, description, learner count,
 * price, and a struck-through original price. A corner tag image is picked from the recommends
 * code, and the divider is hidden on the last row. The list passed to the constructor is also kept
 * so the last position can be detected.
 */
package com.belriza.chongdong.view.enlightenment.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.enlightenment.HomeIndexPageBean;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.List;

/**
 * 名师课程推荐
 */
public class HomeMasterCourseAdapter extends BaseQuickAdapter<HomeIndexPageBean.MasterBean.CourseBean,BaseViewHolder> {
    List<HomeIndexPageBean.MasterBean.CourseBean> masterCourseList;
    public HomeMasterCourseAdapter(Context context, int layoutResId, List<HomeIndexPageBean.MasterBean.CourseBean> data) {
        super(layoutResId, data);
        this.masterCourseList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexPageBean.MasterBean.CourseBean item) {
        helper.setText(R.id.tv_study_num,item.getOrdernum()+"人已学");
        helper.setText(R.id.tv_course_remark,item.getDescription());
        TextView tvCostPrice = helper.getView(R.id.tv_cost_price);
        // The strike-through flag is ORed in so the paint's existing flags stay set.
        tvCostPrice.getPaint().setFlags(tvCostPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
        tvCostPrice.setText("¥"+item.getCost_price());
        helper.setText(R.id.tv_course_title,item.getName());
        helper.setText(R.id.tv_price,item.getPrice());
       // Prices are compared as strings. For example, price "99" with cost "199" shows a struck
       // "¥199", while equal strings hide it.
       boolean showCostPrice =  item.getPrice().equals(item.getCost_price()) ? false : true;
        helper.setVisible(R.id.tv_cost_price,showCostPrice);
        ImageView ivTag = helper.getView(R.id.iv_tag);
        String tagType = item.getRecommends();
        // "1" shows the hot tag, "2" the new tag, and any other non-empty value the presale tag. A
        // null or empty value hides iv_tag.
        helper.setVisible(R.id.iv_tag, !TextUtils.isEmpty(tagType));
        if (!TextUtils.isEmpty(tagType)){
            if ("1".equals(tagType)) {
                ImageLoadUtils.loadImage(Global.mContext, ivTag, R.mipmap.icon_tag_hot_vertical_nomral);
            } else if ("2".equals(tagType)) {
                ImageLoadUtils.loadImage(Global.mContext, ivTag, R.mipmap.icon_tag_new_vertical_nomarl);
            } else {
                ImageLoadUtils.loadImage(Global.mContext, ivTag, R.mipmap.icon_tag_presale_vertical_nomarl);
            }
        }
        CustomRoundImageView ivCover = helper.getView(R.id.iv_course_cover);
        ImageLoadUtils.loadImage(Global.mContext,ivCover,item.getMaster_cover(), R.mipmap.icon_default_1x1_light_grey);
        // The row's layout position is compared with the size of the list given to the
        // constructor. In a 3-item list, position 2 hides view_line and positions 0 and 1 show it.
        helper.setVisible(R.id.view_line,helper.getLayoutPosition() == masterCourseList.size()-1 ? false : true);
    }
}
