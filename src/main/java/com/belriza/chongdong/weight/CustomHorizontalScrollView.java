/*
 * Hands the framework's onScrollChanged callback on to the single listener held in a field.
 * Setting another listener replaces the previous one, and null turns the reports off.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports every change of its scroll position to one listener.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    private ScrollViewListener scrollViewListener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass handles the scroll before the listener runs.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        /**
         * The view that scrolled is passed in, so one listener can serve several views; x and y
         * are the new offsets and oldx and oldy the previous ones.
         */
        void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
