/*
 * Replaces the default smooth scroll with a LinearSmoothScroller whose time per pixel is scaled,
 * then starts it toward the requested adapter position.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * LinearLayoutManager whose smooth scroll runs at a scaled per-pixel speed.
 */
public class FastScrollLinearLayoutManager extends LinearLayoutManager {

    public FastScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        // A new scroller is built on every call, so each scroll gets its own target and state.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The returned value is milliseconds spent per pixel; dividing by 2 then
                // multiplying by 3 gives 1.5 times the default, e.g. 0.4 ms becomes 0.6 ms.
                return super.calculateSpeedPerPixel(displayMetrics) / 2 * 3;
            }
        };

        // The target has to be set before startSmoothScroll, which reads it when the scroll
        // begins.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
