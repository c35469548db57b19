/*
 * Loads each string as an image URL into a rounded iv_header view, with a default header image as
 * the placeholder. setMargins changes a view's margins only when its layout params are
 * MarginLayoutParams, and otherwise does nothing.
 */
package com.belriza.chongdong.view.enlightenment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.List;

public class HomeMasterHeaderAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public HomeMasterHeaderAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        CustomRoundImageView ivHeader = helper.getView(R.id.iv_header);
        ImageLoadUtils.loadImage(Global.mContext,ivHeader,item, R.mipmap.icon_master_header_default);
    }

    public void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            // Changing the margin values does not re-measure the view by itself. requestLayout
            // makes the new margins take effect.
            v.requestLayout();
        }
    }
}
