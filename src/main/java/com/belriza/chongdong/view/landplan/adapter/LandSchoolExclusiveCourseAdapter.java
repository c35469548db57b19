/*
 * Binds each exclusive course row to a rounded cover image. The cover is registered as a child
 * click target, so the host's item-child click listener receives taps on it.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.landplan.LandSchoolExclusiveCourseListBean;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.List;

/**
 * 领域 - 学塾专属课程
 */
public class LandSchoolExclusiveCourseAdapter extends BaseQuickAdapter<LandSchoolExclusiveCourseListBean.ListBean, BaseViewHolder> {

    private Context context;
    private List<LandSchoolExclusiveCourseListBean.ListBean> data;

    public LandSchoolExclusiveCourseAdapter(Context context, int layoutResId, @Nullable List<LandSchoolExclusiveCourseListBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LandSchoolExclusiveCourseListBean.ListBean item) {
        //添加子控件点击事件
        helper.addOnClickListener(R.id.iv_cover);

        CustomRoundImageView imageView = helper.getView(R.id.iv_cover);
        // With no cover URL, the 16x9 loading image is shown directly. Otherwise the URL loads
        // with that same image as both loading and error placeholder, so a missing cover and a
        // failed one look the same.
        if (TextUtils.isEmpty(item.getCover())) {
            ImageLoadUtils.loadImage(Global.mContext, imageView, R.mipmap.icon_loading_16x9);
        } else {
            ImageLoadUtils.loadImage(Global.mContext, imageView, item.getCover(),
                    R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_16x9, false);
        }


    }

}
