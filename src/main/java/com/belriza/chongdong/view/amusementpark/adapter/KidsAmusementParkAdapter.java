/*
 * Binds each park entry to one list row. The quick-adapter base class calls convert for each
 * visible row. convert loads the entry's cover into the row's iv_cover image, passing a default
 * cover drawable to the image loader. It then registers that image as a child click target, so
 * taps on the cover reach the item-child click listener that the host screen sets on this adapter.
 */
package com.belriza.chongdong.view.amusementpark.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.amusementpark.bean.KidsAmusementParkBean;

import java.util.List;

public class KidsAmusementParkAdapter extends BaseQuickAdapter<KidsAmusementParkBean.InfoBean
        , BaseViewHolder> {
    private Context context; //上下文

    public KidsAmusementParkAdapter(Context context, int layoutResId, List<KidsAmusementParkBean.InfoBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, KidsAmusementParkBean.InfoBean item) {
        int layoutPosition = helper.getLayoutPosition();

        ImageView ivCover = helper.getView(R.id.iv_cover);
        // The image is loaded with the global Global.mContext, not the context field, so cover
        // loading does not depend on the context given to the constructor.
        ImageLoadUtils.loadImage(Global.mContext,ivCover,item.getCover(),R.mipmap.icon_default_cover);

        // Without this registration, taps on the cover are not passed to the adapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.iv_cover);

    }
}
