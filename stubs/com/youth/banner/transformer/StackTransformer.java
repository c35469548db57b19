/*
 * Stand-in for Youth Banner 1.4 (not served by any registry): a page transformer in which the
 * next page stays in place under the current one, which slides off it. Meant for
 * ViewPager.setPageTransformer(true, ...), whose reversed drawing order keeps the current page on
 * top.
 */
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class StackTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(position > 0 ? -page.getWidth() * position : 0);
    }
}
