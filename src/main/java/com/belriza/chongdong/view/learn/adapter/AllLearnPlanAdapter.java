/*
 * Binds each learning-plan row in a list that uses two layouts. The item's data bean supplies the
 * name, plan text, progress and flags, and these decide which badges, buttons and date lines are
 * shown. The `from` value given at construction chooses, for every row, between a start-learning
 * button and a select button. Rows are recycled, so each visibility and the progress colour is set
 * on every bind and never left to the layout default.
 */
package com.belriza.chongdong.view.learn.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.learn.AllLearnPlanBean;
import com.belriza.chongdong.view.learn.AllLearnPlanMultiBean;

import java.util.List;

public class AllLearnPlanAdapter extends BaseMultiItemQuickAdapter<AllLearnPlanMultiBean, BaseViewHolder> {
    /**
     * View-type keys: each item's type picks the layout registered for it in the constructor.
     */
    public static final int TYPT_DATE_VISIABLE = 241;
    public static final int TYPT_DATE_INVISIABLE = 242;
    private List<AllLearnPlanBean> data;
    private Context context;
    private int from;

    public AllLearnPlanAdapter(Context context, @Nullable List<AllLearnPlanMultiBean> data, int from) {
        super(data);
        this.from = from;
        this.context = context;
        addItemType(TYPT_DATE_VISIABLE, R.layout.item_all_learnplan_visiable);
        addItemType(TYPT_DATE_INVISIABLE, R.layout.item_all_learnplan_invisiable);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllLearnPlanMultiBean item) {


        // The progress text set here is replaced below whenever lessondo_num is non-zero; clicks
        // on the go-buy button reach the adapter's child-click listener.
        helper.setText(R.id.tv_plan_name, item.getDataBean().getName())
                .setText(R.id.tv_plan_detail, item.getDataBean().getPlan_str())
                .setText(R.id.tv_plan_progress, item.getDataBean().getLessondo_num() + " / " + item.getDataBean().getLesson_num())
                .setVisible(R.id.tv_plan_curSelect, item.getDataBean().getIs_current() == 1 ? true : false)
                .setVisible(R.id.tv_plan_goBuy, item.getDataBean().getPay_status() == 0 ? true : false)
                .setVisible(R.id.layout_plan_detail, item.getDataBean().getIs_late() == 0 ? false : true)
                .addOnClickListener(R.id.tv_plan_goBuy);

        helper.setVisible(R.id.tv_plan_type, item.getDataBean().getPlan_type_id() == 2 ? true : false);
        helper.setText(R.id.tv_plan_type, item.getDataBean().getPlan_type());

        // The view's original text colours are stored once, in a tag keyed by its own id, so a
        // recycled row that was greyed as finished can get them back.
        TextView tvProgress = helper.getView(R.id.tv_plan_progress);
        if (tvProgress.getTag(R.id.tv_plan_progress) == null) {
            tvProgress.setTag(R.id.tv_plan_progress, tvProgress.getTextColors());
        }
        if (item.getDataBean().getLessondo_num() == 0) {
            helper.setVisible(R.id.tv_plan_progress, false);
        } else {
            helper.setVisible(R.id.tv_plan_progress, true);
            // Example: 10 of 10 lessons shows grey "已学完 10/10", while 3 of 10 restores the stored
            // colours and shows "已学习 3/10"; 0 done hides the progress view.
            if (item.getDataBean().getLessondo_num() == item.getDataBean().getLesson_num()) {
                //已学完
                helper.setTextColor(R.id.tv_plan_progress, context.getResources().getColor(R.color.color_999999))
                        .setText(R.id.tv_plan_progress, "已学完 " + item.getDataBean().getLessondo_num() + "/" + item.getDataBean().getLesson_num());
            } else {
                tvProgress.setTextColor((ColorStateList) tvProgress.getTag(R.id.tv_plan_progress));
                helper.setText(R.id.tv_plan_progress, "已学习 " + item.getDataBean().getLessondo_num() + "/" + item.getDataBean().getLesson_num());
            }
        }

        // is_late 0 hides the detail block set above. Any other value fills in the end date, and 2
        // also shows tv_plan_enddate, which is reset to hidden first for recycled rows.
        helper.setVisible(R.id.tv_plan_enddate, false);
        if (item.getDataBean().getIs_late() != 0) {
            helper.setText(R.id.tv_plan_endtime, "有效期截止至 " + item.getDataBean().getEnd_date());
            if (item.getDataBean().getIs_late() == 2) {
                helper.setVisible(R.id.tv_plan_enddate, true);
            }
        }

        // Any other from value leaves both buttons as the layout or an earlier bind left them.
        if (from == 1) {
            helper.setVisible(R.id.tv_plan_select, false)
                    .setVisible(R.id.tv_plan_startLearn, true);
        } else if (from == 2) {
            helper.setVisible(R.id.tv_plan_select, true)
                    .setVisible(R.id.tv_plan_startLearn, false);
        }
    }
}
