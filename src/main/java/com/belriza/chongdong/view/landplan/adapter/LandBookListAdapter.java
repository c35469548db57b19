/*
 * Binds picture book rows: a name, a rounded cover and a lock icon. An empty cover string loads a
 * fixed "none" image. Any other cover loads from its URL with separate loading and error images.
 * Lock 0 hides the lock icon and lock 1 shows it.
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
import com.belriza.chongdong.view.landplan.LandBookBean;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.List;

public class LandBookListAdapter extends BaseQuickAdapter<LandBookBean.PictureNewBean, BaseViewHolder> {

    private Context context;
    private List<LandBookBean.PictureNewBean> data;


    private int jumpType;


    public LandBookListAdapter(Context context, int layoutResId, @Nullable List<LandBookBean.PictureNewBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, LandBookBean.PictureNewBean item) {
        helper.setText(R.id.tv_readbook_name, item.getName());
        //5.1 设置图片
        CustomRoundImageView iv_keep_read = (CustomRoundImageView) helper.getView(R.id.iv_readbook);
        ImageView iv_lock = helper.getView(R.id.iv_lock);
        // Calling equals on the literal keeps a null cover on the URL branch instead of throwing.
        if ("".equals(item.getCover())) {
            ImageLoadUtils.loadImage(Global.mContext, iv_keep_read, R.mipmap.icon_loading_none_1x1);
        } else {
            ImageLoadUtils.loadImage(Global.mContext, iv_keep_read, item.getCover(), R.mipmap.icon_loading_1x1,
                    R.mipmap.icon_loading_error_1x1, false);
        }
        // Lock values other than 0 and 1 leave the icon's visibility unchanged, so a recycled row
        // keeps its previous state.
        if (item.getLock() == 0) {
            iv_lock.setVisibility(View.GONE);
        } else if (item.getLock() == 1) {
            iv_lock.setVisibility(View.VISIBLE);

        }

    }


}
