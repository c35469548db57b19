/*
 * Stand-in for overscroll-decor 1.0 (not served in a support-library form; the served 1.1.1 takes
 * AndroidX types): gives a support ViewPager (sideways) or a ListView (up and down) an over-scroll
 * bounce. Dragging past the first or last page / item moves the view with the finger (damped);
 * on release it springs back. The state changes go to IOverScrollStateListener.
 */
package me.everything.android.ui.overscroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * Bounces a ViewPager sideways or a ListView up and down by installing a touch listener on the
 * view, replacing any listener already set there. A finger move toward an edge the view can no
 * longer scroll past starts a drag state, in which the view follows a third of the finger travel
 * and is held at zero rather than crossing to the other side. On release or cancel, a 200 ms
 * animation returns the translation to zero, and the state then goes back to idle. Each change of
 * state is reported to the listener.
 */
public class OverScrollDecoratorHelper {

    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAG_START_SIDE = 1;
    private static final int STATE_DRAG_END_SIDE = 2;
    private static final int STATE_BOUNCE_BACK = 3;

    public static IOverScrollDecor setUpOverScroll(ViewPager viewPager) {
        return new BounceDecor(viewPager, true);
    }

    public static IOverScrollDecor setUpOverScroll(ListView listView) {
        return new BounceDecor(listView, false);
    }

    private static class BounceDecor implements IOverScrollDecor, View.OnTouchListener {

        private final View mView;
        private final boolean mHorizontal;
        private IOverScrollStateListener mListener;
        private int mState = STATE_IDLE;
        private float mStart;
        private boolean mHasStart;
        private ObjectAnimator mAnimator;

        BounceDecor(View view, boolean horizontal) {
            mView = view;
            mHorizontal = horizontal;
            view.setOnTouchListener(this);
        }

        @Override
        public void setOverScrollStateListener(IOverScrollStateListener listener) {
            mListener = listener;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float pos = mHorizontal ? event.getRawX() : event.getRawY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mStart = pos;
                    mHasStart = true;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (!mHasStart) {
                        mStart = pos;
                        mHasStart = true;
                    }
                    float delta = pos - mStart;
                    if (mState == STATE_IDLE || mState == STATE_BOUNCE_BACK) {
                        if (delta > 0 && !canScroll(-1)) {
                            startDrag(STATE_DRAG_START_SIDE, pos);
                        } else if (delta < 0 && !canScroll(1)) {
                            startDrag(STATE_DRAG_END_SIDE, pos);
                        } else {
                            mStart = pos;
                            return false;
                        }
                        return true;
                    }
                    float offset = (pos - mStart) / 3;
                    if (mState == STATE_DRAG_START_SIDE ? offset < 0 : offset > 0) {
                        offset = 0;
                    }
                    translate(offset);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mHasStart = false;
                    if (mState == STATE_DRAG_START_SIDE || mState == STATE_DRAG_END_SIDE) {
                        bounceBack();
                    }
                    // The view still gets the release, so it ends its own drag.
                    return false;
                default:
                    return false;
            }
        }

        private boolean canScroll(int direction) {
            return mHorizontal ? mView.canScrollHorizontally(direction) : mView.canScrollVertically(direction);
        }

        private void startDrag(int state, float pos) {
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            mStart = pos - 3 * (mHorizontal ? mView.getTranslationX() : mView.getTranslationY());
            setState(state);
        }

        private void translate(float offset) {
            if (mHorizontal) {
                mView.setTranslationX(offset);
            } else {
                mView.setTranslationY(offset);
            }
        }

        private void bounceBack() {
            setState(STATE_BOUNCE_BACK);
            mAnimator = ObjectAnimator.ofFloat(mView, mHorizontal ? "translationX" : "translationY", 0);
            mAnimator.setDuration(200);
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mState == STATE_BOUNCE_BACK) {
                        setState(STATE_IDLE);
                    }
                }
            });
            mAnimator.start();
        }

        private void setState(int state) {
            int old = mState;
            mState = state;
            if (mListener != null && old != state) {
                mListener.onOverScrollStateChange(this, old, state);
            }
        }
    }
}
