/*
 * Makes a view draggable by touch. A press records where the finger and the view started, and
 * movement past the touch slop turns the gesture into a drag that places the view by the finger's
 * raw offset, clamped to the parent. On release a drag animates to the nearer side edge, and a
 * press with no drag counts as a click passed to the listener.
 */
package com.belriza.chongdong.weight.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A view that floats over the screen: it follows the finger while dragged, stays inside its
 * parent, and on release snaps to the nearer side edge. A tap reports onClick to the listener.
 */
public class FloatingMagnetView extends FrameLayout {

    private static final int SNAP_DURATION = 300;

    private MagnetViewListener magnetViewListener;
    /**
     * Distance in pixels the finger must move before a press becomes a drag; below it, the release
     * is a tap.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float downViewX;
    private float downViewY;
    private boolean dragging;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The whole view is the handle; its children never take the touch.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are kept because the view moves under the finger, which
                // shifts its own local coordinates.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downViewX = getX();
                downViewY = getY();
                dragging = false;
                // Stops a snap still running, so a grab in the middle of the animation starts from
                // where the view is now.
                animate().cancel();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Example: with a slop of 8 px, dx 5 and dy 7 give a distance of about 8.6, so
                // dragging starts and the view moves 5 px right and 7 px down from its start.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    moveTo(downViewX + dx, downViewY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    snapToEdge();
                } else {
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    snapToEdge();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (magnetViewListener != null) {
            magnetViewListener.onClick(this);
        }
        return handled;
    }

    private void moveTo(float x, float y) {
        View parent = (View) getParent();
        if (parent != null) {
            // Keeps the view wholly inside the parent: with parent width 1080 and view width 150,
            // x stays within 0 to 930; a view wider than its parent is put at 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }

    /**
     * Moves to the left or the right edge of the parent, whichever the view's centre is nearer.
     */
    private void snapToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float centerX = getX() + getWidth() / 2f;
        // Example: with parent width 1080 and view width 150, a view at x 400 has centre 475,
        // under 540, so it animates to x 0; at x 500 the centre is 575 and it goes to 930.
        float targetX = centerX < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().x(targetX).setDuration(SNAP_DURATION).start();
    }
}
