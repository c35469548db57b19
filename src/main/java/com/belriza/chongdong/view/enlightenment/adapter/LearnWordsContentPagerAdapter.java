/*
 * Pages through a fixed list of prebuilt views, adding the view for a position to the container
 * when the pager asks for it and removing it when the page is dropped. The list element itself is
 * the page key, so isViewFromObject compares by identity.
 */
package com.belriza.chongdong.view.enlightenment.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class LearnWordsContentPagerAdapter extends PagerAdapter {

    private List<View> imageViews;

    public LearnWordsContentPagerAdapter(List<View> imageViews) {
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
        // The view is looked up by position rather than taken from the object argument; both name
        // the same list element that instantiateItem returned.
        container.removeView(imageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(imageViews.get(position));
        return imageViews.get(position);
    }
}
