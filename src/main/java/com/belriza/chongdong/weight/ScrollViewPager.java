/*
 * Adapts a ViewPager for nesting in a vertical scroller. onMeasure turns a height that is not
 * exact into the height of the tallest current page. dispatchTouchEvent decides on each move
 * whether the parent may intercept the gesture.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager for use inside a vertical ScrollView: a wrap_content height takes the tallest page,
 * and a sideways drag keeps the ScrollView from taking over the gesture.
 */
public class ScrollViewPager extends ViewPager {

    private float downX;
    private float downY;

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a height that is not exact is replaced; with EXACTLY the given height is kept. Only
        // the pages that are current children are measured, each with unlimited height so it
        // reports its full content height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Blocking the parent on down keeps it from taking the gesture before the
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A mostly vertical drag is handed back to the ScrollView.
                boolean sideways = Math.abs(ev.getX() - downX) >= Math.abs(ev.getY() - downY);
                // Ties count as sideways: dx 10 with dy 4 keeps the parent out, while dx 3 with dy
                // 12 lets it intercept.
                getParent().requestDisallowInterceptTouchEvent(sideways);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
