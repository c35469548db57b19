/*
 * Binds one course card per row: name, description, a line with options and lesson count, a cover
 * image, and a progress state. The progress state comes from comparing lessons done with the total
 * number of lessons. It controls both the status label and the style of the action text, which
 * reads start, continue or finished.
 */
package com.belriza.chongdong.view.plan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.plan.MyCourseDetailBean;

import java.util.List;

public class MyCourseDetailAdapter extends BaseQuickAdapter<MyCourseDetailBean.DataBean.CoursesBean, BaseViewHolder> {
    private Context context;
    private List<MyCourseDetailBean.DataBean.CoursesBean> data;

    public MyCourseDetailAdapter(Context context, int layoutResId, @Nullable List<MyCourseDetailBean.DataBean.CoursesBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseDetailBean.DataBean.CoursesBean item) {
        // A null item leaves the recycled row showing whatever it last displayed.
        if (item == null) return;
        helper.setText(R.id.tv_mycourseDetail_name, item.getName());
        TextView freeread = helper.getView(R.id.tv_mycourseDetail_freeRead);
        ImageView iv = helper.getView(R.id.iv_mycourseDetail);
        helper.setText(R.id.tv_mycourseDetail_introduce, item.getDescription());
        // For options "A" and 12 lessons, the line reads "A | 12课".
        helper.setText(R.id.tv_mycourseDetail_attr, item.getOption_names() + " | " + item.getCourse_num() + "课");
        // An empty cover string shows the no-image placeholder without loading anything. Any other
        // value is loaded with loading and error placeholders.
        if ("".equals(item.getCover()))
            ImageLoadUtils.loadImage(Global.mContext,iv, R.mipmap.icon_loading_none_16x9);
        else
            ImageLoadUtils.loadImage(Global.mContext,iv, item.getCover(), R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9,false);
        int course_num_do = item.getCourse_num_do();
        int course_num = item.getCourse_num();
        // The label is made visible on every bind because the finished branch hides it and rows
        // are recycled.
        helper.setVisible(R.id.tv_mycourseDetail_status, true);
        if (course_num_do == 0) {
            helper.setText(R.id.tv_mycourseDetail_status, "未开始");
            helper.setTextColor(R.id.tv_mycourseDetail_status, context.getResources().getColor(R.color.color_F74B35));
            freeread.setBackground(context.getResources().getDrawable(R.drawable.bg_parent_round_10_midred));
            freeread.setTextSize(15);
            freeread.setTextColor(context.getResources().getColor(R.color.white));
            freeread.setText("开始学习");
        } else {
            // Example: 10 lessons with 3 done shows "已学3课" and a red continue button. With 3 of 3
            // done, or with more lessons done than the total, the finished branch runs.
            if (course_num > course_num_do) {
                helper.setText(R.id.tv_mycourseDetail_status, "已学" + course_num_do + "课");
                helper.setTextColor(R.id.tv_mycourseDetail_status, context.getResources().getColor(R.color.lightgreener));
                freeread.setBackground(context.getResources().getDrawable(R.drawable.bg_parent_round_10_midred));
                freeread.setTextSize(15);
                freeread.setTextColor(context.getResources().getColor(R.color.white));
                freeread.setText("继续学习");
            } else {
                helper.setVisible(R.id.tv_mycourseDetail_status, false);
                // Finished courses drop the button background and switch to smaller grey text, so
                // the action reads as a plain label.
                freeread.setBackground(null);
                freeread.setTextSize(12);
                freeread.setTextColor(context.getResources().getColor(R.color.color_BEBEBE));
                freeread.setText("已学完");
            }
        }
    }
}
