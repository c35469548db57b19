/*
 * Binds the daily task rows of a plan in a multi-type list with four layouts: top and bottom task
 * rows, plus two learn-report rows that get no binding here. Each task row shows edge connector
 * images, name, lesson, play-mode icon, a one-star rating, a cover cached by URL in the image tag,
 * a lock badge and a selection bubble. setSelectIndex stores a highlighted position and redraws
 * the whole list. After that, the bubble follows that position instead of each task's own is_show
 * flag.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.AnimUtils;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.landplan.LandPlanArrBean;
import com.belriza.chongdong.weight.ratingbar.RatingBar;

import java.util.List;

/**
 * 每日任务
 */
public class LandPlanWeekDayAdapter extends BaseMultiItemQuickAdapter<LandPlanArrBean, BaseViewHolder> {

    public static final int TYPT_BOTTOM = 225;
    public static final int TYPT_TOP = 226;
    public static final int TYPT_LEARN_REPORT_TOP = 228;
    public static final int TYPT_LEARN_REPORT_BOTTOM = 227;

    private Context context;
    private List<LandPlanArrBean> data;
    /**
     * Layout position whose bubble is shown. Any negative value, including the starting -1, means
     * no position is chosen, so each item's is_show value decides.
     */
    private int selectIndex = -1;

    public LandPlanWeekDayAdapter(Context context, @Nullable List<LandPlanArrBean> data) {
        super(data);
        this.data = data;
        this.context = context;
        addItemType(TYPT_BOTTOM, R.layout.item_land_weekplan_bottom);
        addItemType(TYPT_TOP, R.layout.item_land_weekplan_top);
        addItemType(TYPT_LEARN_REPORT_TOP, R.layout.item_land_weekplan_report_top);
        addItemType(TYPT_LEARN_REPORT_BOTTOM, R.layout.item_land_weekplan_report_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, LandPlanArrBean item) {
        // Report rows use their own layouts and are left as inflated.
        if (item.getItemType() != TYPT_LEARN_REPORT_BOTTOM && item.getItemType() != TYPT_LEARN_REPORT_TOP) {
            if (item.getItemType() == TYPT_BOTTOM) {
                // The first row hides its left connector and the last row hides its right one. For
                // example, with 5 items, position 0 hides the left image and position 4
                // (data.size() - 1) hides the right.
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
                // Top rows only toggle their right connector by the same last-position test; their
                // left side is not changed here.
                if (helper.getLayoutPosition() == data.size() - 1) {
                    helper.setVisible(R.id.iv_top_right, false);
                } else {
                    helper.setVisible(R.id.iv_top_right, true);
                }
            }

            helper.setText(R.id.tv_tag_name, item.getTaskArrBean().getName());

            helper.setText(R.id.tv_learntask_lesson, item.getTaskArrBean().getLesson_name());

            ImageView mimg = helper.getView(R.id.iv_lesson_type);
            // The play-mode icon appears only when a URL is present. The default course-type icon
            // serves as both loading and error placeholder.
            if (!TextUtils.isEmpty(item.getTaskArrBean().getPlaymodes_mobile())) {
                mimg.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImage(Global.mContext, mimg, item.getTaskArrBean().getPlaymodes_mobile(),
                        R.mipmap.icon_course_type_default, R.mipmap.icon_course_type_default, false);
            } else {
                mimg.setVisibility(View.GONE);
            }

            RatingBar ratingBar = helper.getView(R.id.ratingbar);
            // Type 5 tasks hide the rating. Other tasks show a disabled single-star bar whose fill
            // comes from the task's star value.
            if (item.getTaskArrBean().getType() == 5) {
                ratingBar.setVisibility(View.GONE);
            } else {
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setEnabled(false);
                ratingBar.setNumStars(1);
                ratingBar.setRating(item.getTaskArrBean().getStar());
            }

            //图片
            ImageView imgTest = helper.getView(R.id.iv_leanplan_img);
            // The tag holds the cover URL last loaded into this recycled image view. A rebind with
            // the same URL, such as one caused by notifyDataSetChanged from setSelectIndex, skips
            // the reload.
            String mTag = (String) imgTest.getTag();
            if (!item.getTaskArrBean().getCover_mobile().equals(mTag)) {
                // The tag is null during the load call and holds the new URL once the call
                // returns.
                imgTest.setTag(null);
                //替换成课程的封面
                ImageLoadUtils.loadImage(Global.mContext, imgTest, item.getTaskArrBean().getCover_mobile(),
                        R.mipmap.icon_default_3x2_light_yellow, R.mipmap.icon_default_3x2_light_yellow, false);

                imgTest.setTag(item.getTaskArrBean().getCover_mobile());

                if (item.getTaskArrBean().getLock() == 1) {
                    helper.setVisible(R.id.iv_leanplan_ok, true);
                } else {
                    helper.setVisible(R.id.iv_leanplan_ok, false);
                }
            }

            // The lock badge is set on every task bind, whether or not the cover was reloaded, so
            // a recycled row follows the current task's lock value.
            helper.setVisible(R.id.iv_leanplan_ok, item.getTaskArrBean().getLock() == 1);

            //选择弹框
            View select = helper.getView(R.id.view_lesson_select);
            // A chosen index takes priority. Only the row at that layout position shows and starts
            // the scale animation, while every other row stops its animation and hides the bubble.
            if (selectIndex >= 0) {
                if (helper.getLayoutPosition() == selectIndex) {
                    select.setVisibility(View.VISIBLE);
                    AnimUtils.scalStart(context, select);
                } else {
                    select.clearAnimation();
                    select.setVisibility(View.GONE);
                }
            } else {
                // With no chosen index, an is_show value of 1 shows and animates the bubble, and
                // any other value hides it.
                if (item.getTaskArrBean().getIs_show() == 1) {
                    select.setVisibility(View.VISIBLE);
                    AnimUtils.scalStart(context, select);
                } else {
                    select.clearAnimation();
                    select.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Stores the highlighted position and rebinds all rows so the bubble moves. Passing any
     * negative index hands control back to the items' is_show flags.
     */
    public void setSelectIndex(int index) {
        selectIndex = index;
        //刷新列表 Adapter 也会执行getItemCount()
        notifyDataSetChanged();
    }


}
