/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): told when a pull-down (or
 * autoRefresh) starts a refresh; the caller ends it with finishRefresh().
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
