/*
 * Binds each learning plan row to an image loaded from the item's type_url and to its end date
 * text. No click targets are registered.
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
import com.belriza.chongdong.view.landplan.MyCoursePlanListBean;

import java.util.List;

/**
 * 我的学习计划
 */
public class MyCoursePlanAdapter extends BaseQuickAdapter<MyCoursePlanListBean.InfoBean, BaseViewHolder> {

    private Context context;
    private List<MyCoursePlanListBean.InfoBean> data;

    public MyCoursePlanAdapter(Context context, int layoutResId, @Nullable List<MyCoursePlanListBean.InfoBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCoursePlanListBean.InfoBean item) {

        ImageView imgPlanCourse = helper.getView(R.id.iv_plan_course);
        // bg_plan_course_default is used both while loading and on error, so a failed load shows
        // the default background.
        ImageLoadUtils.loadImage(Global.mContext, imgPlanCourse, item.getType_url(),
                R.mipmap.bg_plan_course_default, R.mipmap.bg_plan_course_default, false);
        // The end date is shown as the bean provides it, with no formatting here.
        helper.setText(R.id.tv_date, item.getEnd_date());
    }

}
