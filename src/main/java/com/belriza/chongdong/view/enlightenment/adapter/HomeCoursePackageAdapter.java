/*
 * Fills each course-album item by loading the banner's cover URL into iv_cover, with a grey 3:2
 * placeholder.
 */
package com.belriza.chongdong.view.enlightenment.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.enlightenment.HomeIndexPageBean;

import java.util.List;

/**
 * 课程专辑
 */
public class HomeCoursePackageAdapter extends BaseQuickAdapter<HomeIndexPageBean.PackBannerBean, BaseViewHolder> {
    public HomeCoursePackageAdapter(Context context, int layoutResId, List<HomeIndexPageBean.PackBannerBean> data){
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexPageBean.PackBannerBean item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        // The global application context is used for loading rather than the constructor's
        // context, which is ignored.
        ImageLoadUtils.loadImage(Global.mContext,ivCover,item.getCover(), R.mipmap.icon_default_3x2_light_grey);

    }


}
