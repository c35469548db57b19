/*
 * Binds one course row: sales count, description, title, price, a struck-through original price,
 * an optional tag image and a cover. The tag and the original-price views are shown or hidden on
 * every bind. This keeps a reused row from carrying the previous course's visibility. The tag
 * drawable is chosen from the recommends string.
 */
package com.belriza.chongdong.view.course.adapter;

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
import com.belriza.chongdong.view.course.SpecialCourseBean;

import java.util.List;

public class CategroyCourseListAdapter extends BaseQuickAdapter<SpecialCourseBean.DataBean.RestCourseBean,BaseViewHolder> {
    public CategroyCourseListAdapter(Context context, int layoutResId, List<SpecialCourseBean.DataBean.RestCourseBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialCourseBean.DataBean.RestCourseBean item) {

        helper.setText(R.id.tv_study_num,item.getOrdernum()+"人已学");
        helper.setText(R.id.tv_course_remark,item.getDescription());
        TextView tv_cost_price = helper.getView(R.id.tv_cost_price);
        // ORs the strike flag into the existing paint flags so the others are kept; repeating it
        // on a reused view changes nothing.
        tv_cost_price.getPaint().setFlags(tv_cost_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_cost_price.setText("¥"+item.getCost_price());
        helper.setText(R.id.tv_course_title,item.getName());
        helper.setText(R.id.tv_price,item.getPrice());
        // The original price is hidden when it equals the current price as a string. For example,
        // "99" and "99" hide it, while "99" and "129" show both.
        helper.setVisible(R.id.tv_cost_price,!item.getPrice().equals(item.getCost_price()));
        ImageView iv_tag = helper.getView(R.id.iv_tag);

        // When recommends is null or empty no tag is loaded, and iv_tag is hidden.
        String recommends = item.getRecommends();
        helper.setVisible(R.id.iv_tag,!TextUtils.isEmpty(recommends));
        if(!TextUtils.isEmpty(recommends)){

            // Any non-empty value other than "1" or "2", such as "3", falls through to the presale
            // tag.
            if("1".equals(recommends)){
                // 热卖
                ImageLoadUtils.loadImage(Global.mContext,iv_tag,R.mipmap.icon_tag_hot_vertical_nomral);

            }else if("2".equals(recommends)){
                // 最新
                ImageLoadUtils.loadImage(Global.mContext,iv_tag,R.mipmap.icon_tag_new_vertical_nomarl);
            }else {
                // 预售
               ImageLoadUtils.loadImage(Global.mContext,iv_tag,R.mipmap.icon_tag_presale_vertical_nomarl);
            }
        }
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        // The cover uses the mobile cover URL, with icon_default_3x2_light_grey as the default
        // drawable.
        ImageLoadUtils.loadImage(Global.mContext,iv_cover,item.getCover_mobile(),R.mipmap.icon_default_3x2_light_grey);

    }
}
