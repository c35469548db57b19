/*
 * Supplies a ViewPager with one page per poster in the list given to the constructor. Each page
 * inflates the gallery item layout, adds it to the container and returns it as the page key, then
 * loads the poster URL through Glide as a bitmap into a TransformationUtils target that wraps the
 * round image view. Pages take 0.7 or 0.6 of the pager width, depending on whether ScreenUtils
 * reports an all-screen device, so part of the next poster shows beside the current one. The
 * page-change callbacks do nothing.
 */
package com.belriza.chongdong.view.plan.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.TransformationUtils;
import com.belriza.chongdong.view.plan.SharePosterBean;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.List;

public class PosterViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener{

    /**
     * Set only by the two-argument constructor; with the no-argument one it stays null and
     * getCount throws a NullPointerException.
     */
    private List<SharePosterBean.DataBean.PostersBean> allPosterBeanLists;
    private Context mContext;

    private float mPositionOffset = 0.0f;

    public PosterViewPagerAdapter(){
    }

    public PosterViewPagerAdapter(Context context, List<SharePosterBean.DataBean.PostersBean> allPosterBeanLists){
        this.allPosterBeanLists = allPosterBeanLists;
        this.mContext = context;
    }


    @Override
    public int getCount() {
        return allPosterBeanLists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough
        // to match them.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the view that instantiateItem added and returned, so it can be
        // removed directly.
        container.removeView((View)object);

    }

    @Override
    public float getPageWidth(int position) {
        // The fraction of the pager width for each page, for example 0.6 leaves 0.4 of the width
        // for the neighbouring page.
        if(ScreenUtils.isAllScreenDevice(Global.mContext)){
            return (.7f);
        }else {
        return (.6f);}
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is not attached during inflation because it is added to the container
        // explicitly below.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_share_poster_gallery, container, false);
        CustomRoundImageView itemImageView = itemView.findViewById(R.id.imageview);
        String posterUrl = allPosterBeanLists.get(position).getPoster();
        Glide.with(mContext).load(posterUrl).asBitmap().into(
                new TransformationUtils(itemImageView));
        container.addView(itemView);
        // This view is the key that isViewFromObject compares and destroyItem removes.
        return itemView;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

}
