/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): how a footer follows the drag.
 * Translate moves it in below the content; Scale grows it in place at the bottom.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate,
    Scale
}
