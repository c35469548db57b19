/*
 * Binds one info entry of a package-detail section to a tile with a rounded cover image and the
 * entry name, as the child adapter inside PackageDetailAdapter rows.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.landplan.MyPackageDetailBean;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.List;

public class PackageDetailContentAdapter extends BaseQuickAdapter<MyPackageDetailBean.DetailBean.InfoBean, BaseViewHolder> {

    private Context context;
    private List<MyPackageDetailBean.DetailBean.InfoBean> data;

    public PackageDetailContentAdapter(Context context, int layoutResId, @Nullable List<MyPackageDetailBean.DetailBean.InfoBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPackageDetailBean.DetailBean.InfoBean item) {
        CustomRoundImageView imageView = (CustomRoundImageView) helper.getView(R.id.iv_package_detail_content_cover);
        // The view tag holds the cover URL last requested for this view, so a recycled tile
        // rebound to the same cover skips the reload. getCover() must be non-null because equals
        // is called on it.
        String tag = (String) imageView.getTag();
        if (!item.getCover().equals(tag)) {
            imageView.setTag(null);
            ImageLoadUtils.loadImage(Global.mContext, imageView, item.getCover(), R.mipmap.icon_default_7x4_light_grey, R.mipmap.icon_default_7x4_light_grey, false);
            imageView.setTag(item.getCover());
        }
        // The name is set on every bind, outside the tag check, so recycled tiles never keep
        // another entry's name.
        helper.setText(R.id.tv_course_name, item.getName());

    }
}
