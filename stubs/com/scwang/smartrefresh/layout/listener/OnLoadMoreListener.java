/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): told when a pull-up (or
 * reaching the end of the list) starts loading more; the caller ends it with finishLoadMore().
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
