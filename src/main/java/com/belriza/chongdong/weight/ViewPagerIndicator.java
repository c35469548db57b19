package com.belriza.chongdong.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belriza.chongdong.R;

/**
 * Page listener that fills a LinearLayout with one dot per page and marks the selected page's dot.
 * The first dot starts selected.
 */
public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {

    private final LinearLayout dotsLayout;
    private final int count;

    public ViewPagerIndicator(Context context, LinearLayout dotsLayout, int count) {
        this.dotsLayout = dotsLayout;
        this.count = count;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            dot.setPadding(padding, 0, padding, 0);
            dot.setImageResource(i == 0 ? R.mipmap.ic_play_page_indicator_selected : R.mipmap.ic_play_page_indicator_unselected);
            dotsLayout.addView(dot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only this indicator's own dots are touched; a position past them selects none.
        int childCount = Math.min(count, dotsLayout.getChildCount());
        for (int i = 0; i < childCount; i++) {
            ImageView dot = (ImageView) dotsLayout.getChildAt(i);
            dot.setImageResource(i == position ? R.mipmap.ic_play_page_indicator_selected : R.mipmap.ic_play_page_indicator_unselected);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
