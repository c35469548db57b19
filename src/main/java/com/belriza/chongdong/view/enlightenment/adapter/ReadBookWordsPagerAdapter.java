/*
 * Serves one page's sentences to a ViewPager, with each TextView acting as both page view and key
 * object. isViewFromObject therefore matches them by identity, and destroyItem removes the same
 * instance that was added.
 */
package com.belriza.chongdong.view.enlightenment.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 绘本跟读: pages are the supplied TextViews (the sentences of one page) themselves,
 * added to the pager as they are.
 */
public class ReadBookWordsPagerAdapter extends PagerAdapter {

    /**
     * Held by reference, so the count follows the caller's list; the pager notices changes to that
     * list only after notifyDataSetChanged.
     */
    private List<TextView> textViews;

    public ReadBookWordsPagerAdapter(List<TextView> textViews) {
        this.textViews = textViews;
    }

    @Override
    public int getCount() {
        return textViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(textViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(textViews.get(position));
        return textViews.get(position);
    }
}
