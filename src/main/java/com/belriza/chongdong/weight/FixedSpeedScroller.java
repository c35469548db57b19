package com.belriza.chongdong.weight;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller that runs every scroll for one fixed duration, whatever duration it is asked for. Put
 * into a ViewPager, it sets how long a page change takes.
 */
public class FixedSpeedScroller extends Scroller {

    private int mDuration = 600;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
