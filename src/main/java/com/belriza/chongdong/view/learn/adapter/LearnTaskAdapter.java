/*
 * Binds rows of the current plan's task list, using one of two layouts per item type. An item
 * without a tasks bean shows as an empty slot with its detail block, check image and icon hidden.
 * Otherwise these are shown again, because a recycled row may have hidden them, and they are
 * filled with the category name, lesson name and an icon loaded through Glide.
 */
package com.belriza.chongdong.view.learn.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.view.learn.LearnBean;

import java.util.List;

public class LearnTaskAdapter extends BaseMultiItemQuickAdapter<LearnBean, BaseViewHolder> {
    public static final int TYPT_INDEX_SINGLE = 225;
    public static final int TYPT_INDEX_DOUBLE = 226;
    private List<LearnBean> data;
    private Context context;

    public LearnTaskAdapter(Context context, @Nullable List<LearnBean> data) {
        super(data);
        addItemType(TYPT_INDEX_SINGLE, R.layout.item_curplan_learntask_single);
        addItemType(TYPT_INDEX_DOUBLE, R.layout.item_curplan_learntask_double);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnBean item) {
        if (item.getTasksBean() == null) {
            helper.setVisible(R.id.layout_detail, false)
                    .setVisible(R.id.iv_leanplan_ok, false)
                    .setVisible(R.id.iv_leanplan_img, false);
            // Returning early means an empty slot never reads fields of the missing tasks bean.
            return;
        }
        ImageView imageView = helper.getView(R.id.iv_leanplan_img);
        helper.setVisible(R.id.layout_detail, true)
                .setVisible(R.id.iv_leanplan_ok, true)
                .setVisible(R.id.iv_leanplan_img, true);
        helper.setText(R.id.tv_learntask_name, item.getTasksBean().getCourse_category_name())
                .setText(R.id.tv_learntask_lesson, item.getTasksBean().getLesson_name())
                .addOnClickListener(R.id.layout_detail)
                .addOnClickListener(R.id.iv_leanplan_img);
        Glide.with(Global.mContext).load(item.getTasksBean().getCourse_category_icon()).into(imageView);
    }
}
