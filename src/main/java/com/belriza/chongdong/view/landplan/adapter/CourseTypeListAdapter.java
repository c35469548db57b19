/*
 * Binds course goods rows: loads each cover into iv_course_cover, using the same light placeholder
 * for loading and for errors, and shows the item name.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.landplan.NewCourseListBean;

import java.util.List;

public class CourseTypeListAdapter extends BaseQuickAdapter<NewCourseListBean.GoodsListBean, BaseViewHolder> {

    private Context context;

    public CourseTypeListAdapter(Context context, int layoutResId, List<NewCourseListBean.GoodsListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, NewCourseListBean.GoodsListBean item) {

        //5.1 设置图片
        ImageView iv_cover = viewHolder.getView(R.id.iv_course_cover);
        // The image request uses the application-wide Global.mContext, not the context stored by
        // the constructor.
        ImageLoadUtils.loadImage(Global.mContext, iv_cover, item.getCover(), R.mipmap.icon_default_3x2_light_white,
                R.mipmap.icon_default_3x2_light_white, false);
        // Concatenating with "" turns a null name into the text "null" before it reaches setText.
        viewHolder.setText(R.id.tv_course_name, "" + item.getName());

    }
}
