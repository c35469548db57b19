package com.belriza.chongdong.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off, and whose swipe toward the next page can be locked
 * on its own while the swipe back stays free. Pages can still be changed from code.
 */
public class CustomSlideViewpager extends ViewPager {

    private boolean isCanScroll = true;
    private boolean nextIsCanScrollble = true;
    private float downX;

    public CustomSlideViewpager(Context context) {
        super(context);
    }

    public CustomSlideViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param isCanScroll false stops the user from swiping between pages
     */
    public void setViewPagerState(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    /**
     * @param nextIsCanScrollble false stops the user from swiping on to the next page
     */
    public void setNextIsCanScrollble(boolean nextIsCanScrollble) {
        this.nextIsCanScrollble = nextIsCanScrollble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isCanScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(lockNext(ev));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isCanScroll) {
            return false;
        }
        return super.onTouchEvent(lockNext(ev));
    }

    /**
     * A finger moving left of where it went down drags toward the next page; while that is locked
     * the pager is told the finger stays at the down point.
     */
    private MotionEvent lockNext(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (!nextIsCanScrollble && ev.getX() < downX) {
            ev.setLocation(downX, ev.getY());
        }
        return ev;
    }
}
