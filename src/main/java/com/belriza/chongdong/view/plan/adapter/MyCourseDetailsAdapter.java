/*
 * Backs a list with three row kinds, each tied to its own layout: empty state, course card and
 * retry. convert fills only course cards, which show a name, a description, an attribute line, a
 * cover image, and status and action text driven by progress. Empty and retry rows are shown from
 * their layouts with no data bound. Each item's getItemType must return one of the three constants
 * for its layout to be chosen.
 */
package com.belriza.chongdong.view.plan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.plan.CustomMyCourseDetailBean;

import java.util.List;

public class MyCourseDetailsAdapter extends BaseMultiItemQuickAdapter<CustomMyCourseDetailBean, BaseViewHolder> {
    /**
     * These are the view-type ids passed to addItemType. Each item reports one of them to pick its
     * layout.
     */
    public static final int TYPT_EMPTYT = 177;
    public static final int TYPT_COMMENT = 178;
    public static final int TYPT_RETRY = 179;

    private Context context;
    private List<CustomMyCourseDetailBean> data;

    public MyCourseDetailsAdapter(Context context, @Nullable List<CustomMyCourseDetailBean> data) {
        super(data);
        this.context = context;
        this.data = data;
        // Registering the types in the constructor makes every layout available before the first
        // bind.
        addItemType(TYPT_EMPTYT, R.layout.my_stauts_empty);
        addItemType(TYPT_COMMENT, R.layout.item_mycoursedetail);
        addItemType(TYPT_RETRY, R.layout.my_status_retry);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomMyCourseDetailBean item) {
        if (item.getItemType() == TYPT_COMMENT) {
            helper.setText(R.id.tv_mycourseDetail_name, item.getCoursesBean().getName());
            helper.setText(R.id.tv_mycourseDetail_introduce, item.getCoursesBean().getDescription());
            // Plan courses (is_plan 1 or 2) always show options and lesson count. Other courses
            // show level_id alone unless it is empty.
            if (item.getCoursesBean().getIs_plan()==1||item.getCoursesBean().getIs_plan()==2){
                helper.setText(R.id.tv_mycourseDetail_attr, item.getCoursesBean().getOption_names() + " | " + item.getCoursesBean().getCourse_num() + "课");
            }else{
                // Example: a level_id of "" with options "A" and 8 lessons gives "A | 8课". A
                // non-empty level_id replaces the whole line.
                if ("".equals(item.getCoursesBean().getLevel_id())){
                    helper.setText(R.id.tv_mycourseDetail_attr, item.getCoursesBean().getOption_names() + " | " + item.getCoursesBean().getCourse_num() + "课");
                }else{
                    helper.setText(R.id.tv_mycourseDetail_attr, item.getCoursesBean().getLevel_id());
                }
            }
            TextView freeread = helper.getView(R.id.tv_mycourseDetail_freeRead);
            ImageView iv = helper.getView(R.id.iv_mycourseDetail);
            // Unlike the single-type course adapter, the cover is always requested, even when the
            // string is empty, and the loading and error placeholders cover the wait and any
            // failure.
            ImageLoadUtils.loadImage(Global.mContext,iv, item.getCoursesBean().getCover(), R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9,false);
            int course_num_do = item.getCoursesBean().getCourse_num_do();
            int course_num = item.getCoursesBean().getCourse_num();
            helper.setVisible(R.id.tv_mycourseDetail_status, true);
            // No lessons done means the course has not started, whatever the total.
            if (course_num_do == 0) {
                helper.setText(R.id.tv_mycourseDetail_status, "未开始");
                helper.setTextColor(R.id.tv_mycourseDetail_status, context.getResources().getColor(R.color.color_F74B35));
                freeread.setBackground(context.getResources().getDrawable(R.drawable.bg_parent_round_10_midred));
                freeread.setTextSize(15);
                freeread.setTextColor(context.getResources().getColor(R.color.white));
                freeread.setText("开始学习");
            } else {
                // Example: 5 lessons with 2 done shows "已学2课" and "继续学习". With 5 of 5 done, the
                // finished branch below runs.
                if (course_num > course_num_do) {
                    helper.setText(R.id.tv_mycourseDetail_status, "已学" + course_num_do + "课");
                    helper.setTextColor(R.id.tv_mycourseDetail_status, context.getResources().getColor(R.color.lightgreener));
                    freeread.setBackground(context.getResources().getDrawable(R.drawable.bg_parent_round_10_midred));
                    freeread.setTextSize(15);
                    freeread.setTextColor(context.getResources().getColor(R.color.white));
                    freeread.setText("继续学习");
                } else {
                    // The status label is hidden for finished courses and is made visible again
                    // above for other courses.
                    helper.setVisible(R.id.tv_mycourseDetail_status, false);
                    // Finished cards lose the button background and switch to small grey text.
                    freeread.setBackground(null);
                    freeread.setTextSize(12);
                    freeread.setTextColor(context.getResources().getColor(R.color.color_BEBEBE));
                    freeread.setText("已学完");
                }
            }
        }
    }
}
