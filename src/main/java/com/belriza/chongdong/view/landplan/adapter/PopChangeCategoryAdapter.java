/*
 * Binds category options in a popup list. The option whose category_id equals the static
 * Constant.SELECTED_CATEGORY_ID is styled 12sp bold, and all others 11sp normal.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Constant;
import com.belriza.chongdong.view.landplan.LandSchoolExclusiveCourseListBean;

import java.util.List;

public class PopChangeCategoryAdapter extends BaseQuickAdapter<LandSchoolExclusiveCourseListBean.CategoryListBean, BaseViewHolder> {

    private Context context;
    private List<LandSchoolExclusiveCourseListBean.CategoryListBean> data;

    public PopChangeCategoryAdapter(Context context, int layoutResId, @Nullable List<LandSchoolExclusiveCourseListBean.CategoryListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LandSchoolExclusiveCourseListBean.CategoryListBean item) {
        // Taps on iv_cover go to the item-child click listener, because the view is registered as
        // a child click view.
        helper.addOnClickListener(R.id.iv_cover);
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        // Selection is read from the constant at bind time, so a changed
        // Constant.SELECTED_CATEGORY_ID shows only after the list is rebound. Each branch resets
        // both size and typeface so recycled rows drop a stale bold style.
        if (item.getCategory_id() == Constant.SELECTED_CATEGORY_ID) {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        helper.setText(R.id.tv_content, item.getCategory_name());
    }
}
