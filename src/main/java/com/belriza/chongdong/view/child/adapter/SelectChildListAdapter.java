/*
 * Binds child records for a single-choice list: each row shows avatar, age and name, and a check
 * mark appears only on the row whose layout position equals currentPosition. setCheckItem moves
 * the mark and redraws all rows, and clicks on item_layout are passed to the adapter's child click
 * listener.
 */
package com.belriza.chongdong.view.child.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.child.bean.ChildListBean;

import java.util.List;

public class SelectChildListAdapter extends BaseQuickAdapter<ChildListBean.ListBean, BaseViewHolder> {
    /**
     * -1 leaves every row unchecked at first.
     */
    private int currentPosition = -1;
    private boolean isCheck = false;
    private Context context;


    public SelectChildListAdapter(Context context, int layoutResId, List<ChildListBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * No bounds check; a position matching no row simply shows no check mark.
     */
    public void setCheckItem(int position) {
        currentPosition = position;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildListBean.ListBean item) {
        final int position = helper.getLayoutPosition();

        RelativeLayout item_layout = helper.getView(R.id.item_layout);
        ImageView iv_check = helper.getView(R.id.iv_check);
        ImageView iv_head = helper.getView(R.id.iv_head);

        // Unlike the manager list, rows with no avatar always get the boy icon, whatever the
        // gender.
        if (!TextUtils.isEmpty(item.getUserface())) {
            ImageLoadUtils.loadImage(Global.mContext,iv_head,
                    item.getUserface(), R.mipmap.icon_boy_head, R.mipmap.icon_boy_head, true);
        } else {
            ImageLoadUtils.loadImage(Global.mContext,iv_head, R.mipmap.icon_boy_head);
        }

        // Both branches are needed because recycled views may still show a mark from an earlier
        // bind.
        if (currentPosition == position) {
            //选中处理
            iv_check.setVisibility(View.VISIBLE);
        } else {
            iv_check.setVisibility(View.GONE);
        }

        // Appending "" turns the values into text; a null nickname would show as "null".
        helper.setText(R.id.tv_age, item.getAge_num()+"");
        helper.setText(R.id.tv_name, item.getNickname()+"");
        helper.addOnClickListener(R.id.item_layout);
    }
}
