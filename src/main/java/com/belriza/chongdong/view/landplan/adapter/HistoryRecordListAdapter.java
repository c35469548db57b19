/*
 * Shows history record entries with a cover, a date and a name, plus a delete icon whose
 * visibility follows a delete-mode flag. The flag changes only through refreshItemView, which
 * rebinds every row so the delete icons switch together. Taps on the icon go to the adapter's
 * item-child click listener.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.landplan.HistoryRecordListBean;

import java.util.List;

public class HistoryRecordListAdapter extends BaseQuickAdapter<HistoryRecordListBean.GoodsListBean, BaseViewHolder> {


    private Context context;
    /**
     * False until refreshItemView turns delete mode on; every convert call reads it.
     */
    private boolean isDeletedView;


    public HistoryRecordListAdapter(Context context, int layoutResId, List<HistoryRecordListBean.GoodsListBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    public void refreshItemView(Context context, boolean deletedView) {
        this.context = context;
        this.isDeletedView = deletedView;
        // Rebinds all rows so each convert call picks up the new flag.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, HistoryRecordListBean.GoodsListBean item) {

        //5.1 设置图片
        ImageView iv_cover = viewHolder.getView(R.id.iv_course_cover);
        ImageLoadUtils.loadImage(Global.mContext, iv_cover, item.getCover(), R.mipmap.icon_default_3x2_light_white,
                R.mipmap.icon_default_3x2_light_white, false);

        ImageView tagIcon = viewHolder.getView(R.id.iv_tag);

        ImageView iv_delete_item = viewHolder.getView(R.id.iv_delete_item);

        viewHolder.addOnClickListener(R.id.iv_delete_item);

        // The click is registered even while the icon is hidden; visibility alone follows
        // isDeletedView.
        viewHolder.setVisible(R.id.iv_delete_item, isDeletedView);

        viewHolder.setText(R.id.tv_date, item.getHistory());
        viewHolder.setText(R.id.tv_course_name, "" + item.getName());

    }
}
