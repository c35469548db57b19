/*
 * Binds one master-course lesson per row, or a blank row when an item carries no lesson. A bound
 * row shows the lesson name, the duration of its first linked video and a colored study status,
 * and it registers its play view as a child click target. When from is 1, the status label stays
 * hidden for every status value.
 */
package com.belriza.chongdong.view.plan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.plan.CustomeMasterCourseBean;

import java.util.List;

public class MasterCourseAdapter extends BaseQuickAdapter<CustomeMasterCourseBean, BaseViewHolder> {
    private Context context;
    private List<CustomeMasterCourseBean> data;
    private int from;

    public MasterCourseAdapter(Context context, int layoutResId, int from, @Nullable List<CustomeMasterCourseBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomeMasterCourseBean item) {
        // A null lesson hides all four text views but does not remove them, so the row still takes
        // up its space without content.
        if (item.getLessonsBean() == null) {
            helper.setVisible(R.id.tv_masterCourse_name, false).
                    setVisible(R.id.tv_masterCourse_during, false).
                    setVisible(R.id.tv_masterCourse_learnStatus, false).
                    setVisible(R.id.tv_masterCourse_play, false);
        } else {
            helper.setText(R.id.tv_masterCourse_name, item.getLessonsBean().getName());
            // All four views are shown again here because a recycled row may have been blanked
            // earlier for a null lesson.
            helper.setVisible(R.id.tv_masterCourse_name, true).
                    setVisible(R.id.tv_masterCourse_during, true).
                    setVisible(R.id.tv_masterCourse_learnStatus, true).
                    setVisible(R.id.tv_masterCourse_play, true);
            if (from == 1) {
                helper.setVisible(R.id.tv_masterCourse_learnStatus, false);
            }
            // Only the first linked video's duration is shown. An empty video list shows the
            // no-resource text instead.
            if (item.getLessonsBean().getVideo_ids().size() > 0) {
                helper.setText(R.id.tv_masterCourse_during, item.getLessonsBean().getVideo_ids().get(0).getResource().getDuration());
            } else {
                helper.setText(R.id.tv_masterCourse_during, "未关联资源");
            }
            // Statuses 0, 1 and 2 set the label text and color to red, green and grey. Only status
            // 1 recomputes visibility, and with from 1 that still gives false.
            switch (item.getLessonsBean().getStudy_status()) {
                case 0:
                    helper.setText(R.id.tv_masterCourse_learnStatus, "未开始");
                    helper.setTextColor(R.id.tv_masterCourse_learnStatus, context.getResources().getColor(R.color.color_F74B35));
                    break;
                case 1:
                    helper.setVisible(R.id.tv_masterCourse_learnStatus, from != 1);
                    helper.setText(R.id.tv_masterCourse_learnStatus, "学习中");
                    helper.setTextColor(R.id.tv_masterCourse_learnStatus, context.getResources().getColor(R.color.lightgreener));
                    break;
                case 2:
                    helper.setText(R.id.tv_masterCourse_learnStatus, "已完成");
                    helper.setTextColor(R.id.tv_masterCourse_learnStatus, context.getResources().getColor(R.color.color_BEBEBE));
                    break;
            }
            // Taps on the play view go to the adapter's child-click listener, not to a listener
            // set here.
            helper.addOnClickListener(R.id.tv_masterCourse_play);
        }
    }
}
