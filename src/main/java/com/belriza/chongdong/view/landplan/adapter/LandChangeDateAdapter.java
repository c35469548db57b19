/*
 * Lists plan weeks for changing the date, with one selected row. selectedPosition stores the
 * chosen index and rebinds every row. convert then sets each row's lock icon or study-course label
 * and resets its divider and background. It then overrides these for the selected row and the row
 * just above it, so no divider touches the highlight.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.landplan.LandPlanChangeDateListBean;

public class LandChangeDateAdapter extends BaseQuickAdapter<LandPlanChangeDateListBean.DetailBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected, so neither override matches any row.
     */
    private int currentIndex = -1;
    private Context context;

    public LandChangeDateAdapter(Context context, int layoutResId) {
        // Built without a list; the data is supplied after construction.
        super(layoutResId);
        this.context = context;

    }

    public void selectedPosition(int position) {
        currentIndex = position;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, LandPlanChangeDateListBean.DetailBean item) {
        //如果是第一条数据，则不显示。后续的，分割线都跟随上一条的选项状态
        int currentPosition = helper.getLayoutPosition();

        helper.setText(R.id.tv_name, item.getWeek_name());
        helper.addOnClickListener(R.id.click_view);

        TextView tv_study_course = helper.getView(R.id.tv_study_course);
        // A locked row shows only the lock; the course label appears only on unlocked type 1 rows
        // with a non-empty type name.
        if (item.getLock() == 1) {
            helper.setVisible(R.id.iv_course_lock, true);
            tv_study_course.setVisibility(View.GONE);
        } else {
            helper.setVisible(R.id.iv_course_lock, false);
            if (item.getType_id() == 1) {
                if (!TextUtils.isEmpty(item.getType_name())) {
                    helper.setText(R.id.tv_study_course, item.getType_name());
                    tv_study_course.setVisibility(View.VISIBLE);
                } else {
                    tv_study_course.setVisibility(View.GONE);
                }

            } else {
                tv_study_course.setVisibility(View.GONE);
            }
        }
        // Defaults are set before the selection checks, so a recycled row that was selected before
        // loses its highlight.
        helper.setVisible(R.id.line, true);
        helper.setBackgroundColor(R.id.click_view, mContext.getResources().getColor(R.color.color_light_cream_colored));


        // currentIndex 3 hides the divider on row 2 and highlights row 3 without a divider; at
        // currentIndex 0 there is no row above, hence the greater-than-zero check.
        if (currentIndex > 0 && currentPosition == currentIndex - 1) {
            helper.setVisible(R.id.line, false);
        }
        if (currentIndex == currentPosition) {
            helper.setBackgroundColor(R.id.click_view, mContext.getResources().getColor(R.color.color_FEF0D5));
            helper.setVisible(R.id.line, false);
        }

    }
}
