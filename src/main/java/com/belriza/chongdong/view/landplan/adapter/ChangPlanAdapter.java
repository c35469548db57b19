/*
 * Pages age-plan cards in a ViewPager. Each page is inflated fresh and filled from the
 * ResourceBean at the same index: expiry text, plan-type badge and three text lines. It also gets
 * a cover from the int array and an age background for positions 0 to 4. The page count is the int
 * array's length, so the bean list needs at least that many entries. Lifting a finger on the cover
 * reports a page index through SetPlanCallBack.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.utils.TimeUtil;
import com.belriza.chongdong.view.landplan.LandPlanAgeBean;

import java.util.List;

public class ChangPlanAdapter extends PagerAdapter {
    private Context mContext;

    /**
     * Cover drawable ids, one per page.
     */
    private int[] mData;

    private List<LandPlanAgeBean.ResourceBean> dataBeans;

    private SetPlanCallBack setPlanCallBack;


    /**
     * Raw screen x, in pixels; a release left of it counts as hitting the previous page.
     */
    private int vipagerLeftDistance;


    public ChangPlanAdapter(Context context, int[] data, List<LandPlanAgeBean.ResourceBean> dataBeans, SetPlanCallBack setPlanCallBack, int i) {
        mContext = context;
        mData = data;
        this.dataBeans = dataBeans;
        this.setPlanCallBack = setPlanCallBack;
        this.vipagerLeftDistance = i;
    }

    @Override
    public int getCount() {
        return mData.length;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Each page is keyed by its own root View, which instantiateItem returns.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View inflate = View.inflate(container.getContext(), R.layout.item_landplan_change_age, null);
        ImageView imageView = inflate.findViewById(R.id.iv_course_cover);
        ImageView ivType = inflate.findViewById(R.id.iv_course_type);
        TextView tvPlanTime = inflate.findViewById(R.id.tv_time);
        // An empty end date hides the expiry line; otherwise the date is reformatted as
        // year-month-day.
        if (dataBeans.get(position).getEnd_date().equals("")) {
            tvPlanTime.setVisibility(View.GONE);
        } else {
            tvPlanTime.setVisibility(View.VISIBLE);
            tvPlanTime.setText("有效期截止至" + TimeUtil.getStringByFormat(dataBeans.get(position).getEnd_date(), TimeUtil.dateFormatYMD));
        }

        // Only plan types 1 and 3 get a badge; other types keep the layout's default image.
        if (dataBeans.get(position).getPlan_type_id() == 1) {
            ivType.setImageResource(R.mipmap.iv_land_plan_type_buy);
        } else if (dataBeans.get(position).getPlan_type_id() == 3) {
            ivType.setImageResource(R.mipmap.iv_land_plan_type_try);
        }

        imageView.setImageResource(mData[position]);
        TextView cnContent = inflate.findViewById(R.id.tv_cn_content);
        TextView enContent = inflate.findViewById(R.id.tv_en_content);
        TextView special_content = inflate.findViewById(R.id.tv_special_content);
        cnContent.setText(dataBeans.get(position).getPlan_str_one());
        enContent.setText(dataBeans.get(position).getPlan_str_two());
        special_content.setText(dataBeans.get(position).getPlan_str_three());

        ImageView bgDetail = inflate.findViewById(R.id.iv_bg_planDetail);
        // Positions above 4 keep the layout's default background.
        switch (position) {
            case 0:
                bgDetail.setImageResource(R.mipmap.iv_land_plan_detail_age_1_2);
                break;
            case 1:
                bgDetail.setImageResource(R.mipmap.iv_land_plan_detail_age_2_3);
                break;
            case 2:
                bgDetail.setImageResource(R.mipmap.iv_land_plan_detail_age_3_4);
                break;
            case 3:
                bgDetail.setImageResource(R.mipmap.iv_land_plan_detail_age_4_5);
                break;
            case 4:
                bgDetail.setImageResource(R.mipmap.iv_land_plan_detail_age_5_6);
                break;
        }

        imageView.setOnTouchListener((v, event) -> {
            //动作
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    // With vipagerLeftDistance 120 on page 2, a release at x 80 calls onSetPlan(1)
                    // and one at x 300 calls onSetPlan(2). On page 0, a release left of 120 does
                    // nothing.
                    if (event.getRawX() < vipagerLeftDistance) {
                        if (position > 0) {
                            setPlanCallBack.onSetPlan(position - 1);
                        }
                    }
                    else {
                        setPlanCallBack.onSetPlan(position);
                    }
                    break;
            }
            //返回true ， 因为UI交互会冲突，而且我们在这里不需要点击每个图片的意义，只要一个List集合去滑动的时候做事情就行了
            return true;
        });
        container.addView(inflate);

        return inflate;
    }

    //销毁Item
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the root View that instantiateItem returned as the key.
        container.removeView((View) object);
    }


    /**
     * The host receives the page index chosen by a touch release.
     */
    public interface SetPlanCallBack {
        void onSetPlan(int position);
    }

}
