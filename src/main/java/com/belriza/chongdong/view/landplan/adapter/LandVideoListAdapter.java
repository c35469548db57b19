/*
 * Binds a multi-type video lesson list where each item picks a top or bottom layout. A row shows
 * edge connectors, a lock badge, the lesson name, a star rating, a cover cached by URL in the
 * image tag, and an animated selection bubble. Two fields drive the bubble: selectIndex, which
 * setSelectIndex stores without redrawing, and isAnimStart, whose setter redraws the whole list. A
 * new selectIndex therefore takes effect only at the next rebind, such as the one isAnimStart
 * triggers.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.AnimUtils;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.landplan.MultiVideoListDetailsBean;
import com.belriza.chongdong.weight.ratingbar.RatingBar;

import java.util.List;

/**
 * 动画adapter
 */
public class LandVideoListAdapter extends BaseMultiItemQuickAdapter<MultiVideoListDetailsBean, BaseViewHolder> {

    public static final int TYPT_BOTTOM = 225;
    public static final int TYPT_TOP = 226;

    private Context context;
    private List<MultiVideoListDetailsBean> data;
    /**
     * A value of -1 or any negative means no chosen position, which leaves each item's is_show
     * value in charge.
     */
    private int selectIndex = -1;
    /**
     * When false, every row hides its bubble and stops its animation, whatever selectIndex or
     * is_show say.
     */
    private boolean isAnimStart = true;

    public LandVideoListAdapter(Context context, @Nullable List<MultiVideoListDetailsBean> data) {
        super(data);
        this.data = data;
        this.context = context;
        addItemType(TYPT_BOTTOM, R.layout.item_land_videolist_bottom);
        addItemType(TYPT_TOP, R.layout.item_land_videolist_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiVideoListDetailsBean item) {

        // The first row hides its left connector and the last row (position data.size() - 1) hides
        // its right one. For example, with 3 items, position 2 hides the right image.
        if (item.getItemType() == TYPT_BOTTOM) {
            if (helper.getLayoutPosition() == 0) {
                helper.setVisible(R.id.iv_bottom_left, false);
            } else {
                helper.setVisible(R.id.iv_bottom_left, true);
            }

            if (helper.getLayoutPosition() == data.size() - 1) {
                helper.setVisible(R.id.iv_bottom_right, false);
            } else {
                helper.setVisible(R.id.iv_bottom_right, true);
            }


        } else if (item.getItemType() == TYPT_TOP) {
            // Top rows only toggle their right connector, using the same last-position test.
            if (helper.getLayoutPosition() == data.size() - 1) {
                helper.setVisible(R.id.iv_top_right, false);
            } else {
                helper.setVisible(R.id.iv_top_right, true);
            }
        }

        // The badge shows only for lock value 1. It is set on every bind, so a recycled row
        // follows the current item.
        helper.setVisible(R.id.iv_leanplan_ok, item.getVideoListBean().getLock() == 1);

        helper.setText(R.id.tv_learntask_lesson, item.getVideoListBean().getLesson_name());

        RatingBar ratingBar = helper.getView(R.id.ratingbar);
        // Read-only bar that takes its star count from star_all and its fill from star_do. For
        // example, star_all 3 and star_do 2 shows two of three stars filled.
        ratingBar.setEnabled(false);
        ratingBar.setNumStars(item.getVideoListBean().getStar_all());
        ratingBar.setRating(item.getVideoListBean().getStar_do());

        //图片
        ImageView imgTest = helper.getView(R.id.iv_leanplan_img);
        String mTag = (String) imgTest.getTag();
        // Reloads only when the tag is missing or differs from the item's cover URL. The tag is
        // then set to that URL, so rebinding the same item, for example after
        // notifyDataSetChanged, keeps the image already shown.
        if (mTag == null || !item.getVideoListBean().getCover_mobile().equals(mTag)) {
            imgTest.setTag(null);
            //替换成课程的封面
            ImageLoadUtils.loadImage(Global.mContext, imgTest, item.getVideoListBean().getCover_mobile(),
                    R.mipmap.icon_default_3x2_light_grey, R.mipmap.icon_default_3x2_light_grey, false);
            imgTest.setTag(item.getVideoListBean().getCover_mobile());
        }


        ImageView mimg = helper.getView(R.id.iv_lesson_type);


        //选择弹框
        View select = helper.getView(R.id.view_lesson_select);
        // Selection order: if bubbles are switched on, a chosen index wins over the item's is_show
        // flag; if they are switched off, every bubble is hidden.
        if (isAnimStart) {
            if (selectIndex >= 0) {
                if (helper.getLayoutPosition() == selectIndex) {
                    select.setVisibility(View.VISIBLE);
                    AnimUtils.scalStart(context, select);
                } else {
                    select.clearAnimation();
                    select.setVisibility(View.GONE);
                }
            } else {
                if (item.getVideoListBean().getIs_show() == 1) {
                    select.setVisibility(View.VISIBLE);
                    AnimUtils.scalStart(context, select);
                } else {
                    select.clearAnimation();
                    select.setVisibility(View.GONE);
                }
            }
        } else {
            select.clearAnimation();
            select.setVisibility(View.GONE);
        }


    }


    /**
     * Only stores the position; no rows are rebound here.
     */
    public void setSelectIndex(int index) {
        selectIndex = index;
    }


    /**
     * Switches bubbles on or off and rebinds all rows, so the new flag and any stored selectIndex
     * both apply.
     */
    public void isAnimStart(boolean isStart) {
        this.isAnimStart = isStart;
        //刷新列表 Adapter 也会执行getItemCount()
        notifyDataSetChanged();
    }


}
