/*
 * Binds each sync course pack row to a rounded cover and its goods name. The cover is a child
 * click target for the host's item-child click listener.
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
import com.belriza.chongdong.view.landplan.LandSchoolSyncCourseListBean;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.List;

/**
 * 领域 - 同步性课程
 */
public class LandSchoolSyncCourseAdapter extends BaseQuickAdapter<LandSchoolSyncCourseListBean.PackInfoBean, BaseViewHolder> {

    private Context context;
    private List<LandSchoolSyncCourseListBean.PackInfoBean> data;

    public LandSchoolSyncCourseAdapter(Context context, int layoutResId, @Nullable List<LandSchoolSyncCourseListBean.PackInfoBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LandSchoolSyncCourseListBean.PackInfoBean item) {
        //添加子控件点击事件
        helper.addOnClickListener(R.id.iv_course_cover);

        CustomRoundImageView imageView = helper.getView(R.id.iv_course_cover);
        // A null or empty cover shows the default cover image. A given URL uses the 16x9 loading
        // image while loading and on error, so a missing cover and a failed one display different
        // images.
        if (TextUtils.isEmpty(item.getCover())) {
            ImageLoadUtils.loadImage(Global.mContext, imageView, R.mipmap.icon_default_cover);
        } else {
            ImageLoadUtils.loadImage(Global.mContext, imageView, item.getCover(),
                    R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_16x9, false);
        }

        // The title is set on every bind, whether or not a cover exists, from the item's
        // goods_name.
        helper.setText(R.id.tv_course_name, item.getGoods_name());
    }

}
