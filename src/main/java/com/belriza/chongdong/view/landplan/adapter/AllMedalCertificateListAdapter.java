/*
 * Binds medal and certificate rows for a RecyclerView: each row gets name, remark, month-day and
 * year text and a cover image. Two connector lines are shown or hidden by row position, so the
 * first row has no line above it and the last row has no line below it. The list given to the
 * constructor is kept and its size decides which row is last, so it must be the list the adapter
 * shows.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.landplan.AllMedalCertifListBean;

import java.util.List;

public class AllMedalCertificateListAdapter extends BaseQuickAdapter<AllMedalCertifListBean.ListBean, BaseViewHolder> {

    /**
     * Same list reference passed to the superclass; convert reads its size to find the last row.
     */
    List<AllMedalCertifListBean.ListBean> data;

    public AllMedalCertificateListAdapter(int layoutResId, @Nullable List<AllMedalCertifListBean.ListBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllMedalCertifListBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_remark, item.getMark());
        helper.setText(R.id.tv_month_day, item.getMd());
        helper.setText(R.id.tv_year, item.getYears());
        //5.1 设置图片
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        ImageLoadUtils.loadImage(mContext, iv_cover, item.getCover());

        int position = helper.getLayoutPosition();
        ImageView iv_line1 = helper.getView(R.id.iv_line1);
        ImageView iv_line2 = helper.getView(R.id.iv_line2);
        //Top 和 bottom 的line 不需要显示
        if (position == 0) {
            iv_line1.setVisibility(View.INVISIBLE);
            // With one item, row 0 is both first and last, so both lines stay hidden; with three
            // items, row 0 shows only the lower line.
            iv_line2.setVisibility(data.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        } else if (position == (data.size() - 1)) {
            iv_line1.setVisibility(View.VISIBLE);
            iv_line2.setVisibility(View.INVISIBLE);
        } else {
            iv_line1.setVisibility(View.VISIBLE);
            iv_line2.setVisibility(View.VISIBLE);
        }
        // Registers rl_click so taps on it reach the item-child click listener set on this
        // adapter.
        helper.addOnClickListener(R.id.rl_click);
    }

}
