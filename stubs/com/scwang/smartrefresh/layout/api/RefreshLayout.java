/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): the type handed to the refresh
 * and load-more callbacks. The project calls nothing on it; SmartRefreshLayout implements it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
