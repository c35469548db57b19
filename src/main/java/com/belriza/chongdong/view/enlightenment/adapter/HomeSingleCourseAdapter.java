/*
 * Binds each course item to one list row: learner count, description, title, sale price, a
 * struck-through original price, a tag image chosen from the recommends code, and a cover image.
 * The original price is hidden whenever it equals the sale price. All image loads go through
 * ImageLoadUtils with Global.mContext rather than a context passed to the adapter.
 */
package com.belriza.chongdong.view.enlightenment.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.enlightenment.HomeIndexPageBean;

import java.util.List;

/**
 * Describe: 课程列表
 */
public class HomeSingleCourseAdapter extends BaseQuickAdapter<HomeIndexPageBean.CourseListBean.CourseBeanX, BaseViewHolder> {

    /**
     * Only the layout id and the data list reach the superclass, which inflates that layout for
     * every row; the Context argument is not kept.
     */
    public HomeSingleCourseAdapter(Context mContext, int layoutResId, @Nullable List<HomeIndexPageBean.CourseListBean.CourseBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexPageBean.CourseListBean.CourseBeanX item) {
        //已学人数
        helper.setText(R.id.tv_study_num, item.getOrdernum() + "人已学");
        //描述
        helper.setText(R.id.tv_course_remark, item.getDescription());

        //原价
        TextView tv_cost_price = helper.getView(R.id.tv_cost_price);
        // OR-ing keeps the paint's existing flags and adds strike-through, so setting it again on
        // each bind of a recycled row changes nothing.
        tv_cost_price.getPaint().setFlags(tv_cost_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        tv_cost_price.setText("¥" + item.getCost_price());
        //课程名称
        helper.setText(R.id.tv_course_title, item.getName());
        //售价
        helper.setText(R.id.tv_price, item.getPrice());
        //原价与现价相同时隐藏原价
        helper.setVisible(R.id.tv_cost_price, !item.getPrice().equals(item.getCost_price()));

        //课程分类标签
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        // Any non-empty value other than "1" or "2" shows the presale tag; an empty or null tag
        // clears the tag image.
        String tag = item.getRecommends();//课程标签 1：热销 2：新品 其他：预售
        if (!TextUtils.isEmpty(tag)) {
            if ("1".equals(tag)) {
                ImageLoadUtils.loadImage(Global.mContext, iv_tag, R.mipmap.icon_tag_hot_vertical_nomral);
            } else if ("2".equals(tag)) {
                ImageLoadUtils.loadImage(Global.mContext, iv_tag, R.mipmap.icon_tag_new_vertical_nomarl);
            } else {
                ImageLoadUtils.loadImage(Global.mContext, iv_tag, R.mipmap.icon_tag_presale_vertical_nomarl);
            }
        } else {
            // Rows are recycled, so without clearing the drawable a row with no tag would keep the
            // tag image of the item it last showed.
            iv_tag.setImageDrawable(null);
        }

        //加载封面图
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        // The cover URL is passed together with a default light grey 3:2 image resource.
        ImageLoadUtils.loadImage(Global.mContext, iv_cover, item.getCover_mobile(), R.mipmap.icon_default_3x2_light_grey);
    }


}
