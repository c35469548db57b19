package com.belriza.chongdong.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Gallery-style ViewPager: the current page shows at full size and its neighbours shrink toward
 * the narrow factor as they move away from it. With pages narrower than the pager (the adapter's
 * getPageWidth), the neighbours stay partly visible.
 */
public class CycleGalleryViewPager extends ViewPager {

    private float narrowFactor = 1f;

    public CycleGalleryViewPager(Context context) {
        super(context);
        init();
    }

    public CycleGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // position is the page's offset from the current page in pager widths, so a
                // neighbour sits one page width (as a share of the pager) away.
                int clientWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                float pageShare = clientWidth > 0 && page.getWidth() > 0 ? (float) page.getWidth() / clientWidth : 1f;
                float distance = Math.min(1f, Math.abs(position) / pageShare);
                float scale = 1f - (1f - narrowFactor) * distance;
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }

    /**
     * @param narrowFactor the scale of a page one position away from the current one, e.g. 0.8
     */
    public void setNarrowFactor(float narrowFactor) {
        this.narrowFactor = narrowFactor;
        requestLayout();
    }
}
