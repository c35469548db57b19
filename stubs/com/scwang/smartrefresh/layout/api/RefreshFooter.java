/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): a footer that the layout shows
 * below its content while it is pulled up and while it loads more.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshFooter {

    /** The view the layout places below its content. */
    View getView();

    /** How the footer follows the drag: moved in (Translate) or grown in place (Scale). */
    SpinnerStyle getSpinnerStyle();

    /** Told when loading starts or ends, and whether the list has no more data. */
    void onLoadStateChanged(boolean loading, boolean noMoreData);
}
