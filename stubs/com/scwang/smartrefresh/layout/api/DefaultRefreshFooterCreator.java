/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): makes the footer of every
 * SmartRefreshLayout (set once through SmartRefreshLayout.setDefaultRefreshFooterCreator).
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
