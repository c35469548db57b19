/*
 * Fills each game row in three steps: the cover image (with a 16:9 loading drawable passed to the
 * image loader), the game name, and a star widget. The widget's total count comes from star_number
 * and its filled count from do_stars. The rl_click area is registered as a child click target, so
 * the host screen's item-child click listener decides what a tap on the row does.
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
import com.belriza.chongdong.view.amusementpark.bean.KidsParkGameListBean;
import com.belriza.chongdong.weight.SimpleStarsView;

import java.util.List;

public class KidsParkGameListAdapter extends BaseQuickAdapter<KidsParkGameListBean.InfoBean, BaseViewHolder> {

    private Context context;

    public KidsParkGameListAdapter(Context context, int layoutResId, List<KidsParkGameListBean.InfoBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, KidsParkGameListBean.InfoBean item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ImageLoadUtils.loadImage(Global.mContext, ivCover, item.getCover_url()
                , R.mipmap.icon_loading_16x9);
        helper.setText(R.id.tv_name, item.getName());//标题

        // Example: an item with star_number 3 and do_stars 2 asks the widget for three stars, two
        // of them full; both values are set again on every bind, so a recycled row never keeps the
        // previous game's stars.
        SimpleStarsView starsView = helper.getView(R.id.stars_view);
        starsView.setStarsNumTotal(item.getStar_number());
        starsView.setFullStarsNum(item.getDo_stars());

        // Only taps on rl_click are reported to the item-child click listener; other child views
        // in the row are not registered here.
        helper.addOnClickListener(R.id.rl_click);
    }
}
