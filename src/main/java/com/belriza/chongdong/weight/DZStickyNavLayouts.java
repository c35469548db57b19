package com.belriza.chongdong.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Horizontal row whose content, once scrolled to its right end, can be pulled further left; let
 * go after a long enough pull and the listener's onStart is called ("pull to see more"). The
 * content springs back either way.
 */
public class DZStickyNavLayouts extends LinearLayout {

    /**
     * How far the content follows the finger: half of the drag.
     */
    private static final float DRAG_RATE = 0.5f;

    private OnStartActivityListener onStartActivityListener;
    private final int touchSlop;
    private final float maxPull;
    private final float startDistance;
    private float downX;
    private float downY;
    private float pull;
    private boolean pulling;

    public DZStickyNavLayouts(Context context) {
        this(context, null);
    }

    public DZStickyNavLayouts(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxPull = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
        startDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
    }

    public void setOnStartActivity(OnStartActivityListener onStartActivityListener) {
        this.onStartActivityListener = onStartActivityListener;
    }

    /**
     * True when no child can scroll any further toward its right end.
     */
    private boolean contentAtEnd() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollHorizontally(1)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // A leftward, mostly sideways drag at the content's end becomes a pull.
                if (-dx > touchSlop && Math.abs(dx) > Math.abs(dy) && contentAtEnd()) {
                    pulling = true;
                    downX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch; a pull may still start from here.
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!pulling && -dx > touchSlop && contentAtEnd()) {
                    pulling = true;
                    downX = ev.getX();
                    dx = 0;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (pulling) {
                    pull = Math.max(0, Math.min(maxPull, -dx * DRAG_RATE));
                    moveContent(-pull);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean start = pulling && pull >= startDistance && ev.getActionMasked() == MotionEvent.ACTION_UP;
                pulling = false;
                pull = 0;
                springBack();
                if (start && onStartActivityListener != null) {
                    onStartActivityListener.onStart();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveContent(float translationX) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(translationX);
        }
    }

    private void springBack() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.animate().translationX(0).setDuration(200).start();
        }
    }

    public abstract static class OnStartActivityListener {
        public abstract void onStart();
    }
}
