/*
 * Multi-type adapter for plan rows. Each LandPlanBean's item type picks the row layout from those
 * registered in the constructor. Binding registers the plan image and the go-learn button as child
 * click targets and reads the image view's tag.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.plan.LandPlanBean;

import java.util.List;

public class LandPlanAdapter extends BaseMultiItemQuickAdapter<LandPlanBean, BaseViewHolder> {

    /**
     * Item type codes that LandPlanBean items report. The constructor registers a layout for the
     * bottom and top codes only.
     */
    public static final int TYPT_GAME = 229;
    public static final int TYPT_BOTTOM = 225;
    public static final int TYPT_TOP = 226;

    private Context context;
    private List<LandPlanBean> data;

    public LandPlanAdapter(Context context, @Nullable List<LandPlanBean> data) {
        super(data);
        this.data = data;
        this.context = context;

        addItemType(TYPT_BOTTOM, R.layout.item_landplan_bottom);
        addItemType(TYPT_TOP, R.layout.item_landplan_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, LandPlanBean item) {
        //添加子控件点击事件
        helper.addOnClickListener(R.id.iv_leanplan_img)
                .addOnClickListener(R.id.iv_learntask_go_learn);



        ImageView imgTest = helper.getView(R.id.iv_leanplan_img);

        String mTag = (String) imgTest.getTag();
    }
}
