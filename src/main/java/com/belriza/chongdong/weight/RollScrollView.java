package com.belriza.chongdong.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll change, and tells when the content reaches its top or its
 * bottom edge.
 */
public class RollScrollView extends ScrollView {

    private OnScrollChangeListener onScrollChangeListener;

    public RollScrollView(Context context) {
        super(context);
    }

    public RollScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener == null) {
            return;
        }
        onScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        if (t == oldt) {
            return;
        }
        View content = getChildAt(0);
        // The bottom is reached when the scrolled offset plus the visible height covers the child.
        if (content != null && t + getHeight() >= content.getMeasuredHeight()) {
            onScrollChangeListener.onScrollBottomListener();
        } else if (t <= 0) {
            onScrollChangeListener.onScrollTopListener();
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChange(RollScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScrollBottomListener();

        void onScrollTopListener();
    }
}
