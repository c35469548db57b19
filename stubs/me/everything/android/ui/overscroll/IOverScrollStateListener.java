/*
 * Stand-in for overscroll-decor 1.0 (not served in a support-library form): told when an
 * over-scroll changes state: 0 idle, 1 dragged past the start side, 2 dragged past the end side,
 * 3 springing back.
 */
package me.everything.android.ui.overscroll;

public interface IOverScrollStateListener {

    void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState);
}
