/*
 * Binds the courses inside an expanded course pack. Each row shows a cover, an optional hot or new
 * tag chosen by goods_type, and the course name.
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
import com.belriza.chongdong.view.landplan.MyCourseBagListBean;

import java.util.List;

/**
 * 课程包展开
 */
public class MyCourseBagContentAdapter extends BaseQuickAdapter<MyCourseBagListBean.PackInfoBean.CourseInfoBean, BaseViewHolder> {

    private Context context;
    private List<MyCourseBagListBean.PackInfoBean.CourseInfoBean> data;

    public MyCourseBagContentAdapter(Context context, int layoutResId, @Nullable List<MyCourseBagListBean.PackInfoBean.CourseInfoBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseBagListBean.PackInfoBean.CourseInfoBean item) {
        ImageView imgCover = helper.getView(R.id.iv_course_cover);
        // The white 3x2 image serves as both loading and error placeholder for the cover URL.
        ImageLoadUtils.loadImage(Global.mContext, imgCover, item.getCover(),
                R.mipmap.icon_default_3x2_light_white, R.mipmap.icon_default_3x2_light_white, false);

        ImageView imgTag = helper.getView(R.id.iv_tag);
        // The tag is made visible on every bind because the else branch may have hidden it on a
        // recycled row. A goods_type of 1 picks the hot image, 2 picks the new image, and any
        // other value hides the tag.
        imgTag.setVisibility(View.VISIBLE);
        if (item.getGoods_type() == 1) {
            //最热 hot
            imgTag.setImageResource(R.mipmap.icon_tag_hot_new);
        } else if (item.getGoods_type() == 2) {
            //最新 new
            imgTag.setImageResource(R.mipmap.icon_tag_new_new);
        } else {
            imgTag.setVisibility(View.GONE);
        }

        // Concatenating with an empty string means a null name is shown as the text "null" instead
        // of passing null to setText.
        helper.setText(R.id.tv_course_name, "" + item.getName());
    }

}
