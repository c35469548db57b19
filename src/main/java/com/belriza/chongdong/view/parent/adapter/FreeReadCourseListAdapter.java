/*
 * Binds each daily reading course row with its name and an optional level label, and registers a
 * long click on the whole row for the adapter's item-child long-click listener.
 */
package com.belriza.chongdong.view.parent.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.parent.FreeReadCourseListBean;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.List;

/**
 * Description:每日畅读列表适配器
 */
public class FreeReadCourseListAdapter extends BaseQuickAdapter<FreeReadCourseListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public FreeReadCourseListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<FreeReadCourseListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, FreeReadCourseListBean.DataBean.ListBean item) {
        int position = helper.getLayoutPosition();
        CustomRoundImageView imageView = (CustomRoundImageView) helper.getView(R.id.iv_head);
        helper.setText(R.id.tv_courseName, item.getName());
        // The label is shown only for a non-empty level name and hidden otherwise, so a recycled
        // row never shows a previous course's level.
        if (!TextUtils.isEmpty(item.getLevel_name())) {
            helper.setVisible(R.id.tv_level, true);
            helper.setText(R.id.tv_level, "" + item.getLevel_name());
        } else helper.setVisible(R.id.tv_level, false);
        // No child click is registered here; only the long click on item_layout is.
        helper.addOnLongClickListener(R.id.item_layout);


    }
}
