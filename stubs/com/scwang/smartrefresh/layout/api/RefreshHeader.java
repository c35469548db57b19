/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): a header that the layout shows
 * above its content while it is pulled down and while it refreshes.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    /** The view the layout places above its content. */
    View getView();
}
