/*
 * Builds the swipeable weekly course-plan cards, one page per entry of the list passed to
 * setPlanCourseData, each inflated from item_course_plan_viewpager. A page shows a buy or start
 * button and five weekday buttons, and a nested CoursePlanInfoListAdapter lists the courses of the
 * chosen day. Each page first loads plan entry 0. Checking a weekday re-reads the card from
 * cardAgeList, moves the bottom marker with setTagBottom, switches the four separator views with
 * setVisibilityViewLine, and refreshes the nested list and the two slogan images from that day's
 * course count. Button taps go out through ItemOnClickListener together with the page position.
 */
package com.belriza.chongdong.view.enlightenment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.enlightenment.EnlightenmentBean;

import java.util.ArrayList;
import java.util.List;

public class CoursePlanPagerAdapter extends PagerAdapter implements  ViewPager.OnPageChangeListener{
    private ItemCheckedChangeListener mCheckedChangeListener;
    private ItemOnClickListener mItemOnClickListener;
    /**
     * Shared by every page and null until setPlanCourseData receives a non-null list. The click
     * and check handlers call cardAgeList.get(position) when they fire, not when the page is
     * built, so replacing the list changes what an existing page loads on its next weekday check.
     */
    private List<EnlightenmentBean.CoursePlanBean.PlanInfoBeanX.ListBeanX> cardAgeList;
    //购买标志
    private int mIsBuy=0;
    public interface ItemCheckedChangeListener {
        void itemCheckedChangeListener(RadioGroup group, int checkedId, int position);
    }
    public interface ItemOnClickListener{
        void itemOnClickListener(View v,int position);
    }
    private Context mContext;
    public CoursePlanPagerAdapter(Context context) {
        this.mContext = context;
    }
    @Override
    public int getCount() {
        return cardAgeList == null ? 0 : cardAgeList.size();
    }
    @Override
    public float getPageWidth(int position) {
        // Each page fills 90% of the ViewPager width, so part of the next card shows at the edge.
        return 0.9f;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the inflated page view itself as the page
        // key.
        return view == object;
    }
    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt on notifyDataSetChanged so they show the current card data.
        return POSITION_NONE;
    }
    /**
     * A null list keeps the current data, but the pager is still told to refresh. Because
     * getItemPosition returns POSITION_NONE, every page is rebuilt.
     */
    public void setPlanCourseData(List<EnlightenmentBean.CoursePlanBean.PlanInfoBeanX.ListBeanX> list) {
        if (list != null) {
            cardAgeList=list;
        }
        notifyDataSetChanged();
    }
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without attaching to the container. It is added once, explicitly, in the
        // addView call at the end of this method.
        final View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_course_plan_viewpager, container, false);
        final View view1 = itemView.findViewById(R.id.view1);
        final View view2 = itemView.findViewById(R.id.view2);
        final View view3 = itemView.findViewById(R.id.view3);
        final View view4 = itemView.findViewById(R.id.view4);

        final ImageView iv_age_titlebar = (ImageView) itemView.findViewById(R.id.iv_age_titlebar);
        final ImageView slogan1= (ImageView) itemView.findViewById(R.id.slogan1);
        final ImageView slogan2= (ImageView) itemView.findViewById(R.id.slogan2);
        final TextView tv_goBuy= (TextView) itemView.findViewById(R.id.tv_goBuy);
        // An is_buy of 1 labels the button "开始学习". Any other value, including 0, labels it "立即购买".
        if (cardAgeList.get(position).getIs_buy()==1){
            tv_goBuy.setText("开始学习");
        }else {
            tv_goBuy.setText("立即购买");
        }
        tv_goBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called with no null check, so setItemOnClickListener must be
                // called before a page's button can be tapped.
                mItemOnClickListener.itemOnClickListener(v,position);
            }
        });

        cardAgeList.get(position).getAge_id();
        RadioGroup rg_week = (RadioGroup) itemView.findViewById(R.id.rg_week);
        final RadioButton rb_Monday = (RadioButton) itemView.findViewById(R.id.rb_Monday);
        final RadioButton rb_Tuesday = (RadioButton) itemView.findViewById(R.id.rb_Tuesday);
        final RadioButton rb_Wednesday = (RadioButton) itemView.findViewById(R.id.rb_Wednesday);
        final RadioButton rb_Thursday = (RadioButton) itemView.findViewById(R.id.rb_Thursday);
        final RadioButton rb_Friday = (RadioButton) itemView.findViewById(R.id.rb_Friday);

        //创建课表中课程列表和课程详情条目的适配器
        final CoursePlanInfoListAdapter infoListAdapter = new CoursePlanInfoListAdapter(mContext);
        //课表中课程列表
        final RecyclerView rv_courseList = (RecyclerView) itemView.findViewById(R.id.rv_courseList);
        rv_courseList.setLayoutManager(new LinearLayoutManager(mContext));
        rv_courseList.setAdapter(infoListAdapter);

        // Hides view1 to match the Monday state that setVisibilityViewLine(0) sets. No weekday is
        // checked here, so view2 to view4 and the markers keep their layout state until the first
        // check.
        view1.setVisibility(View.GONE);
        // Every page needs at least one plan_info entry. Entry 0 supplies both the first course
        // list and the age id that seed the nested adapter.
        List<EnlightenmentBean.CoursePlanBean.PlanInfoBeanX.ListBeanX.PlanInfoBean.ListBean> list = cardAgeList.get(position).getPlan_info().get(0).getList();
        final int child_age_id = cardAgeList.get(position).getPlan_info().get(0).getAge_id();
        final int is_buy = cardAgeList.get(position).getIs_buy();//是否购买
        final int sku_id = cardAgeList.get(position).getSku_id();//sku_id
        final int week = cardAgeList.get(position).getWeek();//第几周
        final int day = cardAgeList.get(position).getDay();//第几天
        final String name = cardAgeList.get(position).getName();
        final CoursePlanInfoListAdapter adapter = infoListAdapter;
        adapter.setData(list, child_age_id, is_buy, sku_id, week, day, name);
        rg_week.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // If checkedId matches none of the five buttons, days stays 0 and lists stays
                // empty. The nested adapter is then cleared and the slogans are left as they are.
                int days = 0;
                List<EnlightenmentBean.CoursePlanBean.PlanInfoBeanX.ListBeanX.PlanInfoBean.ListBean> lists=new ArrayList<>();
                // Each weekday maps to a plan_info index from Monday 0 to Friday 4. For example,
                // checking Wednesday moves the marker to index 2, hides view2 and view3, and loads
                // plan_info.get(2)'s list and age id. A card needs five plan entries before Friday
                // can be checked.
                switch (checkedId) {
                    case R.id.rb_Monday:
                        setTagBottom(0,rb_Monday,rb_Tuesday,rb_Wednesday,rb_Thursday,rb_Friday);
                        setVisibilityViewLine(0, view1, view2, view3, view4);
                        lists = cardAgeList.get(position).getPlan_info().get(0).getList();
                        days = cardAgeList.get(position).getPlan_info().get(0).getAge_id();
                        break;
                    case R.id.rb_Tuesday:
                        setTagBottom(1,rb_Monday,rb_Tuesday,rb_Wednesday,rb_Thursday,rb_Friday);
                        setVisibilityViewLine(1, view1, view2, view3, view4);
                        lists=cardAgeList.get(position).getPlan_info().get(1).getList();
                        days=cardAgeList.get(position).getPlan_info().get(1).getAge_id();
                        break;
                    case R.id.rb_Wednesday:
                        setTagBottom(2,rb_Monday,rb_Tuesday,rb_Wednesday,rb_Thursday,rb_Friday);
                        setVisibilityViewLine(2, view1, view2, view3, view4);
                        lists=cardAgeList.get(position).getPlan_info().get(2).getList();
                        days=cardAgeList.get(position).getPlan_info().get(2).getAge_id();
                        break;
                    case R.id.rb_Thursday:
                        setTagBottom(3,rb_Monday,rb_Tuesday,rb_Wednesday,rb_Thursday,rb_Friday);
                        setVisibilityViewLine(3, view1, view2, view3, view4);
                        lists=cardAgeList.get(position).getPlan_info().get(3).getList();
                        days=cardAgeList.get(position).getPlan_info().get(3).getAge_id();
                        break;
                    case R.id.rb_Friday:
                        setTagBottom(4,rb_Monday,rb_Tuesday,rb_Wednesday,rb_Thursday,rb_Friday);
                        setVisibilityViewLine(4, view1, view2, view3, view4);
                        lists=cardAgeList.get(position).getPlan_info().get(4).getList();
                        days=cardAgeList.get(position).getPlan_info().get(4).getAge_id();
                        break;
                }
                // These values are read again when the check happens, so they reflect the current
                // cardAgeList rather than the copies taken when the page was built.
                int is_buy = cardAgeList.get(position).getIs_buy();//是否购买
                int sku_id = cardAgeList.get(position).getSku_id();//sku_id
                int week = cardAgeList.get(position).getWeek();//第几周
                int day = cardAgeList.get(position).getDay();//第几天
                String name = cardAgeList.get(position).getName();
                adapter.setData(lists,days,is_buy,sku_id,week,day,name);
                //判断按钮上的视图课程个数
                if (lists.size()>0){
                    LogUtils.e("数组大于0", ""+lists.size());
                    if (lists.size()<5){
                        slogan1.setVisibility(View.VISIBLE);
                        slogan2.setVisibility(View.VISIBLE);
                    }else if (lists.size()==5){
                        slogan1.setVisibility(View.GONE);
                        slogan2.setVisibility(View.VISIBLE);
                    }else if (lists.size()>5){
                        slogan1.setVisibility(View.GONE);
                        slogan2.setVisibility(View.GONE);
                    }
                }
            }
        });

        //判断按钮上的视图课程个数
        if (cardAgeList.get(position).getPlan_info().get(0).getList().size()>0){
            LogUtils.e("数组大于0", ""+cardAgeList.get(position).getPlan_info().get(0).getList().size());
            if (cardAgeList.get(position).getPlan_info().get(0).getList().size()<5){
                slogan1.setVisibility(View.VISIBLE);
                slogan2.setVisibility(View.VISIBLE);
            }else {
                if (cardAgeList.get(position).getPlan_info().get(0).getList().size()==5){
                    slogan1.setVisibility(View.GONE);
                    slogan2.setVisibility(View.VISIBLE);
                }else if (cardAgeList.get(position).getPlan_info().get(0).getList().size()>5){
                    slogan1.setVisibility(View.GONE);
                    slogan2.setVisibility(View.GONE);
                }
            }
        }
        container.addView(itemView);
        return itemView;
    }
    /**
     * 在选中的按钮底部显示标记，其余按钮清除
     */
    private void setTagBottom(int index, RadioButton mon, RadioButton tue, RadioButton wen, RadioButton thur, RadioButton fri) {
        // setCompoundDrawables draws nothing useful unless the drawable already has bounds. The
        // bounds are set here from the image's minimum size.
        Drawable left = mContext.getResources().getDrawable(R.mipmap.rb_week_select_tag);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        // Only the bottom drawable of the chosen button is set. Every other button loses all four
        // compound drawables. An index outside 0..4 changes nothing.
        switch (index) {
            case 0:
                mon.setCompoundDrawables(null, null, null, left);
                tue.setCompoundDrawables(null, null, null, null);
                wen.setCompoundDrawables(null, null, null, null);
                thur.setCompoundDrawables(null, null, null, null);
                fri.setCompoundDrawables(null, null, null, null);
                break;
            case 1:
                mon.setCompoundDrawables(null, null, null, null);
                tue.setCompoundDrawables(null, null, null, left);
                wen.setCompoundDrawables(null, null, null, null);
                thur.setCompoundDrawables(null, null, null, null);
                fri.setCompoundDrawables(null, null, null, null);
                break;
            case 2:
                mon.setCompoundDrawables(null, null, null, null);
                tue.setCompoundDrawables(null, null, null, null);
                wen.setCompoundDrawables(null, null, null, left);
                thur.setCompoundDrawables(null, null, null, null);
                fri.setCompoundDrawables(null, null, null, null);
                break;
            case 3:
                mon.setCompoundDrawables(null, null, null, null);
                tue.setCompoundDrawables(null, null, null, null);
                wen.setCompoundDrawables(null, null, null, null);
                thur.setCompoundDrawables(null, null, null, left);
                fri.setCompoundDrawables(null, null, null, null);
                break;
            case 4:
                mon.setCompoundDrawables(null, null, null, null);
                tue.setCompoundDrawables(null, null, null, null);
                wen.setCompoundDrawables(null, null, null, null);
                thur.setCompoundDrawables(null, null, null, null);
                fri.setCompoundDrawables(null, null, null, left);
                break;
        }
    }
    /**
     * Counting view1 to view4 as 0 to 3, this hides the views at position-1 and position and shows
     * the rest. For example, 2 hides view2 and view3, and 0 hides only view1. Other values change
     * nothing.
     */
    private void setVisibilityViewLine(int position, View view1, View view2, View view3, View view4) {
        switch (position) {
            case 0:
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.VISIBLE);
                break;
            case 1:
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.VISIBLE);
                break;
            case 2:
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.VISIBLE);
                break;
            case 3:
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                break;
            case 4:
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }
    @Override
    public void onPageSelected(int i) {
    }
    @Override
    public void onPageScrollStateChanged(int i) {
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added, using the page key it returned.
        container.removeView((View) object);
    }
    public void setItemCheckedChangeListener(ItemCheckedChangeListener checkedChangeListener) {
        this.mCheckedChangeListener = checkedChangeListener;
    }
    public void setItemOnClickListener(ItemOnClickListener mOnClickListener){
        this.mItemOnClickListener=mOnClickListener;
    }
}
