/*
 * Serves a fixed list of page pictures to a ViewPager. Each ImageView is both the page's view and
 * the key object that instantiateItem returns, so isViewFromObject matches them by identity.
 */
package com.belriza.chongdong.view.enlightenment.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 绘本跟读: pages are the supplied ImageViews (the page pictures) themselves,
 * added to the pager as they are.
 */
public class ReadBookContentPagerAdapter extends PagerAdapter {

    private List<ImageView> imageViews;

    public ReadBookContentPagerAdapter(List<ImageView> imageViews) {
        this.imageViews = imageViews;
    }

    @Override
    public int getCount() {
        return imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(imageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each view must have no parent at this point, because ViewGroup.addView throws for a
        // child that is already attached; destroyItem takes it off again.
        container.addView(imageViews.get(position));
        return imageViews.get(position);
    }
}
