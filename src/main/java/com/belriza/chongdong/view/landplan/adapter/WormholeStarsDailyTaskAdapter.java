/*
 * Binds daily task rows: the task name, the star reward text and a status button. A task_status of
 * 1 makes the button grey with no click handler; any other value makes it orange and sends its
 * clicks to the adapter's child-click listener.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.landplan.WormholeStarsDailyTaskBean;

import java.util.List;

/**
 *  任务列表
 */
public class WormholeStarsDailyTaskAdapter extends BaseQuickAdapter<WormholeStarsDailyTaskBean.ListBean,
        BaseViewHolder> {

    private Context context;

    public WormholeStarsDailyTaskAdapter(Context context, int layoutResId, List<WormholeStarsDailyTaskBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, WormholeStarsDailyTaskBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Example: stars 5 gives the text 获取5颗虫洞星.
        helper.setText(R.id.tv_stars_tips, "获取" + item.getStars() + "颗虫洞星");
        TextView tvBtnStatus = helper.getView(R.id.tv_task_status);
        //任务状态1为完成 0为未领取
        if (item.getTask_status() == 1) {
            tvBtnStatus.setBackgroundResource(R.drawable.bg_round_20_grey);
            // Clearing the listener stops a recycled view from an unclaimed row from still
            // reacting once it shows a finished task.
            tvBtnStatus.setOnClickListener(null);
            tvBtnStatus.setText("已完成");
        } else {
            tvBtnStatus.setBackgroundResource(R.drawable.selector_button_orange);
            // The click reaches whatever OnItemChildClickListener the caller has set on this
            // adapter.
            helper.addOnClickListener(R.id.tv_task_status);
            tvBtnStatus.setText("去领取");
        }

    }
}
