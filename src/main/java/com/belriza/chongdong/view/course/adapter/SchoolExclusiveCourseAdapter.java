/*
 * Binds school-exclusive category rows: a title plus a grid of child courses, each showing a cover
 * and a name. Each bind installs a fresh CommonAdapter over the category's info list and a click
 * listener that indexes that same list by the tapped position. jump_type 2 opens the course detail
 * screen for the tapped child. Any other value opens the course category screen with the child's
 * id.
 */
package com.belriza.chongdong.view.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.base.CommonViewHolder;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.course.AllCourseCategoryBean;
import com.belriza.chongdong.view.course.activity.CourseCategoryActivity;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.weight.CustomGridView;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.List;

public class SchoolExclusiveCourseAdapter extends BaseQuickAdapter<AllCourseCategoryBean, BaseViewHolder> {

    private Context context;

    public SchoolExclusiveCourseAdapter(Context context, int layoutResId, List<AllCourseCategoryBean> list) {
        super(layoutResId, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllCourseCategoryBean item) {
        helper.setText(R.id.tv_category_title, item.getName());
        final CustomGridView gv_content = helper.getView(R.id.gv_content);
        // Uses its own child layout, which, unlike the all-categories grid cell, also holds a
        // course name text.
        CommonAdapter commonAdapter = new CommonAdapter<AllCourseCategoryBean.InfoBean>(context,item.getInfo(),R.layout.item_school_exclusive_course_child_content) {

            @Override
            protected void convertView(View convertView, AllCourseCategoryBean.InfoBean gridViewData, int i) {
                CustomRoundImageView iv_cover = CommonViewHolder.get(convertView,R.id.iv_cover);
                ImageLoadUtils.loadImage(Global.mContext,iv_cover,gridViewData.getCover(),R.mipmap.icon_loading_none_16x9);
                TextView tv_course_name = CommonViewHolder.get(convertView,R.id.tv_course_name);
                tv_course_name.setText(gridViewData.getName());
            }
        };

        gv_content.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
        gv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if(item.getJump_type()==2){
                    // The id and name are turned into strings by appending to "". The source tag
                    // and the "school_exclusive" marker are constants, so every detail screen
                    // opened from this grid gets the same two values.
                    CourseDetailActivity.openCourseDetailActivity1(context,item.getInfo().get(position).getId()+"",item.getInfo().get(position).getName()+"",
                            "FROM_NOT_FREE_READ_TAB",
                            item.getInfo().get(position).getLink(),"school_exclusive");

                }else {
                    // Same fallback as the all-categories list: the child's id is passed as a
                    // string under "id".
                    Intent intent = new Intent(context,CourseCategoryActivity.class);
                    intent.putExtra("id",item.getInfo().get(position).getId()+"");
                    context.startActivity(intent);


                }
            }
        });


    }


}
