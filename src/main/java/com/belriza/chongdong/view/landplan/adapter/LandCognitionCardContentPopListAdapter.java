/*
 * Shows the image list of a single learning word inside a popup. Each row is a rounded card image,
 * and taps on it reach the adapter's item-child click listener. A null or empty image path loads a
 * fixed "none" image; any other path loads with loading and error images.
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
import com.belriza.chongdong.view.enlightenment.SingleLearnWordsBean;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.List;

public class LandCognitionCardContentPopListAdapter extends BaseQuickAdapter<SingleLearnWordsBean.DataBean.DetailBean.ResourceBean.ImgListBean, BaseViewHolder> {

    private Context context;
    private List<SingleLearnWordsBean.DataBean.DetailBean.ResourceBean.ImgListBean> urlList;


    public LandCognitionCardContentPopListAdapter(Context context, int layoutResId, @Nullable List<SingleLearnWordsBean.DataBean.DetailBean.ResourceBean.ImgListBean> urlList) {
        super(layoutResId, urlList);
        this.context = context;
        this.urlList = urlList;
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, SingleLearnWordsBean.DataBean.DetailBean.ResourceBean.ImgListBean item) {
        // Registering the child click on each bind is what lets the host react to a card tap by
        // its position.
        viewHolder.addOnClickListener(R.id.iv_card);
        CustomRoundImageView iv_card = (CustomRoundImageView) viewHolder.getView(R.id.iv_card);

        // TextUtils.isEmpty covers both null and an empty string, so neither is passed to the URL
        // loader.
        if (TextUtils.isEmpty(item.getImg())) {
            ImageLoadUtils.loadImage(Global.mContext, iv_card, R.mipmap.icon_loading_none_1x1);
        } else {
            ImageLoadUtils.loadImage(Global.mContext, iv_card, item.getImg(), R.mipmap.icon_loading_1x1,
                    R.mipmap.icon_loading_error_1x1, false);
        }


    }
}
