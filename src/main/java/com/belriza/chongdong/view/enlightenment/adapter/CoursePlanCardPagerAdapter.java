/*
 * Supplies ViewPager pages for course-plan cards, one inflated page per item in cardAgeList, each
 * with a cover image. A click on the cover reports the page position to the listener set with
 * setItemOnClickListener. Callers pass the list to setPlanCourseData, which refreshes the pager;
 * getCount reads that list, so positions stay within it. Each page view is both the page and its
 * key object: instantiateItem adds it to the container and destroyItem removes it. Each page takes
 * 0.9 of the pager width.
 */
package com.belriza.chongdong.view.enlightenment.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.enlightenment.EnlightenmentBean;

import java.util.List;

public class CoursePlanCardPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private Context mContext;
    private int mIsBuy = 0;

    public CoursePlanCardPagerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stays null until the first non-null list arrives, and until then getCount reports zero
     * pages.
     */
    private List<EnlightenmentBean.CoursePlanBean.PlanInfoBeanX.ListBeanX> cardAgeList;

    @Override
    public int getCount() {
        return (cardAgeList == null ? 0 : cardAgeList.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    /**
     * 数据发生变化
     */
    public void setPlanCourseData(List<EnlightenmentBean.CoursePlanBean.PlanInfoBeanX.ListBeanX> cardAgeList) {
        // A null argument keeps the previous list, but the pager is refreshed either way.
        if (cardAgeList != null) {
            this.cardAgeList = cardAgeList;
        }
        notifyDataSetChanged();
    }

    /**
     * 加载布局
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with attachToRoot false, so the container.addView call below is the only place
        // the page is attached.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_plan_card_viewpager, container, false);
        ImageView iv_cover = (ImageView) view.findViewById(R.id.iv_cover);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        TextView tv_original_price = (TextView) view.findViewById(R.id.tv_original_price);
        TextView tv_goBuy = (TextView) view.findViewById(R.id.tv_goBuy);
        cardAgeList.get(position).getTry_price();
        LogUtils.e("isbuy", "isbuy:" + cardAgeList.get(position).getIs_buy());
        // The final position is captured so each cover reports the page it was built for; the
        // listener field is read at click time, not when the page is created.
        iv_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemOnClickListener.itemOnClickListener(v,position);
            }
        });

        // A null or empty cover URL falls back to the bundled image, which also serves as the
        // placeholder for a URL load.
        if(!TextUtils.isEmpty(cardAgeList.get(position).getPlan_cover())){
            ImageLoadUtils.loadImage(Global.mContext, iv_cover,cardAgeList.get(position).getPlan_cover(), R.mipmap.course_1_2_age_new);
        }else {
            ImageLoadUtils.loadImage(Global.mContext, iv_cover, R.mipmap.course_1_2_age_new);
        }

        // The page must be in the container before it is returned, because the pager keeps only
        // the returned object.
        container.addView(view);
        return view;
    }

    private ItemCheckedChangeListener mCheckedChangeListener;
    private ItemOnClickListener mItemOnClickListener;


    public void setItemCheckedChangeListener(ItemCheckedChangeListener listener) {
        this.mCheckedChangeListener = listener;
    }

    public void setItemOnClickListener(ItemOnClickListener listener){
        this.mItemOnClickListener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view returned by instantiateItem, so it can be cast back and
        // removed.
        container.removeView((View) object);
    }

    @Override
    public float getPageWidth(int position) {
        // With a width factor of 0.9, about a tenth of the next card shows beside the current one.
        return 0.9f;
    }

    /**
     * The page-change callbacks are empty, so registering this adapter as a listener has no
     * effect.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Callback for a radio-group change on a page, carrying the group, the checked id and the page
     * position.
     */
    public interface ItemCheckedChangeListener {
        void itemCheckedChangeListener(RadioGroup group, int checkId, int position);
    }

    /**
     * Reports a cover click with the clicked view and the position of the page it belongs to.
     */
    public interface ItemOnClickListener {
        void itemOnClickListener(View view, int position);
    }
}
