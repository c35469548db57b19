/*
 * Shows the lessons of one day's task as a numbered list and opens the level screen for a tapped
 * lesson. Rows whose item id is 0 are hidden. Tapping any other row starts CourseLevelActivity
 * with the lesson id, the lesson name and the plan age id stored in shared preferences.
 */
package com.belriza.chongdong.view.plan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.plan.DaysCourseBean;
import com.belriza.chongdong.view.plan.activity.CourseLevelActivity;

import java.util.List;

public class DaysCourseAdapter extends BaseQuickAdapter<DaysCourseBean.DataBean.TasksBean.RecouseBean, BaseViewHolder> {
    private Context context;
    private List<DaysCourseBean.DataBean.TasksBean.RecouseBean> data;

    public DaysCourseAdapter(Context context, @Nullable List<DaysCourseBean.DataBean.TasksBean.RecouseBean> data) {
        super(data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DaysCourseBean.DataBean.TasksBean.RecouseBean item) {
        RelativeLayout layout_lesson = helper.getView(R.id.layout_lesson);

        // Numbering is one-based from the layout position: position 0 shows "1." and position 4
        // shows "5.".
        helper.setText(R.id.tv_position, helper.getLayoutPosition() + 1 + ".");
        helper.setText(R.id.tv_lesson_name, item.getName());
        // Visibility is set in both branches because rows are recycled, and a row hidden for an id
        // of 0 must reappear when it is rebound to a real lesson.
        if (item.getId() == 0) {
            layout_lesson.setVisibility(View.GONE);
        } else {
            layout_lesson.setVisibility(View.VISIBLE);
        }
        layout_lesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An id of 0 shows the no-data toast instead of navigating.
                if (item.getId() == 0) {
                    ToastUtil.showToast(context.getResources().getString(R.string.text_nodata));
                } else {
                    // Reads the stored plan age id and falls back to "0" when none is saved. The
                    // cast requires the value to have been stored as a String.
                    String currenyPlanAgeId = (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_AGE_ID", "0");
                    Intent intent = new Intent(context, CourseLevelActivity.class);
                    // The id is passed as text, so an id of 42 arrives as "42".
                    intent.putExtra("id", "" + item.getId());
                    intent.putExtra("age_id", currenyPlanAgeId);
                    intent.putExtra("name", item.getName());
                    context.startActivity(intent);
                }
            }
        });
    }
}
