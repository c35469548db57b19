/*
 * Stand-in for ImmersionBar 2.x (not served by any registry): which system bars hideBar() hides.
 * FLAG_HIDE_BAR hides the status bar and the navigation bar.
 */
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_BAR
}
