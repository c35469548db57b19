/*
 * Binds each learning-plan task as a timeline step, using either a single or a double layout
 * chosen by the item's type. A row with no task is blanked. Otherwise it shows the lesson and
 * category names, a read-only star rating, the category icon with its lock state, and connector
 * lines to its neighbours. Taps on the detail area and on the icon go to the adapter's child-click
 * listener.
 */
package com.belriza.chongdong.view.plan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.plan.PlanBean;
import com.belriza.chongdong.weight.ratingbar.RatingBar;

import java.util.List;

public class PlanTaskAdapter extends BaseMultiItemQuickAdapter<PlanBean, BaseViewHolder> {


    /**
     * These view-type ids are matched against each PlanBean's item type to choose the layout.
     */
    public static final int TYPT_INDEX_SINGLE = 225;
    public static final int TYPT_INDEX_DOUBLE = 226;

    private Context context;
    private List<PlanBean> data;
    private boolean isInitData;

    public PlanTaskAdapter(Context context, @Nullable List<PlanBean> data) {
        super(data);
        this.data = data;
        addItemType(TYPT_INDEX_SINGLE, R.layout.item_curplan_learntask_single);
        addItemType(TYPT_INDEX_DOUBLE, R.layout.item_curplan_learntask_double);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PlanBean item) {
        // The views are made invisible rather than gone, so a row with no task still keeps its
        // place in the timeline.
        if (item.getTasksBean() == null) {
            helper.setVisible(R.id.layout_detail, false).setVisible(R.id.iv_leanplan_ok, false).setVisible(R.id.iv_leanplan_img, false);
        } else {
            helper.setVisible(R.id.layout_detail, true).setVisible(R.id.iv_leanplan_img, true);
            helper.setText(R.id.tv_learntask_lesson, item.getTasksBean().getLesson_name())
                    .addOnClickListener(R.id.layout_detail)
                    .addOnClickListener(R.id.iv_leanplan_img);

            // An empty category name hides its label instead of showing a blank one.
            if (!"".equals(item.getTasksBean().getCourse_category_name())) {
                helper.setText(R.id.tv_learntask_name, item.getTasksBean().getCourse_category_name());
                helper.setVisible(R.id.tv_learntask_name, true);
            } else {
                helper.setVisible(R.id.tv_learntask_name, false);
            }

            // Connector lines: a lone row shows neither line. Otherwise the first row has no top
            // line and the last row has no bottom line. With three rows, row 0 shows only the
            // bottom line, row 1 shows both, and row 2 shows only the top line.
            if (data.size() <= 1) {
                helper.setVisible(R.id.iv_top, false);
                helper.setVisible(R.id.iv_bottom, false);
            } else{
                helper.setVisible(R.id.iv_top, helper.getLayoutPosition() != 0);
                helper.setVisible(R.id.iv_bottom, helper.getLayoutPosition() != data.size() - 1);
            }
            RatingBar ratingBar = helper.getView(R.id.ratingbar);
            // The rating bar is disabled so the stars only display progress: star sets the number
            // of stars and star_brightest sets how many are lit.
            ratingBar.setEnabled(false);
            ratingBar.setNumStars(item.getTasksBean().getStar());
            ratingBar.setRating(item.getTasksBean().getStar_brightest());
            ImageView iv_leanplan_img = helper.getView(R.id.iv_leanplan_img);

            // The tag holds the icon URL last loaded into this view, so reloads are skipped
            String course_category_icon = (String) iv_leanplan_img.getTag();
            // The image is reloaded only when the icon URL differs from the one in the tag;
            // the locked alpha and the check mark are updated on every bind.
            if (!item.getTasksBean().getCourse_category_icon().equals(course_category_icon)) {
                // The tag is written only after the load call, so it records the URL just
                // requested for this view.
                iv_leanplan_img.setTag(null);
                ImageLoadUtils.loadImage(Global.mContext, iv_leanplan_img, item.getTasksBean().getCourse_category_icon(), 0, R.mipmap.icon_plandetail_default, false);
                iv_leanplan_img.setTag(item.getTasksBean().getCourse_category_icon());
            }
            // A lock value of 1 dims the icon to 70% opacity and shows the check mark. Any other
            // value restores full opacity and hides the mark.
            if (item.getTasksBean().getLock() == 1) {
                iv_leanplan_img.setAlpha(0.7f);
                helper.setVisible(R.id.iv_leanplan_ok, true);
            } else {
                iv_leanplan_img.setAlpha(1.0f);
                helper.setVisible(R.id.iv_leanplan_ok, false);
            }
            // A task id of 0 replaces the course block with the day-report icon.
            if (item.getTasksBean().getId() == 0) {
                helper.setVisible(R.id.layout_course, false).setVisible(R.id.iv_day_report, true);
            } else {
                helper.setVisible(R.id.layout_course, true).setVisible(R.id.iv_day_report, false);
            }
        }
    }
}
