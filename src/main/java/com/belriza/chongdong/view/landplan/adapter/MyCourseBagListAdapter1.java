/*
 * Binds each purchased course pack row to its cover, goods name and end time. No item list is kept
 * and no click targets are registered.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.landplan.MyCourseBagListBean1;

import java.util.List;

/**
 * 我购买的课程表
 */
public class MyCourseBagListAdapter1 extends BaseQuickAdapter<MyCourseBagListBean1.PackInfoBean, BaseViewHolder> {

    private Context context;

    public MyCourseBagListAdapter1(Context context, int layoutResId, @Nullable List<MyCourseBagListBean1.PackInfoBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseBagListBean1.PackInfoBean item) {
        ImageView imgCover = helper.getView(R.id.iv_course_cover);
        // The white 3x2 image serves as both loading and error placeholder.
        ImageLoadUtils.loadImage(Global.mContext, imgCover, item.getCover(), R.mipmap.icon_default_3x2_light_white,
                R.mipmap.icon_default_3x2_light_white, false);

        helper.setText(R.id.tv_course_name, item.getGoods_name());
        // The end time is shown exactly as the bean supplies it, with no formatting here.
        helper.setText(R.id.tv_date, item.getEnd_time());
    }

}
