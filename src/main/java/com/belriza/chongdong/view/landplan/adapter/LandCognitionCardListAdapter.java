/*
 * Binds each cognition card row in a BaseQuickAdapter list. A row shows the card's name, a cover
 * taken from the card's first lesson, and a lock icon driven by that lesson's lock value. The
 * cover image is registered as a child click target, so taps on it reach the host's item-child
 * click listener rather than the row click listener.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.parent.LandCognitionCardListBean;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.List;

/**
 * 认知卡片列表
 */
public class LandCognitionCardListAdapter extends BaseQuickAdapter<LandCognitionCardListBean.ListBean, BaseViewHolder> {

    private Context context;
    private List<LandCognitionCardListBean.ListBean> data;

    public LandCognitionCardListAdapter(Context context, int layoutResId, @Nullable List<LandCognitionCardListBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LandCognitionCardListBean.ListBean item) {
        //添加子控件点击事件
        helper.addOnClickListener(R.id.iv_card);
        // Only items with at least one lesson are bound. For a null or empty lesson list, none of
        // the row's views are touched here.
        if (item.getLessons() != null && item.getLessons().size() > 0) {
            helper.setText(R.id.tv_card_name, item.getName());
            CustomRoundImageView imageView = helper.getView(R.id.iv_card);
            // TextUtils.isEmpty treats null and "" alike. Either case shows the static 1x1
            // placeholder with no network load; a real URL loads with a loading and an error
            // placeholder.
            if (TextUtils.isEmpty(item.getLessons().get(0).getCover_mobile())) {
                ImageLoadUtils.loadImage(Global.mContext, imageView, R.mipmap.icon_loading_none_1x1);
            } else {
                ImageLoadUtils.loadImage(Global.mContext, imageView, item.getLessons().get(0).getCover_mobile(),
                        R.mipmap.icon_loading_1x1, R.mipmap.icon_loading_error_1x1, false);
            }
            ImageView lock = helper.getView(R.id.im_lock);

            // A lock value of 0 hides the lock icon, and any other value shows it. The icon is set
            // on every bound row, so a recycled view follows the current card.
            if (item.getLessons().get(0).getLock() == 0) {
                lock.setVisibility(View.GONE);
            } else {
                lock.setVisibility(View.VISIBLE);

            }
        }


    }

}
