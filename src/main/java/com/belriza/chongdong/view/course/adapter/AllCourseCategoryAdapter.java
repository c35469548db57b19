/*
 * Binds each category row to its title and a nested grid of cover images. For every bound row,
 * convert builds a new CommonAdapter over that category's info list and installs it on the row's
 * CustomGridView through the helper. Because the grid is rebuilt on each bind, it always shows the
 * current item even when the row view is reused. Cover images load with the adapter's inherited
 * mContext, not the stored context.
 */
package com.belriza.chongdong.view.course.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.base.CommonViewHolder;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.course.AllCourseCategoryBean;
import com.belriza.chongdong.weight.CustomGridView;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.List;

public class AllCourseCategoryAdapter extends BaseQuickAdapter<AllCourseCategoryBean, BaseViewHolder> {

    private Context context;
    private List<AllCourseCategoryBean> data;
    public AllCourseCategoryAdapter(Context context, int layoutResId, @Nullable List<AllCourseCategoryBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCourseCategoryBean item) {
        int index = helper.getLayoutPosition();
        helper.setText(R.id.tv_category_title,item.getName());
        final CustomGridView gv_content = helper.getView(R.id.gv_content);
        // A fresh adapter is set on every bind rather than reused, because the reused row view may
        // have shown another category's children before.
        helper.setAdapter(R.id.gv_content,new CommonAdapter<AllCourseCategoryBean.InfoBean>(mContext,item.getInfo(),R.layout.item_all_course_category_child_content) {

            @Override
            protected void convertView(View convertView, AllCourseCategoryBean.InfoBean gridViewData, int i) {
                CustomRoundImageView iv_cover = CommonViewHolder.get(convertView,R.id.iv_cover);
                // bg_course_demo is passed to ImageLoadUtils as the default drawable for the
                // cover.
                ImageLoadUtils.loadImage(AllCourseCategoryAdapter.this.mContext,iv_cover,gridViewData.getCover(),R.mipmap.bg_course_demo);
            }
        });
        gv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

}
