/*
 * Lists package entries by name only. It registers two clickable children per row so the screen's
 * item-child click listener can tell a tap on the row container from a tap on the category detail
 * icon.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.landplan.MyPackageBean;

import java.util.List;

public class MyPackageAdapter extends BaseQuickAdapter<MyPackageBean.DetailBean, BaseViewHolder> {

    private Context context;
    private List<MyPackageBean.DetailBean> data;

    public MyPackageAdapter(Context context, int layoutResId, @Nullable List<MyPackageBean.DetailBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyPackageBean.DetailBean detailBean) {

        baseViewHolder.setText(R.id.tv_package_name, detailBean.getName());
        // Child clicks are told apart by view id, not by the row's own item click.
        baseViewHolder.addOnClickListener(R.id.ll_pac_container);
        baseViewHolder.addOnClickListener(R.id.iv_pac_category_detail);
    }
}
