/*
 * Binds a mixed list of course entries to two row layouts. A header row shows the course name and
 * a start or continue label. Lesson rows show each lesson's name, its star rating and its study
 * state. The view type of each item picks both the layout that is inflated and the branch of
 * convert that fills it. The from value given at construction hides the rating and status on
 * lesson rows when it equals 1.
 */
package com.belriza.chongdong.view.parent.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.parent.CourseLessonsParseBean;
import com.belriza.chongdong.weight.ratingbar.RatingBar;

import java.util.List;

public class SingleCourseListAdapter extends BaseMultiItemQuickAdapter<CourseLessonsParseBean, BaseViewHolder> {

    public static final int TYPT_TOP = 225;
    public static final int TYPT_COMMENT = 226;
    private Context context;
    private int from;
    private List<CourseLessonsParseBean> data;

    public SingleCourseListAdapter(Context context, @Nullable List<CourseLessonsParseBean> data, int from) {
        super(data);
        this.context = context;
        this.data = data;
        this.from = from;
        // Both constants are registered against a layout here, and convert's switch handles
        // exactly these two values.
        addItemType(TYPT_COMMENT, R.layout.item_courselist_comment);
        addItemType(TYPT_TOP, R.layout.item_courselist_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseLessonsParseBean item) {
        switch (helper.getItemViewType()) {
            case TYPT_TOP:
                helper.setText(R.id.tv_mycourse_courseName, item.getCourseLessonsLearningBean().getObj().getName());
                // A learning_status of 0 shows "start learning"; any other value shows "continue
                // learning".
                helper.setText(R.id.tv_mycourse_learn, item.getCourseLessonsLearningBean().getLearning_status() == 0 ? "开始学习" : "继续学习");
                // Registering the label as a child-click view sends taps on it to the adapter's
                // item child click listener, with the row position.
                helper.addOnClickListener(R.id.tv_mycourse_learn);
                break;
            case TYPT_COMMENT:
                helper.setVisible(R.id.iv_more_lessons, false);
                TextView tvCourseName = (TextView) helper.getView(R.id.tv_mycourse_courseName);
                TextView tvLearnStatus = (TextView) helper.getView(R.id.tv_mycourse_learnStatus);
                RatingBar ratingBar = (RatingBar) helper.getView(R.id.ratingbar);
                // The rating bar is display only, so the user cannot change a lesson's stars.
                ratingBar.setEnabled(false);
                tvCourseName.setText(item.getCourseLessonsListBean().getName());
                // When from is 1, the rating and status views are set to GONE and the row shows
                // only the lesson name.
                if (from == 1) {
                    ratingBar.setVisibility(View.GONE);
                    tvLearnStatus.setVisibility(View.GONE);
                } else {
                    // star sets how many stars are drawn and star_brightest how many are lit. For
                    // example, star 3 and star_brightest 2 show two of three stars filled.
                    ratingBar.setNumStars(item.getCourseLessonsListBean().getStar());
                    ratingBar.setRating(item.getCourseLessonsListBean().getStar_brightest());
                    // Status 0 shows "not started" in the price colour, 1 clears the text, and 2
                    // shows "finished" in grey. Any other value leaves the text and colour as they
                    // were when this recycled row was last bound.
                    if (item.getCourseLessonsListBean().getStudy_status() == 0) {
                        tvLearnStatus.setText("未开始");
                        tvLearnStatus.setTextColor(context.getResources().getColor(R.color.color_course_price));
                    } else if (item.getCourseLessonsListBean().getStudy_status() == 1) {
                        tvLearnStatus.setText("");
                    } else if (item.getCourseLessonsListBean().getStudy_status() == 2) {
                        tvLearnStatus.setText("已学完");
                        tvLearnStatus.setTextColor(context.getResources().getColor(R.color.color_999999));

                    }
                }
                break;
        }
    }
}
