/*
 * Draws a row of category title images in which one entry can appear selected. index holds the
 * selected category id, not a list position. convert compares it with each item's id to choose
 * between that category's checked and unchecked drawable. Six ids have drawable pairs; for any
 * other id neither switch sets an image.
 */
package com.belriza.chongdong.view.course.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.course.RecommendBean;

import java.util.List;

public class CourseCategroyTitleListAdapter extends BaseQuickAdapter<RecommendBean.DataBean.RecommandsBean, BaseViewHolder> {

    /**
     * Starts at -1, so no row is selected until setCurrentIndex is called, as long as no category
     * has id -1.
     */
    private int index = -1;
    public CourseCategroyTitleListAdapter(Context context, int layoutResId, List<RecommendBean.DataBean.RecommandsBean> list) {
        super(layoutResId, list);
    }

    /**
     * Only stores the id. Rows already on screen keep their images until the adapter rebinds them,
     * e.g. after notifyDataSetChanged. Example: setCurrentIndex(86) followed by a refresh shows
     * ic_program_course_rb_check on the row with id 86 and plain drawables on all others.
     */
    public void setCurrentIndex(int index){
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.DataBean.RecommandsBean item) {
        ImageView iv_categroy_title_select = helper.getView(R.id.iv_categroy_title_select);
        // The selected and unselected switches list the same six ids, so a new category needs a
        // case in both to get its images.
        if(index == item.getId()){
            // 选择状态
            switch (item.getId()){
                case 87:
                    // 英文
                    iv_categroy_title_select.setImageResource(R.mipmap.ic_english_course_rb_check);
                    break;

                case 3:
                    // 大师
                    iv_categroy_title_select.setImageResource(R.mipmap.ic_master_course_rb_check);
                    break;

                case 86:
                    // 编程
                    iv_categroy_title_select.setImageResource(R.mipmap.ic_program_course_rb_check);
                    break;
                case 89:
                    // 国学
                    iv_categroy_title_select.setImageResource(R.mipmap.ic_guoxue_course_rb_check);
                    break;

                case 88:
                    // 综合
                    iv_categroy_title_select.setImageResource(R.mipmap.ic_zonghe_course_rb_check);
                    break;

                case 91:
                    // 课程包
                    iv_categroy_title_select.setImageResource(R.mipmap.ic_course_package_rb_check);
                    break;

            }


        }else {
            switch (item.getId()){
                // 非选择状态
                case 87:
                    // 英文
                    iv_categroy_title_select.setImageResource(R.mipmap.ic_english_course_rb);
                    break;

                case 3:
                    // 大师
                    iv_categroy_title_select.setImageResource(R.mipmap.ic_master_course_rb);
                    break;

                case 86:
                    // 编程
                    iv_categroy_title_select.setImageResource(R.mipmap.ic_program_course_rb);
                    break;
                case 89:
                    // 国学
                    iv_categroy_title_select.setImageResource(R.mipmap.ic_guoxue_course_rb);
                    break;

                case 88:
                    // 综合
                    iv_categroy_title_select.setImageResource(R.mipmap.ic_zonghe_course_rb);
                    break;

                case 91:
                    // 课程包
                    iv_categroy_title_select.setImageResource(R.mipmap.ic_course_package_rb);
                    break;

            }
        }
    }
}
