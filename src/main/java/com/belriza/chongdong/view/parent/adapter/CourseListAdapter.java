/*
 * Binds a mixed course list in which each CourseListParseBean's item type picks one of two
 * layouts. Type 225 shows an in-progress course with a start or continue button. Type 226 shows a
 * course entry. For it, the from value given at construction decides between a level name and
 * stars plus a study-status line. That line's text and colour come from the study status and
 * lesson count together. The view's original text colour is cached on the view so each bind starts
 * from it.
 */
package com.belriza.chongdong.view.parent.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.parent.CourseListParseBean;
import com.belriza.chongdong.weight.ratingbar.RatingBar;

import java.util.List;

/**
 * Description:课程列表适配器
 */
public class CourseListAdapter extends BaseMultiItemQuickAdapter<CourseListParseBean, BaseViewHolder> {
    /**
     * Item type codes registered with addItemType in the constructor; a bean with any other type
     * falls to convert's default branch and binds nothing.
     */
    public static final int TYPT_TOP = 225;
    public static final int TYPT_COMMENT = 226;
    private Context context;
    private List<CourseListParseBean> data;
    private int from;

    /**
     * @param from 1 时显示等级名称，否则显示星级和学习状态
     */
    public CourseListAdapter(Context context, @Nullable List<CourseListParseBean> data,int from) {
        super( data);
        this.context=context;
        this.data=data;
        this.from = from;
        addItemType(TYPT_COMMENT,R.layout.item_courselist_comment);
        addItemType(TYPT_TOP,R.layout.item_courselist_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListParseBean item) {
        // Type 226 rows read getCourseListBean and type 225 rows read getCourseLearningBean, so
        // each bean must carry the object its type needs.
        switch (helper.getItemViewType()) {
            case TYPT_COMMENT:
                helper.setText(R.id.tv_mycourse_courseName,item.getCourseListBean().getName());
                helper.setVisible(R.id.iv_more_lessons,item.getCourseListBean().getLesson_num()>1);
                TextView status = helper.getView(R.id.tv_mycourse_status);
                TextView learnStatus = helper.getView(R.id.tv_mycourse_learnStatus);
                RatingBar ratingbar = helper.getView(R.id.ratingbar);
                ratingbar.setEnabled(false);
                if(from == 1){
                    ratingbar.setVisibility(View.GONE);
                    learnStatus.setVisibility(View.GONE);
                    status.setVisibility(View.VISIBLE);
                    status.setText(item.getCourseListBean().getLevel_name());
                }else{
                    status.setVisibility(View.GONE);
                    ratingbar.setNumStars(item.getCourseListBean().getStar());
                    ratingbar.setRating(item.getCourseListBean().getStar_brightest());
                    // The first bind stores the layout's ColorStateList as a tag keyed by the
                    // view's own id. Every bind restores it before any status colour, so a row
                    // recycled from a grey or price-coloured status does not keep that colour.
                    if(learnStatus.getTag(R.id.tv_mycourse_learnStatus) == null){
                        learnStatus.setTag(R.id.tv_mycourse_learnStatus, learnStatus.getTextColors());
                    }
                    learnStatus.setTextColor((ColorStateList) learnStatus.getTag(R.id.tv_mycourse_learnStatus));
                    // Statuses 0, 1 and 2 with one lesson show 未开始, 继续学习 and 已完成. With more
                    // lessons they show the count, so 3 lessons gives 包含3课, and status 2 adds |已学完
                    // in grey. A lesson count below 1, or any other status, sets no text.
                    if(item.getCourseListBean().getStudy_status() == 0){//未开始
                        if(item.getCourseListBean().getLesson_num() == 1){
                            learnStatus.setText("未开始");
                            learnStatus.setTextColor(context.getResources().getColor(R.color.color_course_price));
                        }else if(item.getCourseListBean().getLesson_num() > 1){
                            learnStatus.setText("包含" + item.getCourseListBean().getLesson_num() + "课");
                        }
                    }else if(item.getCourseListBean().getStudy_status() == 1){//进行中
                        if(item.getCourseListBean().getLesson_num() == 1){
                            learnStatus.setText("继续学习");
                        }else if(item.getCourseListBean().getLesson_num() > 1){
                            learnStatus.setText("包含" + item.getCourseListBean().getLesson_num() + "课");
                        }
                    }else if(item.getCourseListBean().getStudy_status() == 2){//已完成
                        if(item.getCourseListBean().getLesson_num() == 1){
                            learnStatus.setText("已完成");
                            learnStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                        }else if(item.getCourseListBean().getLesson_num() > 1){
                            learnStatus.setText("包含"+item.getCourseListBean().getLesson_num()+"课|已学完");
                            learnStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                        }
                    }

                }

                break;
            case TYPT_TOP:
                helper.setText(R.id.tv_mycourse_courseName, item.getCourseLearningBean().getName());
                // Learning status 0 offers 开始学习; any other value offers 继续学习.
                helper.setText(R.id.tv_mycourse_learn,item.getCourseLearningBean().getLearning_status()==0?"开始学习":"继续学习");
                helper.addOnClickListener(R.id.tv_mycourse_learn);
                break;
            default:
                break;
        }
    }

}
