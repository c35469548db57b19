/*
 * Stand-in for overscroll-decor 1.0 (not served in a support-library form): the over-scroll
 * effect fitted to a view by OverScrollDecoratorHelper; it reports its state changes to a listener.
 */
package me.everything.android.ui.overscroll;

public interface IOverScrollDecor {

    void setOverScrollStateListener(IOverScrollStateListener listener);
}
