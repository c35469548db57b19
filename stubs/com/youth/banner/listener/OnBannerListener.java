/*
 * Stand-in for Youth Banner 1.4 (not served by any registry): told which image (0-based, loop
 * copies folded back) the user tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
