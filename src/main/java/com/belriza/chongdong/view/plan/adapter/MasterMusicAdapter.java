/*
 * Binds one audio lesson per row with its name, the duration of its first video and a colored
 * study status, and registers the play view for child clicks. Unlike the course adapter, a from
 * value of 1 hides the status only for lessons that have linked videos.
 */
package com.belriza.chongdong.view.plan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.plan.MasterCourseBean;

import java.util.List;

public class MasterMusicAdapter extends BaseQuickAdapter<MasterCourseBean.DataBean.AudioListBean, BaseViewHolder> {
    private Context context;
    private List<MasterCourseBean.DataBean.AudioListBean> data;
    private int from;

    public MasterMusicAdapter(Context context, int layoutResId, int from, @Nullable List<MasterCourseBean.DataBean.AudioListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, MasterCourseBean.DataBean.AudioListBean item) {
        // The label is reset to visible first so that a recycled row hidden on an earlier bind
        // shows its status again.
        helper.setVisible(R.id.tv_masterCourse_learnStatus, true);
        helper.setText(R.id.tv_masterCourse_name, item.getName());
        if (item.getVideo_ids().size() > 0) {
            helper.setText(R.id.tv_masterCourse_during, item.getVideo_ids().get(0).getResource().getDuration());
            // The status is hidden for from 1 only inside this branch, so a lesson with no videos
            // keeps its label.
            if (from == 1) {
                helper.setVisible(R.id.tv_masterCourse_learnStatus, false);
            }
        } else {
            helper.setText(R.id.tv_masterCourse_during, "未关联资源");
        }
        // Statuses 0, 1 and 2 choose the label text and color. Only status 1 also recomputes
        // visibility.
        switch (item.getStudy_status()) {
            case 0:
                helper.setText(R.id.tv_masterCourse_learnStatus, "未开始");
                helper.setTextColor(R.id.tv_masterCourse_learnStatus, context.getResources().getColor(R.color.color_F74B35));
                break;
            case 1:
                // Example: from 1 with no videos gives false || true, so the in-progress label
                // stays visible. From 1 with one video gives false and hides the label.
                helper.setVisible(R.id.tv_masterCourse_learnStatus, from != 1 || item.getVideo_ids().size() == 0);
                helper.setText(R.id.tv_masterCourse_learnStatus, "学习中");
                helper.setTextColor(R.id.tv_masterCourse_learnStatus, context.getResources().getColor(R.color.lightgreener));
                break;
            case 2:
                helper.setText(R.id.tv_masterCourse_learnStatus, "已完成");
                helper.setTextColor(R.id.tv_masterCourse_learnStatus, context.getResources().getColor(R.color.color_BEBEBE));
                break;
        }
        helper.addOnClickListener(R.id.tv_masterCourse_play);
    }
}
